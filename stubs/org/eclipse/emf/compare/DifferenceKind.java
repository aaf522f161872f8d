// Stand-in for EMF Compare's DifferenceKind.
package org.eclipse.emf.compare;

/**
 * The kind of a difference, in the order that ranks them.
 */
public enum DifferenceKind {
	ADD, DELETE, CHANGE, MOVE
}
