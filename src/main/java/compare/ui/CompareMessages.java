/*
 * Holds localized texts for the compare UI, filled into its public static String fields by
 * MessagesLoader from the named message bundle when the class is first loaded.
 */
package compare.ui;

import org.eclipse.osgi.util.NLS;

public class CompareMessages extends NLS {

	static {
		MessagesLoader.initialize("net.astah.emf.compare.ui.messages", CompareMessages.class, "compare.ui");
	}

	private static final String BUNDLE_NAME = "net.astah.emf.compare.ui.messages";

	public static String CompareDialog_OpenCompareDiagram_label;
	public static String CompareDialog_CloseCompareDiagram_label;
	public static String CompareDialog_merge_label;

	public static String CompareTreeCellEditor_toolTip;

	public static String CompareUI_mergeFailed;

	private CompareMessages() {}
}
