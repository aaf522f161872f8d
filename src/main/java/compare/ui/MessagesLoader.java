package compare.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Loads the UI messages of a plug-in.
 */
public class MessagesLoader {

	/**
	 * Fills the public static String fields of the messages class from the properties bundle, one
	 * key per field name.
	 */
	public static void initialize(String bundleName, Class<?> messagesClass, String pluginId) {
		NLS.initializeMessages(bundleName, messagesClass);
	}

	private MessagesLoader() {}
}
