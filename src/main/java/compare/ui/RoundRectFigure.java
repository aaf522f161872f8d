/*
 * A frame figure with a corner width and height, passed after the frame values and kept as given.
 */
package compare.ui;

/**
 * A rectangle with rounded corners.
 */
public class RoundRectFigure extends FrameFigure {

	private final double cornerWidth;
	private final double cornerHeight;

	public RoundRectFigure(double x, double y, double width, double height, double cornerWidth, double cornerHeight) {
		super(x, y, width, height);
		this.cornerWidth = cornerWidth;
		this.cornerHeight = cornerHeight;
	}

	public double getCornerWidth() {
		return cornerWidth;
	}

	public double getCornerHeight() {
		return cornerHeight;
	}
}
