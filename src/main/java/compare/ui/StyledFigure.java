package compare.ui;

import net.astah.golf.widget.Style;

/**
 * A figure drawn with a style, a fill style, a line style and a stroke width.
 */
public class StyledFigure extends DiagramFigure {

	private Style style;
	private Style fillStyle;
	private Style lineStyle;
	private int strokeWidth;

	public Style getStyle() {
		return style;
	}

	public void setStyle(Style style) {
		this.style = style;
	}

	public Style getFillStyle() {
		return fillStyle;
	}

	public void setFillStyle(Style fillStyle) {
		this.fillStyle = fillStyle;
	}

	public Style getLineStyle() {
		return lineStyle;
	}

	public void setLineStyle(Style lineStyle) {
		this.lineStyle = lineStyle;
	}

	public int getStrokeWidth() {
		return strokeWidth;
	}

	public void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
	}
}
