// Stand-in for the host modelling tool's Bounds.
package net.astah.golf.geom2D;

import java.awt.geom.Rectangle2D;

public class Bounds extends Rectangle2D.Double {

	private static final long serialVersionUID = 1L;
}
