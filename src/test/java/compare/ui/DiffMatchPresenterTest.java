/*
 * Tests how a DiffMatchPresenter turns one match's diffs into DiffDiagramPresenters, and how each
 * of those finds views in a diagram and copies them as highlights. All tests share one match whose
 * right side is rightView, a mapper from leftRoot to rightRoot, and an empty root diagram that
 * each test fills. Results are read mostly through childrenOf, which flattens a node's children
 * into class, depth, colour and stroke width.
 */
package compare.ui;

import static compare.ui.DiffLabelsTest.named;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

import net.astah.emf.compare.diagram.extensions.CoordinatesChange;
import net.astah.emf.compare.diagram.extensions.DiagramDiff;
import net.astah.emf.compare.diagram.extensions.FragmentChange;
import net.astah.jmodel.Presentation;
import net.astah.jmodel.ViewModel;

import org.eclipse.emf.compare.ComparePackage;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.junit.jupiter.api.Test;

class DiffMatchPresenterTest {

	private final Comparison comparison = new Comparison();
	private final EObject leftRoot = named("left");
	private final EObject rightRoot = named("right");
	private final Presentation rightView = new Presentation();
	/**
	 * The left side is a fresh Presentation and the right side is rightView, which the views below
	 * carry.
	 */
	private final Match match = new Match(comparison, new Presentation(), rightView);
	private final ViewNode root = new ViewNode();
	private final DiffMatchPresenter matchPresenter = new DiffMatchPresenter(match,
			new MatchMapper(leftRoot, rightRoot), root);

	/**
	 * Sets the model before attaching, so the node gets its parent's current depth plus one.
	 */
	private static <N extends ViewNode> N add(ViewNode parent, N node, Object model) {
		node.setModel(model);
		parent.addChildNode(node);
		return node;
	}

	/** My children as "class@depth" and, for a styled figure, "#colour as hex ARGB/stroke width". */
	private static String childrenOf(ViewNode node) {
		StringBuilder text = new StringBuilder();
		for (ViewNode child : node.getChildren()) {
			text.append(child.getClass().getSimpleName()).append('@').append(child.getDepth());
			if (child instanceof StyledFigure figure) {
				// getRGB puts alpha in the top byte, so the hex reads AARRGGBB: 9afad605 is alpha
				// 154, red 250, green 214, blue 5.
				text.append('#').append(Integer.toHexString(((ColorStyle) figure.getStyle()).color().getRGB()))
						.append('/').append(figure.getStrokeWidth());
			}
			text.append(' ');
		}
		return text.toString();
	}

	private DiffDiagramPresenter presenterOf(Diff diff) {
		DiffDiagramPresenter presenter = new DiffDiagramPresenter(diff);
		// Attaching under matchPresenter puts the presenter at depth 1 and its copies at depth 2,
		// as the expected strings require.
		matchPresenter.addChildNode(presenter);
		return presenter;
	}

	@Test
	void updateHighlightsTheFiguresOfEachDiff() {
		Presentation added = new Presentation();
		Presentation deleted = new Presentation();
		// moved carries rightView and holds a box that carries added; the shape's model is the
		// deleted presentation itself, not a ViewModel.
		ViewNode moved = add(root, new RectangleFigure(0, 0, 10, 10), new ViewModel(rightView, null, null));
		add(moved, new BoxFigure(1, 1, 5, 5), new ViewModel(added, null, null));
		add(root, new ShapeFigure(new Line2D.Double()), deleted);
		new CoordinatesChange(match, DifferenceKind.CHANGE, rightRoot, rightView, null);
		new FragmentChange(match, DifferenceKind.ADD, rightRoot, added, null, new Presentation());
		new FragmentChange(match, DifferenceKind.DELETE, leftRoot, deleted, null, new Presentation());

		matchPresenter.update();

		List<ViewNode> presenters = matchPresenter.getChildren();
		// One presenter per diff, in creation order; the one for the nested box is expected at
		// depth 2.
		assertEquals("DiffDiagramPresenter@1 DiffDiagramPresenter@2 DiffDiagramPresenter@1 ", childrenOf(matchPresenter));
		// The CHANGE on rightView copies the rectangle and its child box at the same depth, in the
		// CHANGE colour with stroke 4.
		assertEquals("RectangleFigure@2#9afad605/4 BoxFigure@2#9afad605/4 ", childrenOf(presenters.get(0)));
		// The ADD and DELETE fragments each get their own colour, and each copy sits one level
		// deeper than its presenter.
		assertEquals("BoxFigure@3#7a00ca00/4 ", childrenOf(presenters.get(1)));
		assertEquals("ShapeFigure@2#7afa053d/4 ", childrenOf(presenters.get(2)));
	}

	@Test
	void findsTheViewByPresentationElseByModelElement() {
		EObject element = named("E");
		ViewNode byPresentation = add(root, new ViewNode(), new ViewModel(rightView, element, null));
		ViewNode byElement = add(root, new ViewNode(), new ViewModel(null, element, null));
		Match elementMatch = new Match(comparison, named("E"), element);

		// byPresentation also carries element, yet for elementMatch the expected view is
		// byElement, whose ViewModel has no presentation.
		assertSame(byPresentation, matchPresenter.findViewFor(new DiagramDiff(match, DifferenceKind.CHANGE, null, null, null)));
		assertSame(byElement, matchPresenter.findViewFor(new DiagramDiff(elementMatch, DifferenceKind.MOVE, null, null, null)));
	}

	@Test
	void keepsOneDiagramDiffPerMatchAndEachFragmentChange() {
		// Only the first ADD from rightRoot on rightView is expected to stay, along with both
		// fragment changes in order. The reference change, the ADD from leftRoot, the DELETE, both
		// null CHANGEs and the repeated ADD are dropped.
		new ReferenceChange(match, DifferenceKind.ADD, rightRoot, null, rightView);
		new DiagramDiff(match, DifferenceKind.ADD, leftRoot, rightView, null);
		new DiagramDiff(match, DifferenceKind.DELETE, rightRoot, rightView, null);
		new DiagramDiff(match, DifferenceKind.CHANGE, null, null, null);
		Diff add = new DiagramDiff(match, DifferenceKind.ADD, rightRoot, rightView, null);
		new DiagramDiff(match, DifferenceKind.CHANGE, null, null, null);
		new DiagramDiff(match, DifferenceKind.ADD, rightRoot, rightView, null);
		Diff fragment1 = new FragmentChange(match, DifferenceKind.CHANGE, null, null, null, null);
		Diff fragment2 = new FragmentChange(match, DifferenceKind.CHANGE, null, null, null, null);

		assertEquals(List.of(add, fragment1, fragment2), matchPresenter.childDiffs());
	}

	@Test
	void copiesEachKindOfVisibleFigure() {
		DiffDiagramPresenter presenter = presenterOf(new DiagramDiff(match, DifferenceKind.ADD, null, null, null));
		// The zero-alpha figure, the invisible figure with its child and the HiddenFigure with its
		// child all yield no copy; only the figures under the zero-alpha one are copied.
		RectangleFigure transparent = add(root, new RectangleFigure(0, 0, 1, 1), null);
		transparent.setAlpha(0);
		add(root, new RectangleFigure(0, 0, 1, 1), null).setVisible(false);
		add(root.getChildren().get(1), new RectangleFigure(0, 0, 1, 1), null);
		add(add(root, new HiddenFigure(), null), new RectangleFigure(0, 0, 1, 1), null);
		Line2D line = new Line2D.Double(1, 2, 4, 6);
		BezierFigure bezier = new BezierFigure(0, 0, 1, 1, 2, 2, 3, 3);
		ColorStyle fill = new ColorStyle(Color.BLUE);
		ColorStyle lineStyle = new ColorStyle(Color.BLACK);
		FigureChild label = new FigureChild();
		bezier.setFillStyle(fill);
		bezier.setLineStyle(lineStyle);
		bezier.addChild(label);
		// Fifteen figures give thirteen copies. The BoundedFigure over an empty rectangle and the
		// plain ConnectionFigure give none, and the other BoundedFigure and the PlaceholderFigure
		// become RectangleFigures.
		for (DiagramFigure figure : List.of(new RectangleFigure(0, 0, 1, 1), new RoundRectFigure(0, 0, 1, 1, 2, 2),
				new BoundedFigure(new Rectangle2D.Double()), new BoundedFigure(line), new BoxFigure(0, 0, 1, 1),
				new CurvedBoxFigure(0, 0, 1, 1, 2, 2, 3), bezier, new LineFigure(line, null, null),
				new SimpleFigure(line), new ShapeFigure(line), new DirectConnection(line), new BendConnection(line),
				new CurvedConnection(line), new ConnectionFigure(line), new PlaceholderFigure(0, 0, 1, 1))) {
			add(transparent, figure, null);
		}

		presenter.addVisibleFigures(root);

		assertEquals(("RectangleFigure RoundRectFigure RectangleFigure BoxFigure CurvedBoxFigure BezierFigure LineFigure "
				+ "SimpleFigure ShapeFigure DirectConnection BendConnection CurvedConnection RectangleFigure ")
				.replace(" ", "@2#7a00ca00/4 "), childrenOf(presenter));
		// Index 2 is the copy of the line's BoundedFigure. The line runs from (1,2) to (4,6), so
		// its frame is x 1, y 2, width 3, height 4.
		FrameFigure bounds = (FrameFigure) presenter.getChildren().get(2);
		assertEquals(line.getBounds2D(),
				new Rectangle2D.Double(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()));
		BezierFigure copy = (BezierFigure) presenter.getChildren().get(5);
		// The Bezier copy shares the original's style objects and holds the same FigureChild.
		assertSame(fill, copy.getFillStyle());
		assertSame(lineStyle, copy.getLineStyle());
		assertEquals(List.of(label), copy.getFigureChildren());
	}

	@Test
	void conflictColorWinsAndOtherChangesGetTheDefault() {
		Diff conflicting = new DiagramDiff(match, DifferenceKind.ADD, null, null, null);
		conflicting.eSet(ComparePackage.Literals.DIFF__CONFLICT, new Presentation());
		Diff change = new DiagramDiff(match, DifferenceKind.CHANGE, null, null, null);

		// A conflict value wins even for an ADD. ColorStyle is a record and Color compares by
		// value, so fresh styles with the same values are equal.
		assertEquals(new ColorStyle(new Color(255, 0, 0, 128)), presenterOf(conflicting).createStyle());
		assertEquals(new ColorStyle(new Color(250, 214, 5, 154)), presenterOf(change).createStyle());
	}

	@Test
	void fragmentMatchesByTargetThenByFeature() {
		EObject leftAttribute = named("a");
		EObject rightAttribute = named("a");
		// This match links leftAttribute to rightAttribute, which shown carries together with the
		// name feature.
		new Match(comparison, leftAttribute, rightAttribute);
		ViewNode shown = add(root, new ViewNode(), new ViewModel(null, rightAttribute, EcorePackage.Literals.ENAMED_ELEMENT__NAME));
		ViewNode other = add(root, new ViewNode(), named("other"));

		// byTarget gives leftAttribute and is expected to reach shown through the match. byFeature
		// gives the feature, and neither gives a Presentation, yet neither is expected to match
		// even other.
		DiffDiagramPresenter byTarget = presenterOf(new FragmentChange(match, DifferenceKind.CHANGE, null, null, null,
				leftAttribute));
		DiffDiagramPresenter byFeature = presenterOf(new FragmentChange(match, DifferenceKind.CHANGE, null, null, null,
				EcorePackage.Literals.ENAMED_ELEMENT__NAME));
		DiffDiagramPresenter neither = presenterOf(new FragmentChange(match, DifferenceKind.CHANGE, null, null, null,
				new Presentation()));

		assertTrue(byTarget.matchesFragment(shown));
		assertFalse(byTarget.matchesFragment(other));
		assertTrue(byFeature.matchesFragment(shown));
		assertFalse(byFeature.matchesFragment(other));
		assertTrue(neither.matchesFragment(other));
	}
}
