package compare.ui;

/**
 * A styled figure laid out in a frame given by its top left corner, width and height.
 */
public abstract class FrameFigure extends StyledFigure {

	private final double x;
	private final double y;
	private final double width;
	private final double height;

	protected FrameFigure(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}
}
