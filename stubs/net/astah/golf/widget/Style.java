// Stand-in for the host modelling tool's Style.
package net.astah.golf.widget;

/**
 * How a figure is drawn.
 */
public interface Style {
}
