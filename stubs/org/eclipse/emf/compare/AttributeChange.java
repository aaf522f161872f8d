// Stand-in for EMF Compare's AttributeChange.
package org.eclipse.emf.compare;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * A value added to, removed from or changed in an attribute.
 */
public class AttributeChange extends Diff {

	private final EAttribute attribute;
	private final Object value;

	public AttributeChange(Match match, DifferenceKind kind, EObject source, EAttribute attribute, Object value) {
		super(match, kind, source);
		this.attribute = attribute;
		this.value = value;
	}

	public EAttribute getAttribute() {
		return attribute;
	}

	public Object getValue() {
		return value;
	}
}
