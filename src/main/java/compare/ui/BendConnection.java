package compare.ui;

import java.awt.Shape;

/**
 * A connection with bends.
 */
public class BendConnection extends ConnectionFigure {

	public BendConnection(Shape geometry) {
		super(geometry);
	}
}
