// Stand-in for EMF Compare's ReferenceChange.
package org.eclipse.emf.compare;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * A value added to, removed from or changed in a reference.
 */
public class ReferenceChange extends Diff {

	private final EReference reference;
	private final EObject value;

	public ReferenceChange(Match match, DifferenceKind kind, EObject source, EReference reference, EObject value) {
		super(match, kind, source);
		this.reference = reference;
		this.value = value;
	}

	public EReference getReference() {
		return reference;
	}

	public EObject getValue() {
		return value;
	}
}
