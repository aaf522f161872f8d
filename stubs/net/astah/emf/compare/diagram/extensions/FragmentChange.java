// Stand-in for the host modelling tool's FragmentChange.
package net.astah.emf.compare.diagram.extensions;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EObject;

/**
 * A change of one fragment of a diagram element, such as an attribute row.
 */
public class FragmentChange extends DiagramDiff {

	private final EObject fragmentValue;

	public FragmentChange(Match match, DifferenceKind kind, EObject source, EObject view, Diff parentDiff,
			EObject fragmentValue) {
		super(match, kind, source, view, parentDiff);
		this.fragmentValue = fragmentValue;
	}

	public EObject getFragmentValue() {
		return fragmentValue;
	}
}
