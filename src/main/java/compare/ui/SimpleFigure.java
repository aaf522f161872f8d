package compare.ui;

import java.awt.Shape;

/**
 * A figure drawn as a plain shape.
 */
public class SimpleFigure extends GeometryFigure {

	public SimpleFigure(Shape geometry) {
		super(geometry);
	}
}
