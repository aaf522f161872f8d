/*
 * A connection that adds nothing to the shape it is given.
 */
package compare.ui;

import java.awt.Shape;

/**
 * A curved connection.
 */
public class CurvedConnection extends ConnectionFigure {

	public CurvedConnection(Shape geometry) {
		super(geometry);
	}
}
