// Stand-in for the host modelling tool's Style (not served by any registry here).
package net.astah.golf.widget;

/**
 * How a figure is drawn.
 */
public interface Style {
}
