/*
 * On each selection change, checks whether the tree's adapter factory is a CompareAdapterFactory
 * and asks it whether it is read-only. Any other factory counts as read-only.
 */
package compare.ui;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import net.astah.emf.edit.provider.swing.AdapterFactories;

import org.eclipse.emf.common.notify.AdapterFactory;

public class TreeSelectionHandler implements TreeSelectionListener {

	@Override
	public void valueChanged(TreeSelectionEvent treeEvent) {
		// The cast throws ClassCastException if the event's source is not a JTree.
		isReadOnlyTree((JTree) treeEvent.getSource());
	}

	private boolean isReadOnlyTree(JTree tree) {
		AdapterFactory factory = AdapterFactories.getAdapterFactory(tree);
		if (factory instanceof CompareAdapterFactory compareFactory) {
			return compareFactory.isReadOnly();
		}
		return true;
	}

}
