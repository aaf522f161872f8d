/*
 * Draws one diff as translucent overlay figures on a diagram. On update it asks its parent, which
 * must be a DiffMatchPresenter, for the view node that shows the diff's target. It then takes that
 * node's depth and walks the node's visible subtree. Each visible figure with alpha above 0 that
 * fits the diff's fragment is copied by its geometry into a new figure and added as a diff node.
 * Each copy is coloured from the diff's conflict state and kind, and stroked 4 wide. These nodes
 * have no child diffs.
 */
package compare.ui;

import java.awt.Color;
import java.util.Collections;
import java.util.List;

import net.astah.emf.compare.diagram.extensions.CoordinatesChange;
import net.astah.emf.compare.diagram.extensions.DiagramDiff;
import net.astah.emf.compare.diagram.extensions.FragmentChange;
import net.astah.golf.geom2D.CubicCurve;
import net.astah.golf.geom2D.Bounds;
import net.astah.golf.widget.Style;
import net.astah.jmodel.ViewModel;

import org.eclipse.emf.compare.ComparePackage;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class DiffDiagramPresenter extends CompareNodeBase<Diff, EObject> {

	/** Color of added element. */
	private final static Color ADD_COLOR = new Color(0, 202, 0, 122);
	/** Color of deleted element. */
	private final static Color DELETE_COLOR = new Color(250, 5, 61, 122);
	/** Color of moved element. */
	private final static Color MOVE_COLOR = new Color(250, 214, 5, 154);
	/** Color of unsupported element. e.g. Change of DiagramDiff. */
	private final static Color DEFAULT_COLOR = new Color(250, 214, 5, 154);
	/** Color of changing coordinate in one diagram. */
	private final static Color COORDINATES_COLOR = new Color(250, 214, 5, 154);
	/** Color of conflict(s) of diagram-related element. */
	private final static Color CONFLICT_COLOR = new Color(255, 0, 0, 128);

	public DiffDiagramPresenter(Diff diff) {
		super(diff);
	}

	/** {@inheritDoc} */
	@Override
	public void update() {
		// Rebuilds from reset() on every call. When no view node shows the diff's target, nothing
		// is added after the reset.
		reset();
		ViewNode viewNode = getMatchPresenter().findViewFor(getObject());
		if (viewNode != null) {
			setDepth(viewNode.getDepth());
			addVisibleFigures(viewNode);
		}
	}

	/** {@inheritDoc} */
	@Override
	protected List<? extends Diff> childDiffs() {
		// Diff nodes are leaves, so diffs never nest below this level.
		return Collections.emptyList();
	}

	protected DiffMatchPresenter getMatchPresenter() {
		// The cast throws ClassCastException if this node hangs under any other kind of parent.
		return (DiffMatchPresenter) getParent();
	}

	protected void addVisibleFigures(ViewNode viewNode) {
		// Returning here also skips the whole subtree, so visible children of a hidden node get no
		// overlay.
		if (!viewNode.isVisible()) {
			// ignore invisible figures including their subtree
			return;
		}

		if (viewNode instanceof DiagramFigure diagramFigure) {
			// The alpha and fragment checks gate only this node's own overlay. Its children are
			// still visited below.
			if (diagramFigure.getAlpha() > 0 && matchesFragment(viewNode)) {
				// only work on diagram figures that have an alpha greater than 0
				DiagramFigure copy = copyFigure(diagramFigure);
				// A null copy means an unsupported figure type or empty bounds; such figures get
				// no overlay.
				if (copy != null) {
					createDiffNode(copy);
				}
			}
		}

		for (ViewNode child : viewNode.getChildren()) {
			// HiddenFigure children are skipped together with their subtrees.
			if (child instanceof HiddenFigure) {
				continue;
			}
			addVisibleFigures(child);
		}
	}

	protected boolean matchesFragment(ViewNode viewNode) {
		Diff diff = getObject();
		// Non-fragment diffs match every figure. A fragment value with no match that is not a
		// structural feature also matches everything, because it falls through to true.
		if (diff instanceof FragmentChange fragmentChange) {
			EObject fragmentValue = fragmentChange.getFragmentValue();
			Match diagramMatch = diff.getMatch().getComparison().getMatch(fragmentValue);
			if (diagramMatch != null) {
				// When the fragment value is matched in the comparison, only figures whose model
				// is that match's target, or wraps it, qualify.
				return isModelOf(viewNode, diagramMatch);
			} else if (fragmentValue instanceof EStructuralFeature) {
				// Otherwise a structural-feature fragment limits overlays to figures whose
				// ViewModel feature is that same feature object.
				return isFeatureOf(viewNode, fragmentValue);
			}
		}
		return true;
	}

	private boolean isFeatureOf(ViewNode viewNode, EObject feature) {
		Object model = viewNode.getModel();
		if (model instanceof ViewModel viewModel) {
			if (viewModel.getFeature() == feature) {
				return true;
			}
		}
		return false;
	}

	protected Match getDiagramMatch(DiagramDiff diagramDiff) {
		Diff parent = diagramDiff.getParentDiff();
		// Takes the match from the parent diff, or null when the diagram diff has none.
		return parent != null ? parent.getMatch() : null;
	}

	protected boolean isModelOf(ViewNode viewNode, Match diagramMatch) {
		// A match with no target never matches any node, so the method returns false.
		EObject matchTarget = getMatchPresenter().getMatchTarget(diagramMatch);
		if (matchTarget != null) {
			Object model = viewNode.getModel();
			if (model == matchTarget) {
				// the view node shows the match target itself
				return true;
			} else {
				// the view node's model element is the match target
				if (model instanceof ViewModel viewModel) {
					return viewModel.getModelElement() == matchTarget;
				}
			}
		}
		return false;
	}

	protected DiagramFigure copyFigure(DiagramFigure src) {
		DiagramFigure copy = null;
		// Branches are tried in order and the first type that fits wins. A figure that is an
		// instance of several listed types is therefore copied by the earliest branch.
		if (src instanceof RectangleFigure rectangleFigure) {
			copy = copyRectangle(rectangleFigure);
		} else if (src instanceof RoundRectFigure roundRectFigure) {
			copy = copyRoundRect(roundRectFigure);
		} else if (src instanceof BoundedFigure boundedFigure) {
			copy = createFromBounds(boundedFigure);
		} else if (src instanceof BoxFigure boxFigure) {
			copy = copyBox(boxFigure);
		} else if (src instanceof CurvedBoxFigure curvedBoxFigure) {
			copy = copyCurvedBox(curvedBoxFigure);
		} else if (src instanceof BezierFigure bezierFigure) {
			copy = copyBezier(bezierFigure);
		} else if (src instanceof LineFigure lineFigure) {
			copy = copyLine(lineFigure);
		} else if (src instanceof SimpleFigure simpleFigure) {
			copy = copySimple(simpleFigure);
		} else if (src instanceof ShapeFigure shapeFigure) {
			copy = copyShape(shapeFigure);
		} else if (src instanceof ConnectionFigure connectionFigure) {
			copy = copyConnection(connectionFigure);
		} else if (src instanceof PlaceholderFigure placeholderFigure) {
			copy = createPlaceholder(placeholderFigure);
		}
		if (copy != null) {
			// The source's figure children are handed to addChild as they are.
			for (FigureChild child : src.getFigureChildren()) {
				copy.addChild(child);
			}
		}
		return copy;
	}

	protected RectangleFigure copyRectangle(RectangleFigure src) {
		RectangleFigure copy = new RectangleFigure(src.getX(), src.getY(), src.getWidth(), src.getHeight());
		copyStyle(copy, src);
		return copy;
	}

	protected RoundRectFigure copyRoundRect(RoundRectFigure src) {
		RoundRectFigure copy = new RoundRectFigure(src.getX(), src.getY(), src.getWidth(), src.getHeight(),
				src.getCornerWidth(), src.getCornerHeight());
		copyStyle(copy, src);
		return copy;
	}

	protected DiagramFigure createFromBounds(BoundedFigure boundedFigure) {
		// Only the bounds of such a figure are kept, and it is drawn as a rectangle. Empty bounds
		// produce no overlay at all.
		Bounds bounds = boundedFigure.computeBounds(null);
		if (bounds.isEmpty()) {
			return null;
		}
		RectangleFigure copy = new RectangleFigure(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
		copy.setStyle(createStyle());
		copy.setStrokeWidth(4);
		return copy;
	}

	protected BoxFigure copyBox(BoxFigure src) {
		BoxFigure copy = new BoxFigure(src.getX(), src.getY(), src.getWidth(), src.getHeight());
		copyStyle(copy, src);
		return copy;
	}

	protected CurvedBoxFigure copyCurvedBox(CurvedBoxFigure src) {
		CurvedBoxFigure copy = new CurvedBoxFigure(src.getX(), src.getY(), src.getWidth(), src.getHeight(),
				src.getCurveWidth(), src.getCurveHeight(), src.getCurveOffset());
		copyStyle(copy, src);
		return copy;
	}

	protected BezierFigure copyBezier(BezierFigure src) {
		CubicCurve srcBezier = src.getBezierCurve();
		BezierFigure copy = new BezierFigure(srcBezier.getX1(), srcBezier.getY1(), srcBezier.getCtrlX1(),
				srcBezier.getCtrlY1(), srcBezier.getCtrlX2(), srcBezier.getCtrlY2(), srcBezier.getX2(),
				srcBezier.getY2());
		copyStyle(copy, src);
		// End points are set after construction, in addition to the curve's coordinates passed to
		// the constructor.
		copy.setPoint(0, src.getPoint(0));
		copy.setPoint(1, src.getPoint(1));
		return copy;
	}

	protected LineFigure copyLine(LineFigure src) {
		LineFigure copy = new LineFigure(src.getGeometry(), src.getPoint(0), src.getPoint(1));
		copyStyle(copy, src);
		return copy;
	}

	protected SimpleFigure copySimple(SimpleFigure src) {
		SimpleFigure copy = new SimpleFigure(src.getGeometry());
		copyStyle(copy, src);
		return copy;
	}

	protected ShapeFigure copyShape(ShapeFigure src) {
		ShapeFigure copy = new ShapeFigure(src.getGeometry());
		copyStyle(copy, src);
		return copy;
	}

	protected ConnectionFigure copyConnection(ConnectionFigure src) {
		ConnectionFigure copy;
		// Only these three connection kinds are copied; any other ConnectionFigure yields null and
		// so no overlay.
		if (src instanceof DirectConnection) {
			copy = new DirectConnection(src.getGeometry());
		} else if (src instanceof BendConnection) {
			copy = new BendConnection(src.getGeometry());
		} else if (src instanceof CurvedConnection) {
			copy = new CurvedConnection(src.getGeometry());
		} else {
			return null;
		}
		copyStyle(copy, src);
		return copy;
	}

	protected RectangleFigure createPlaceholder(PlaceholderFigure placeholderFigure) {
		RectangleFigure copy = new RectangleFigure(placeholderFigure.getX(), placeholderFigure.getY(),
				placeholderFigure.getWidth(), placeholderFigure.getHeight());
		copy.setStyle(createStyle());
		copy.setStrokeWidth(4);
		return copy;
	}

	protected void copyStyle(StyledFigure dest, StyledFigure src) {
		// The colour comes from the diff, and fill and line styles come from the source. The
		// stroke width is fixed at 4, like the other overlays.
		dest.setStyle(createStyle());
		dest.setFillStyle(src.getFillStyle());
		dest.setLineStyle(src.getLineStyle());
		dest.setStrokeWidth(4);
	}

	protected Style createStyle() {
		Diff diff = getObject();
		// A conflict overrides the kind. An ADD diff in conflict is drawn with CONFLICT_COLOR, not
		// ADD_COLOR.
		if (diff.eIsSet(ComparePackage.Literals.DIFF__CONFLICT)) {
			return new ColorStyle(CONFLICT_COLOR);
		}

		// Kinds without a case, such as CHANGE, leave the switch and reach the checks below.
		switch (diff.getKind()) {
		case ADD -> {
			return new ColorStyle(ADD_COLOR);
		}
		case DELETE -> {
			return new ColorStyle(DELETE_COLOR);
		}
		case MOVE -> {
			return new ColorStyle(MOVE_COLOR);
		}
		}

		// COORDINATES_COLOR, DEFAULT_COLOR and MOVE_COLOR hold the same RGBA values, so these
		// cases currently look alike.
		if (diff instanceof CoordinatesChange) {
			return new ColorStyle(COORDINATES_COLOR);
		} else {
			return new ColorStyle(DEFAULT_COLOR);
		}
	}

}
