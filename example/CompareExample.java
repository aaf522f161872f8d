/*
 * Builds two small Ecore models of a package "shop" and a hand-made Comparison over them, then
 * draws the right model's diagram as a ViewNode tree. Each Match of the comparison gets a
 * DiffMatchPresenter over that one diagram. After update, each child presenter is printed with its
 * depth, and each of its highlight copies with its class, RGBA colour and stroke width. Each of
 * the match's diffs is then printed with its description and change label. The public fields of
 * CompareMessages are printed by reflection. Unless the JVM is headless, the diff descriptions are
 * shown in a JTree built on the Swing event thread.
 */
import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.geom.Line2D;
import java.lang.reflect.Field;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import compare.ui.*;
import net.astah.emf.compare.diagram.extensions.CoordinatesChange;
import net.astah.emf.compare.diagram.extensions.DiagramDiff;
import net.astah.emf.compare.diagram.extensions.FragmentChange;
import net.astah.jmodel.Presentation;
import net.astah.jmodel.ViewModel;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.compare.*;
import org.eclipse.emf.ecore.*;

/**
 * A host of the library: prints what it makes of a small comparison of two Ecore models, then
 * shows the diffs in a compare tree unless the JVM is headless.
 */
public class CompareExample {

	/**
	 * One factory creates every Ecore object below.
	 */
	private static final EcoreFactory ECORE = EcoreFactory.eINSTANCE;

	/**
	 * Names the element and appends it to the owner list, returning it so that creating, naming
	 * and adding fit in one expression.
	 */
	private static <T extends ENamedElement> T named(T element, String name, List<? super T> owner) {
		element.setName(name);
		owner.add(element);
		return element;
	}

	/**
	 * Sets the model before attaching, and addChildNode takes the depth from the parent's current
	 * depth, so the tree must be built top down: the diagram is at 0, the order figure at 1 and
	 * its box at 2.
	 */
	private static <N extends ViewNode> N show(ViewNode parent, N figure, Object model) {
		figure.setModel(model);
		parent.addChildNode(figure);
		return figure;
	}

	public static void main(String[] args) throws Exception {
		EPackage left = ECORE.createEPackage();
		EPackage right = ECORE.createEPackage();
		left.setName("shop"); //$NON-NLS-1$
		right.setName("shop"); //$NON-NLS-1$
		// The order class is "PurchaseOrder" on the left and "Order" on the right; the rename diff
		// below records the left name.
		EClass leftOrder = named(ECORE.createEClass(), "PurchaseOrder", left.getEClassifiers()); //$NON-NLS-1$
		EClass rightOrder = named(ECORE.createEClass(), "Order", right.getEClassifiers()); //$NON-NLS-1$
		// Invoice and Customer exist only in the right package.
		EClass invoice = named(ECORE.createEClass(), "Invoice", right.getEClassifiers()); //$NON-NLS-1$
		EClass customer = named(ECORE.createEClass(), "Customer", right.getEClassifiers()); //$NON-NLS-1$
		EAttribute leftId = named(ECORE.createEAttribute(), "id", leftOrder.getEStructuralFeatures()); //$NON-NLS-1$
		EAttribute rightId = named(ECORE.createEAttribute(), "id", rightOrder.getEStructuralFeatures()); //$NON-NLS-1$
		Presentation leftOrderView = new Presentation();
		Presentation rightOrderView = new Presentation();
		Presentation invoiceView = new Presentation();
		Presentation customerView = new Presentation();

		Comparison comparison = new Comparison();
		Match packages = new Match(comparison, left, right);
		Match orders = new Match(comparison, leftOrder, rightOrder);
		// The id match lets the fragment change below, which is given leftId, reach the box shown
		// for rightId, as the fragment test does with its attribute match.
		new Match(comparison, leftId, rightId);
		Match orderViews = new Match(comparison, leftOrderView, rightOrderView);
		// A null left side: the invoice and customer views have no left counterpart.
		Match invoiceViews = new Match(comparison, null, invoiceView);
		Match customerViews = new Match(comparison, null, customerView);

		Diff addInvoice = new ReferenceChange(packages, DifferenceKind.ADD, right,
				EcorePackage.Literals.EPACKAGE__ECLASSIFIERS, invoice);
		Diff rename = new AttributeChange(orders, DifferenceKind.CHANGE, left,
				EcorePackage.Literals.ENAMED_ELEMENT__NAME, leftOrder.getName());
		new DiagramDiff(invoiceViews, DifferenceKind.ADD, right, invoiceView, addInvoice);
		// The presenter test expects a diff that has a conflict value to be coloured red at alpha
		// 128.
		new DiagramDiff(customerViews, DifferenceKind.DELETE, left, customerView, null)
				.eSet(ComparePackage.Literals.DIFF__CONFLICT, rename);
		new CoordinatesChange(orderViews, DifferenceKind.CHANGE, left, rightOrderView, null);
		new FragmentChange(orderViews, DifferenceKind.CHANGE, left, rightOrderView, rename, leftId);

		// The right model's diagram
		ViewNode diagram = new ViewNode();
		// The ViewModels tie each figure to a presentation and a model element; the box inside the
		// order figure carries rightId and no presentation.
		RoundRectFigure orderFigure = show(diagram, new RoundRectFigure(10, 10, 120, 60, 8, 8),
				new ViewModel(rightOrderView, rightOrder, null));
		show(orderFigure, new BoxFigure(10, 40, 120, 20), new ViewModel(null, rightId, null));
		RectangleFigure invoiceFigure = show(diagram, new RectangleFigure(200, 10, 100, 60),
				new ViewModel(invoiceView, invoice, null));
		// These two figures have null models. The copy test expects a HiddenFigure and its
		// children never to be copied.
		show(invoiceFigure, new DirectConnection(new Line2D.Double(130, 40, 200, 40)), null);
		show(invoiceFigure, new HiddenFigure(), null);
		CurvedBoxFigure customerFigure = show(diagram, new CurvedBoxFigure(10, 100, 120, 60, 20, 10, 5),
				new ViewModel(customerView, customer, null));
		// The customer's inner box is hidden, and the copy test expects an invisible figure and
		// its children to yield no highlight copy.
		show(customerFigure, new BoxFigure(10, 130, 120, 30), null).setVisible(false);

		// Maps from left to right; its right mapper maps back.
		MatchMapper mapper = new MatchMapper(left, right);
		DefaultMutableTreeNode differences = new DefaultMutableTreeNode(DiffLabels.textOf(left));
		for (Match match : comparison.getMatches()) {
			// Every presenter shares the one mapper and the one diagram tree.
			DiffMatchPresenter presenter = new DiffMatchPresenter(match, mapper, diagram);
			presenter.update();
			for (ViewNode node : presenter.getChildren()) {
				// The cast throws ClassCastException if update ever adds a child of another type.
				DiffDiagramPresenter diffPresenter = (DiffDiagramPresenter) node;
				System.out.println("highlight " + DiffLabels.describe(diffPresenter.getObject()) //$NON-NLS-1$
						+ " at depth " + diffPresenter.getDepth()); //$NON-NLS-1$
				for (ViewNode copy : diffPresenter.getChildren()) {
					StyledFigure figure = (StyledFigure) copy;
					// The cast relies on each copy's style being a ColorStyle, as the presenter
					// tests expect.
					Color color = ((ColorStyle) figure.getStyle()).color();
					System.out.printf("  %s rgba(%d,%d,%d,%d) stroke %d%n", figure.getClass().getSimpleName(), //$NON-NLS-1$
							color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha(), figure.getStrokeWidth());
				}
			}
			// Every diff of the match is listed, including those with no highlight, and each
			// becomes a flat child of the package node.
			for (Diff diff : match.getAllDifferences()) {
				System.out.println(DiffLabels.describe(diff) + " | " + DiffLabels.changeLabel(diff)); //$NON-NLS-1$
				differences.add(new DefaultMutableTreeNode(DiffLabels.describe(diff)));
			}
		}
		for (Field message : CompareMessages.class.getFields()) {
			// get(null) works because the message fields are static.
			System.out.println(message.getName() + " = " + message.get(null)); //$NON-NLS-1$
		}

		// A headless run stops after printing.
		if (!GraphicsEnvironment.isHeadless()) {
			SwingUtilities.invokeLater(() -> {
				JTree tree = new JTree(differences);
				// false makes the tree editable. AdapterFactory.class is the key under which the
				// selection test expects the handler to look.
				CompareAdapterFactory adapterFactory = new CompareAdapterFactory(false);
				tree.putClientProperty(AdapterFactory.class, adapterFactory);
				tree.setCellEditor(new CompareTreeCellEditor(tree, adapterFactory, new DefaultTreeCellRenderer()));
				// Without setEditable the editor is never asked; its isCellEditable still limits
				// editing to a press near a row's left edge.
				tree.setEditable(true);
				tree.addTreeSelectionListener(new TreeSelectionHandler());
				JFrame frame = new JFrame(CompareMessages.CompareDialog_OpenCompareDiagram_label);
				// Closing the window ends the JVM.
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.add(new JScrollPane(tree));
				frame.pack();
				frame.setVisible(true);
			});
		}
	}
}
