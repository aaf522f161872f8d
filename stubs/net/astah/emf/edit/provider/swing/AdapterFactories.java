// Stand-in for the host modelling tool's AdapterFactories.
package net.astah.emf.edit.provider.swing;

import javax.swing.JTree;

import org.eclipse.emf.common.notify.AdapterFactory;

public final class AdapterFactories {

	/**
	 * The adapter factory the host put on the tree as its client property AdapterFactory.class, or
	 * null.
	 */
	public static AdapterFactory getAdapterFactory(JTree tree) {
		return tree.getClientProperty(AdapterFactory.class) instanceof AdapterFactory factory ? factory : null;
	}

	private AdapterFactories() {}
}
