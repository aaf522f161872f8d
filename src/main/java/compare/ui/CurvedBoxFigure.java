/*
 * A frame figure that also keeps three curve measures, fixed at construction and read through
 * getters.
 */
package compare.ui;

/**
 * A box with a curved edge.
 */
public class CurvedBoxFigure extends FrameFigure {

	private final double curveWidth;
	private final double curveHeight;
	private final double curveOffset;

	public CurvedBoxFigure(double x, double y, double width, double height, double curveWidth, double curveHeight,
			double curveOffset) {
		// The first four arguments form the frame; the three curve values are stored as given,
		// without checks.
		super(x, y, width, height);
		this.curveWidth = curveWidth;
		this.curveHeight = curveHeight;
		this.curveOffset = curveOffset;
	}

	public double getCurveWidth() {
		return curveWidth;
	}

	public double getCurveHeight() {
		return curveHeight;
	}

	public double getCurveOffset() {
		return curveOffset;
	}
}
