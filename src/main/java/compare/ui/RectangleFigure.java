/*
 * A plain frame figure; highlight copies of bounded and placeholder figures take this class.
 */
package compare.ui;

/**
 * A rectangle.
 */
public class RectangleFigure extends FrameFigure {

	public RectangleFigure(double x, double y, double width, double height) {
		super(x, y, width, height);
	}
}
