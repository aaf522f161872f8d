/*
 * Builds readable text for compare diffs. describe gives kind, diff class name and the affected
 * objects. textOf gives an object's label, falling back to its string and EClass name. changeLabel
 * gives "feature=value" for reference and attribute changes.
 */
package compare.ui;

import java.util.Objects;

import net.astah.emf.common.ecore.EClassNames;
import net.astah.emf.compare.diagram.extensions.DiagramDiff;

import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class DiffLabels {

	public static String describe(Diff diff) {
		StringBuilder result = new StringBuilder();
		// Example: an attribute change reads "CHANGE AttributeChange Foo.name=Bar". A reference
		// change reads "ADD ReferenceChange <owner> <value>".
		result.append(diff.getKind());
		result.append(" "); //$NON-NLS-1$
		result.append(diff.eClass().getName());
		result.append(" "); //$NON-NLS-1$

		// DiagramDiff is tested first, so a diff of that type is always described by its view
		// alone.
		if (diff instanceof DiagramDiff diagramDiff) {
			result.append(textOf(diagramDiff.getView()));
		} else if (diff instanceof ReferenceChange referenceChange) {
			result.append(textOf(matchedObject(diff)));
			result.append(" "); //$NON-NLS-1$
			result.append(textOf(referenceChange.getValue()));
		} else if (diff instanceof AttributeChange attributeChange) {
			result.append(textOf(matchedObject(diff)));
			result.append("."); //$NON-NLS-1$
			result.append(attributeChange.getAttribute().getName());
			result.append("="); //$NON-NLS-1$
			// The raw attribute value is appended without textOf, so a null value shows as "null".
			result.append(attributeChange.getValue());
		}

		return result.toString();
	}

	private static EObject matchedObject(Diff diff) {
		// Prefers the left side of the match, then the right. Returns null without a match, which
		// textOf turns into "(null)".
		Match match = diff.getMatch();

		if (match == null) {
			return null;
		}

		if (match.getLeft() != null) {
			return match.getLeft();
		}

		return match.getRight();
	}

	public static String textOf(Object object) {
		StringBuilder result = new StringBuilder();

		// A null label becomes the empty string, which triggers the fallback below.
		result.append(Objects.toString(ObjectLabels.getText(object), "")); //$NON-NLS-1$
		if (result.length() == 0) {
			// Example: for a null object the result is "(null)". An EObject without a label gets
			// its toString plus the EClass name in parentheses.
			result.append(Objects.toString(object, "(null)")); //$NON-NLS-1$

			if (object instanceof EObject eObject) {
				EClassNames.appendName(result.append(" ("), eObject.eClass()).append(")"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}

		return result.toString();
	}

	/**
	 * Generates a change label describing the representative change of a {@link ReferenceChange} or {@link AttributeChange} {@code diff}.
	 * 
	 * @param diff
	 *            a reference or attribute change
	 * @return the label describing the change, or {@code null} if not a suitable {@code diff}
	 */
	public static String changeLabel(Diff diff) {
		EStructuralFeature feature = null;
		Object value = null;

		if (diff instanceof ReferenceChange change) {
			feature = change.getReference();
			value = change.getValue();
		} else if (diff instanceof AttributeChange change) {
			feature = change.getAttribute();
			value = change.getValue();
		} else {
			return null;
		}

		String valueText = textOf(value);
		// A missing feature leaves only the value text. Otherwise the result reads like
		// "name=Foo".
		return feature != null ? feature.getName() + "=" + valueText : valueText;
	}

}
