package compare.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A figure of a diagram's view tree, drawn with its alpha (0 to 255) and its figure children.
 */
public class DiagramFigure extends ViewNode {

	private final List<FigureChild> figureChildren = new ArrayList<>();
	private int alpha = 255;

	public int getAlpha() {
		return alpha;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public List<FigureChild> getFigureChildren() {
		return figureChildren;
	}

	public void addChild(FigureChild child) {
		figureChildren.add(child);
	}
}
