/*
 * Presents one Match with one child DiffDiagramPresenter per kept diagram diff. childDiffs filters
 * the match's diffs to diagram diffs that resolve to a target. It keeps one diff per key: the
 * FragmentChange itself, or otherwise the diff's match. The kept diff is the first lowest by
 * DIFF_ORDER. The children call back into findViewFor and getMatchTarget. These search the root
 * view depth-first, comparing each node's presentation or model element by identity.
 */
package compare.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.astah.emf.compare.diagram.extensions.DiagramDiff;
import net.astah.emf.compare.diagram.extensions.FragmentChange;
import net.astah.jmodel.Presentation;
import net.astah.jmodel.ViewModel;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.ecore.EObject;

public class DiffMatchPresenter extends CompareNodeBase<Match, Diff> {

	private final MatchMapper matchMapper;
	private final ViewNode rootView;

	public DiffMatchPresenter(Match match, MatchMapper matchMapper, ViewNode rootViewNode) {
		super(match);
		this.matchMapper = matchMapper;
		this.rootView = rootViewNode;
	}

	public ViewNode findViewFor(Diff diff) {
		EObject target = getDiffTarget(diff);
		if (target != null) {
			return findNodeFor(rootView, target);
		}
		return null;
	}

	@Override
	protected List<? extends Diff> childDiffs() {
		Match match = getObject();
		// A missing match or root view gives no children at all.
		if (match == null || rootView == null) {
			return Collections.emptyList();
		}

		Map<Object, Diff> differences = new LinkedHashMap<>();
		for (Diff diff : match.getAllDifferences()) {
			if (!isDiagramDiff(diff)) {
				// ignore non-diagram-relevant concerns
				continue;
			}

			if (getDiffTarget(diff) == null) {
				// ignore object irrelevant concerns
				continue;
			}

			EObject keyObject = getKeyObject(diff);
			Diff kept = differences.get(keyObject);
			// Strictly less than, so on a tie the diff seen first stays. Replacing the value keeps
			// the key's original place in the LinkedHashMap, so children follow first-seen key
			// order.
			if (kept == null || DIFF_ORDER.compare(diff, kept) < 0) {
				differences.put(keyObject, diff);
			}
		}

		return new ArrayList<>(differences.values());
	}

	/**
	 * Sorts by kind first. For equal kinds, diagram diffs come before other diffs.
	 */
	private static final Comparator<Diff> DIFF_ORDER = Comparator.comparing(Diff::getKind)
			.thenComparing((o1, o2) -> { // order diagram differences before regular differences
				boolean isDiagramDiff = o1 instanceof DiagramDiff;
				return isDiagramDiff == o2 instanceof DiagramDiff ? 0 : isDiagramDiff ? -1 : 1;
			});

	protected EObject getKeyObject(Diff diff) {
		// Each FragmentChange keys on itself and so is never merged. Other diffs collapse to one
		// per match.
		return diff instanceof FragmentChange ? diff : diff.getMatch();
	}

	protected boolean isDiagramDiff(Diff diff) {
		return diff instanceof DiagramDiff;
	}

	protected EObject getDiffTarget(Diff diff) {
		// MOVE and CHANGE use the mapped target of the diff's match.
		switch (diff.getKind()) {
		case MOVE:
		case CHANGE:
			return matchMapper.getTarget(diff.getMatch());
		case ADD:
			// ADD counts only when the diff's source is the same object as the right mapper's
			// root. DELETE below requires the mapper's own root. The target is then the diagram
			// view or the referenced value.
			if (matchMapper.getRightMapper().getRoot() != diff.getSource()) {
				return null;
			}
			if (diff instanceof DiagramDiff diagramDiff) {
				return diagramDiff.getView();
			}
			if (diff instanceof ReferenceChange referenceChange) {
				return referenceChange.getValue();
			}
			return null;
		case DELETE:
			if (matchMapper.getRoot() != diff.getSource()) {
				return null;
			}
			if (diff instanceof DiagramDiff diagramDiff) {
				return diagramDiff.getView();
			}
			if (diff instanceof ReferenceChange referenceChange) {
				return referenceChange.getValue();
			}
			return null;
		default:
			return null;
		}
	}

	protected EObject getMatchTarget(Match match) {
		return matchMapper.getTarget(match);
	}

	protected ViewNode createDiffNode(Notifier target) {
		// The cast throws ClassCastException for any notifier that is not a Diff.
		return new DiffDiagramPresenter((Diff) target);
	}

	/**
	 * Searches depth-first in pre-order and returns the first node whose presentation or model is
	 * the very same object as the target.
	 */
	protected ViewNode findNodeFor(ViewNode node, Notifier target) {
		if (getPresentationOrModel(node) == target) {
			return node;
		}

		for (ViewNode child : node.getChildren()) {
			ViewNode match = findNodeFor(child, target);
			if (match != null) {
				return match;
			}
		}
		return null;
	}

	protected Object getPresentationOrModel(ViewNode node) {
		Object model = node.getModel();
		if (model instanceof ViewModel viewModel) {
			Presentation presentation = viewModel.getPresentation();
			// The presentation is preferred, and the model element is used only when no
			// presentation is set. Models that are not ViewModels are compared as they are.
			return presentation != null ? presentation : viewModel.getModelElement();
		}
		return model;
	}

}
