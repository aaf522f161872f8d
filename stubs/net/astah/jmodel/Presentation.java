// Stand-in for the host modelling tool's Presentation.
package net.astah.jmodel;

import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An element of a diagram.
 */
public class Presentation extends EObjectImpl {
}
