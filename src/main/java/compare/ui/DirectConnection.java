/*
 * A connection over a given shape; highlight copies keep this class.
 */
package compare.ui;

import java.awt.Shape;

/**
 * A straight connection.
 */
public class DirectConnection extends ConnectionFigure {

	public DirectConnection(Shape geometry) {
		super(geometry);
	}
}
