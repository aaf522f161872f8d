package compare.ui;

import java.awt.Shape;

/**
 * A styled figure drawn as a shape.
 */
public abstract class GeometryFigure extends StyledFigure {

	private final Shape geometry;

	protected GeometryFigure(Shape geometry) {
		this.geometry = geometry;
	}

	public Shape getGeometry() {
		return geometry;
	}
}
