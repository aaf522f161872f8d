package compare.ui;

import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;

/**
 * The adapter factory behind a compare tree; it tells whether the tree may be edited.
 */
public class CompareAdapterFactory extends AdapterFactoryImpl {

	private final boolean readOnly;

	public CompareAdapterFactory(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public boolean isReadOnly() {
		return readOnly;
	}
}
