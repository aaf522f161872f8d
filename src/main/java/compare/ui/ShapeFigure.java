package compare.ui;

import java.awt.Shape;

/**
 * A figure drawn as a shape.
 */
public class ShapeFigure extends GeometryFigure {

	public ShapeFigure(Shape geometry) {
		super(geometry);
	}
}
