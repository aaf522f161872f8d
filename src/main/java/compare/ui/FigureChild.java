package compare.ui;

/**
 * A part drawn with a figure, such as a label or an icon. A copy of the figure shares it.
 */
public class FigureChild {
}
