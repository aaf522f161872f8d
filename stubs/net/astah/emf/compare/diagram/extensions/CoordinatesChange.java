// Stand-in for the host modelling tool's CoordinatesChange.
package net.astah.emf.compare.diagram.extensions;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EObject;

/**
 * A moved or resized figure.
 */
public class CoordinatesChange extends DiagramDiff {

	public CoordinatesChange(Match match, DifferenceKind kind, EObject source, EObject view, Diff parentDiff) {
		super(match, kind, source, view, parentDiff);
	}
}
