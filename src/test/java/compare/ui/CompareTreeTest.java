/*
 * Checks that CompareMessages holds the bundle's texts, that the cell editor edits only on a press
 * near a row's left edge, and that the selection handler reads the tree's adapter factory.
 */
package compare.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.EventObject;
import java.util.Properties;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultTreeCellRenderer;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.junit.jupiter.api.Test;

class CompareTreeTest {

	@Test
	void messagesHoldTheBundlesTexts() throws Exception {
		Properties bundle = new Properties();
		// Each public field must equal the property of the same name, and the count fixes the set
		// at five.
		try (InputStream in = getClass().getResourceAsStream("/net/astah/emf/compare/ui/messages.properties")) {
			bundle.load(in);
		}
		Field[] fields = CompareMessages.class.getFields();
		for (Field field : fields) {
			assertEquals(bundle.getProperty(field.getName()), field.get(null), field.getName());
		}
		assertEquals(5, fields.length);
	}

	private static MouseEvent press(JTree tree, int x, int y) {
		// A single-click press with no modifiers that is not a popup trigger.
		return new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false);
	}

	@Test
	void editsOnlyOnARowsBox() {
		// A JTree built from an array hides its root, so rows 0 to 2 are the three strings.
		JTree tree = new JTree(new String[] { "first", "second", "third" });
		CompareTreeCellEditor editor = new CompareTreeCellEditor(tree, new CompareAdapterFactory(false),
				new DefaultTreeCellRenderer());
		Rectangle row = tree.getRowBounds(1);
		int y = row.y + row.height / 2;

		MouseEvent onBox = press(tree, row.x + 2, y);
		assertTrue(editor.isCellEditable(onBox));
		assertEquals(CompareMessages.CompareTreeCellEditor_toolTip, editor.getToolTipText(onBox));

		Rectangle last = tree.getRowBounds(2);
		// Each of these is refused: a press near the row's right edge, a press below the last row,
		// and an event that is not a mouse event.
		for (EventObject event : new EventObject[] { press(tree, row.x + row.width - 2, y),
				press(tree, last.x + 2, last.y + last.height + 2), new EventObject(tree) }) {
			assertFalse(editor.isCellEditable(event));
			if (event instanceof MouseEvent mouseEvent) {
				assertNull(editor.getToolTipText(mouseEvent));
			}
		}
	}

	@Test
	void selectionConsultsTheTreesAdapterFactory() {
		// A one-element array lets the anonymous factory record the call.
		boolean[] asked = { false };
		JTree tree = new JTree(new String[] { "diff" });
		TreeSelectionEvent event = new TreeSelectionEvent(tree, tree.getPathForRow(0), true, null, null);
		// With no factory on the tree, the handler only has to not throw.
		new TreeSelectionHandler().valueChanged(event);

		tree.putClientProperty(AdapterFactory.class, new CompareAdapterFactory(true) {
			@Override
			public boolean isReadOnly() {
				asked[0] = true;
				return super.isReadOnly();
			}
		});
		new TreeSelectionHandler().valueChanged(event);
		assertTrue(asked[0]);
	}
}
