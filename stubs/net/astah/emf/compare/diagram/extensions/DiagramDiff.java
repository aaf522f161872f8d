// Stand-in for the host modelling tool's DiagramDiff.
package net.astah.emf.compare.diagram.extensions;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EObject;

/**
 * A difference of a diagram element, refining a model diff when it has a parent diff.
 */
public class DiagramDiff extends Diff {

	private final EObject view;
	private final Diff parentDiff;

	public DiagramDiff(Match match, DifferenceKind kind, EObject source, EObject view, Diff parentDiff) {
		super(match, kind, source);
		this.view = view;
		this.parentDiff = parentDiff;
	}

	/** The diagram element the diff is about. */
	public EObject getView() {
		return view;
	}

	/** The model diff this diff refines, or null. */
	public Diff getParentDiff() {
		return parentDiff;
	}
}
