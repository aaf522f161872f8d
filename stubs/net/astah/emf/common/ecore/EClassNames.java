// Stand-in for the host modelling tool's EClassNames.
package net.astah.emf.common.ecore;

import org.eclipse.emf.ecore.EClass;

public final class EClassNames {

	/** Appends the EClass's name and returns the builder. */
	public static StringBuilder appendName(StringBuilder builder, EClass eClass) {
		return builder.append(eClass.getName());
	}

	private EClassNames() {}
}
