// Stand-in for EMF Compare's Match.
package org.eclipse.emf.compare;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Pairs an object of the left model with its counterpart in the right one; either may be null.
 */
public class Match extends EObjectImpl {

	private final Comparison comparison;
	private final EObject left;
	private final EObject right;
	private final List<Diff> differences = new ArrayList<>();

	/** Creates the match and adds it to the comparison. */
	public Match(Comparison comparison, EObject left, EObject right) {
		this.comparison = comparison;
		this.left = left;
		this.right = right;
		comparison.getMatches().add(this);
	}

	public Comparison getComparison() {
		return comparison;
	}

	public EObject getLeft() {
		return left;
	}

	public EObject getRight() {
		return right;
	}

	/** The diffs of this match, in the order they were made. */
	public List<Diff> getAllDifferences() {
		return differences;
	}
}
