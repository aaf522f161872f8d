// Stand-in for EMF Compare's Comparison.
package org.eclipse.emf.compare;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The matches of a comparison of two models.
 */
public class Comparison {

	private final List<Match> matches = new ArrayList<>();

	public List<Match> getMatches() {
		return matches;
	}

	/**
	 * The match whose left or right side is the given object, else null.
	 */
	public Match getMatch(EObject object) {
		for (Match match : matches) {
			if (match.getLeft() == object || match.getRight() == object) {
				return match;
			}
		}
		return null;
	}
}
