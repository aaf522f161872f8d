package compare.ui;

import java.awt.Color;

import net.astah.golf.widget.Style;

/**
 * A style that draws in one colour.
 */
public record ColorStyle(Color color) implements Style {
}
