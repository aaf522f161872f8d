package compare.ui;

import java.awt.Shape;

import net.astah.golf.geom2D.Bounds;

/**
 * An unstyled figure known by the bounds of its shape.
 */
public class BoundedFigure extends DiagramFigure {

	private final Shape shape;

	public BoundedFigure(Shape shape) {
		this.shape = shape;
	}

	/**
	 * The bounds of my shape, written into the given bounds, or into new ones when it is null.
	 */
	public Bounds computeBounds(Bounds into) {
		Bounds bounds = into != null ? into : new Bounds();
		bounds.setRect(shape.getBounds2D());
		return bounds;
	}
}
