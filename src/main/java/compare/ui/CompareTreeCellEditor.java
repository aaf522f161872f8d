/*
 * Adds a tri-state check box in front of each row of a JTree. It does this by wrapping renderers
 * in CheckBoxRenderer, which puts the box and the delegate's component side by side in one reused
 * panel. The constructor wraps the tree's current renderer for normal display. It also keeps a
 * second wrapper around the given renderer, which serves the editor component and hit testing. An
 * edit starts only when a mouse event lands on the box. The tooltip follows the same hit test.
 */
package compare.ui;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Objects;

import javax.swing.AbstractCellEditor;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import org.eclipse.emf.edit.provider.IDisposable;
import org.freehep.swing.JTriStateBox;

public class CompareTreeCellEditor extends AbstractCellEditor implements TreeCellEditor, IDisposable {

	private static final long serialVersionUID = 1L;

	protected final CompareAdapterFactory adapterFactory;
	protected final CheckBoxRenderer rendererAdapter;

	/** Cache of the current node's model of the currently rendered value */
	private Object currentValue;

	public CompareTreeCellEditor(JTree tree, CompareAdapterFactory adapterFactory, TreeCellRenderer renderer) {
		// Precondition: the tree already has a renderer, and it is not the one passed in. The two
		// are wrapped separately, one for display and one for the editor.
		assert tree.getCellRenderer() != null && tree.getCellRenderer() != renderer;

		this.adapterFactory = Objects.requireNonNull(adapterFactory, "adapterFactory"); //$NON-NLS-1$
		this.rendererAdapter = new CheckBoxRenderer(Objects.requireNonNull(renderer, "renderer")); //$NON-NLS-1$
		// From here on, every row the tree paints shows the box, whether or not it is being
		// edited.
		tree.setCellRenderer(new CheckBoxRenderer(tree.getCellRenderer()));
	}

	/**
	 * Disposes me. The delegate renderers are also disposed, if applicable.
	 */
	@Override
	public void dispose() {
		// Only the editor-side wrapper is reached here, and it in turn disposes its delegate when
		// that delegate is IDisposable.
		rendererAdapter.dispose();
	}


	@Override
	public boolean isCellEditable(EventObject event) {
		// only mouse events are supported
		if (!(event instanceof MouseEvent mouseEvt) || !(event.getSource() instanceof JTree tree)) {
			return false;
		}

		int x = mouseEvt.getX();
		int y = mouseEvt.getY();
		TreePath path = tree.getPathForLocation(x, y);

		// A point below the last row gives a null path and so no edit. Otherwise the answer
		// depends only on whether the point falls inside the box.
		return (path != null) && rendererAdapter.isHitboxEditable(tree, path, x, y);
	}

	@Override
	public Object getCellEditorValue() {
		// not really supported
		return null;
	}



	@Override
	public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row) {
		currentValue = value;
		// Hands out the shared panel, rendered without focus. The box is reset to the same state
		// on each call.
		return rendererAdapter.getTreeCellRendererComponent(tree, value, isSelected, expanded, leaf, row, false);
	}

	public String getToolTipText(MouseEvent event) {
		// Tooltip text is returned only while the pointer is over the box; elsewhere null means no
		// tooltip.
		return isCellEditable(event) ? CompareMessages.CompareTreeCellEditor_toolTip : null;
	}



	/**
	 * Builds one panel per wrapper and reuses it for every row. Child index 0 is always the box,
	 * and index 1 holds the component the delegate returned for the latest row.
	 */
	protected class CheckBoxRenderer implements TreeCellRenderer, IDisposable {

		private final TreeCellRenderer delegate;

		protected final JPanel container;
		protected final JTriStateBox triStateBox;

		private CheckBoxRenderer(TreeCellRenderer delegate) {
			super();

			this.delegate = delegate;

			// Left alignment and zero gaps keep the box flush with the row's left edge, which the
			// hit test relies on.
			FlowLayout layout = new FlowLayout(FlowLayout.LEFT, 0, 0);
			this.container = new JPanel(layout);
			this.container.setOpaque(false);
			this.triStateBox = new JTriStateBox();
			this.triStateBox.setOpaque(false);
			this.container.add(triStateBox);
		}

		/**
		 * True when the point lies on the box of the row that shows the path, laid out as I lay it
		 * out within the row's bounds.
		 */
		public boolean isHitboxEditable(JTree tree, TreePath path, int hitX, int hitY) {
			Rectangle bounds = tree.getPathBounds(path);
			int row = tree.getRowForPath(path);
			Object value = path.getLastPathComponent();
			// Renders the row first, so the panel holds that row's own component and sizes before
			// layout.
			getTreeCellRendererComponent(tree, value, tree.isRowSelected(row), tree.isExpanded(row),
					tree.getModel().isLeaf(value), row, false);
			container.setBounds(bounds);
			container.doLayout();
			// The box bounds are relative to the panel, so the point is shifted into the row.
			// Example: row bounds at x=40, y=60 and a click at (45, 68) gives (5, 8), which is
			// then tested against the box.
			return triStateBox.getBounds().contains(hitX - bounds.x, hitY - bounds.y);
		}

		/**
		 * Disposes me. I dispose of my <code>delegate</code>, if applicable.
		 */
		@Override
		public void dispose() {
			if (delegate instanceof IDisposable disposable) {
				disposable.dispose();
			}
		}

		@Override
		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
			Component component = delegate.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);

			// Delegates that return a different component per row get it swapped in at index 1,
			// replacing the previous one. A delegate returning the same instance is added only
			// once.
			if (!container.isAncestorOf(component)) {
				if (container.getComponentCount() > 1) {
					container.remove(1);
				}

				container.add(component, 1);
			}

			this.triStateBox.setEnabled(true);
			// Every row gets the same enabled state and tri-state value here, so no per-row value
			// is shown by the box.
			this.triStateBox.setTriState(0);

			// A row height of 0 makes JTree ask the renderer for each row's height, so the taller
			// panel is not clipped.
			tree.setRowHeight(0);

			return container;
		}


	}
}
