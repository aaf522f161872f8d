// Stand-in for EMF Compare's Diff.
package org.eclipse.emf.compare;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * One difference of a match. Its EClass is named after its Java class and holds the conflict
 * reference.
 */
public class Diff extends EObjectImpl {

	private final Match match;
	private final DifferenceKind kind;
	private final EObject source;

	/**
	 * Creates the diff and adds it to the match. The source is the root of the model the change was
	 * made in.
	 */
	public Diff(Match match, DifferenceKind kind, EObject source) {
		this.match = match;
		this.kind = kind;
		this.source = source;
		eSetClass(ComparePackage.eClassOf(getClass()));
		match.getAllDifferences().add(this);
	}

	public Match getMatch() {
		return match;
	}

	public DifferenceKind getKind() {
		return kind;
	}

	public EObject getSource() {
		return source;
	}
}
