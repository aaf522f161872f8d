package compare.ui;

import java.util.Objects;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Label texts of model objects.
 */
public class ObjectLabels {

	/**
	 * The value of the object's name attribute when its EClass has one, else null.
	 */
	public static String getText(Object object) {
		if (object instanceof EObject eObject) {
			EStructuralFeature name = eObject.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
			if (name instanceof EAttribute) {
				return Objects.toString(eObject.eGet(name), null);
			}
		}
		return null;
	}

	private ObjectLabels() {}
}
