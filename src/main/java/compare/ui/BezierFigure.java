/*
 * Wraps one CubicCurve and exposes its two end points by index.
 */
package compare.ui;

import java.awt.geom.Point2D;

import net.astah.golf.geom2D.CubicCurve;

/**
 * A cubic Bezier curve; its end points are points 0 and 1.
 */
public class BezierFigure extends StyledFigure {

	private final CubicCurve bezierCurve;

	public BezierFigure(double x1, double y1, double ctrlX1, double ctrlY1, double ctrlX2, double ctrlY2, double x2,
			double y2) {
		bezierCurve = new CubicCurve(x1, y1, ctrlX1, ctrlY1, ctrlX2, ctrlY2, x2, y2);
	}

	public CubicCurve getBezierCurve() {
		return bezierCurve;
	}

	/**
	 * Index 0 gives the start, and any other index, not just 1, gives the end.
	 */
	public Point2D getPoint(int index) {
		return index == 0 ? bezierCurve.getP1() : bezierCurve.getP2();
	}

	/**
	 * Rebuilds the curve and keeps both control points, so setPoint(1, p) moves only the end.
	 */
	public void setPoint(int index, Point2D point) {
		bezierCurve.setCurve(index == 0 ? point : bezierCurve.getP1(), bezierCurve.getCtrlP1(),
				bezierCurve.getCtrlP2(), index == 0 ? bezierCurve.getP2() : point);
	}
}
