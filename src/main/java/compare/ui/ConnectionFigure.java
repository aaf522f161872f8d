package compare.ui;

import java.awt.Shape;

/**
 * A connection between two figures, drawn as a shape.
 */
public class ConnectionFigure extends GeometryFigure {

	public ConnectionFigure(Shape geometry) {
		super(geometry);
	}
}
