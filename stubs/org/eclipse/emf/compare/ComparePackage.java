// Stand-in for EMF Compare's ComparePackage: the Diff EClasses, built at run time.
package org.eclipse.emf.compare;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;

public final class ComparePackage {

	private static final Map<Class<?>, EClass> DIFF_CLASSES = new HashMap<>();

	private static final EPackage PACKAGE = EcoreFactory.eINSTANCE.createEPackage();

	/** The Diff EClass and its conflict reference. */
	public static final class Literals {

		public static final EClass DIFF = EcoreFactory.eINSTANCE.createEClass();
		public static final EReference DIFF__CONFLICT = EcoreFactory.eINSTANCE.createEReference();

		static {
			DIFF.setName("Diff"); //$NON-NLS-1$
			DIFF__CONFLICT.setName("conflict"); //$NON-NLS-1$
			DIFF__CONFLICT.setEType(EcorePackage.Literals.EOBJECT);
			DIFF.getEStructuralFeatures().add(DIFF__CONFLICT);
			PACKAGE.getEClassifiers().add(DIFF);
		}
	}

	/**
	 * The EClass of a diff's Java class: named after it, with DIFF as its super type.
	 */
	public static synchronized EClass eClassOf(Class<?> diffClass) {
		if (diffClass == Diff.class) {
			return Literals.DIFF;
		}
		return DIFF_CLASSES.computeIfAbsent(diffClass, c -> {
			EClass eClass = EcoreFactory.eINSTANCE.createEClass();
			eClass.setName(c.getSimpleName());
			eClass.getESuperTypes().add(Literals.DIFF);
			PACKAGE.getEClassifiers().add(eClass);
			return eClass;
		});
	}

	private ComparePackage() {}
}
