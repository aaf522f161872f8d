// Stand-in for the host modelling tool's CubicCurve.
package net.astah.golf.geom2D;

import java.awt.geom.CubicCurve2D;

/**
 * Holds a cubic curve in double precision, passing its start point, two control points and end
 * point unchanged to CubicCurve2D.Double.
 */
public class CubicCurve extends CubicCurve2D.Double {

	private static final long serialVersionUID = 1L;

	public CubicCurve(double x1, double y1, double ctrlX1, double ctrlY1, double ctrlX2, double ctrlY2, double x2,
			double y2) {
		super(x1, y1, ctrlX1, ctrlY1, ctrlX2, ctrlY2, x2, y2);
	}
}
