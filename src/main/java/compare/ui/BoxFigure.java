/*
 * A frame figure with nothing beyond the inherited frame.
 */
package compare.ui;

/**
 * A box.
 */
public class BoxFigure extends FrameFigure {

	public BoxFigure(double x, double y, double width, double height) {
		super(x, y, width, height);
	}
}
