package compare.ui;

/**
 * A figure that is never shown.
 */
public class HiddenFigure extends DiagramFigure {
}
