package compare.ui;

import java.awt.Shape;
import java.awt.geom.Point2D;

/**
 * A line drawn as a shape between its points 0 and 1.
 */
public class LineFigure extends GeometryFigure {

	private final Point2D start;
	private final Point2D end;

	public LineFigure(Shape geometry, Point2D start, Point2D end) {
		super(geometry);
		this.start = start;
		this.end = end;
	}

	public Point2D getPoint(int index) {
		return index == 0 ? start : end;
	}
}
