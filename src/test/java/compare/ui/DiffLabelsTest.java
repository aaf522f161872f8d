/*
 * Pins the texts DiffLabels builds. describe gives the kind, the class's simple name and a tail
 * that depends on the class. changeLabel gives feature=value or null, and textOf falls back when
 * an object has no name.
 */
package compare.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.astah.emf.compare.diagram.extensions.DiagramDiff;
import net.astah.jmodel.Presentation;

import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.junit.jupiter.api.Test;

class DiffLabelsTest {

	/**
	 * The presenter test reuses this helper by static import.
	 */
	static EClass named(String name) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		return eClass;
	}

	private final Comparison comparison = new Comparison();
	/**
	 * Both sides are named A, so each description starts from A.
	 */
	private final Match match = new Match(comparison, named("A"), named("A"));

	@Test
	void describesEachKindOfDiff() {
		ReferenceChange reference = new ReferenceChange(match, DifferenceKind.ADD, null,
				EcorePackage.Literals.ECLASS__ESUPER_TYPES, named("B"));
		AttributeChange attribute = new AttributeChange(match, DifferenceKind.CHANGE, null,
				EcorePackage.Literals.ENAMED_ELEMENT__NAME, "C");
		DiagramDiff diagramDiff = new DiagramDiff(match, DifferenceKind.DELETE, null, named("V"), reference);

		// A reference change adds the value's name, an attribute change gives owner.feature=value,
		// a diagram diff gives the view's name, and a plain Diff ends in a bare space.
		assertEquals("ADD ReferenceChange A B", DiffLabels.describe(reference));
		assertEquals("CHANGE AttributeChange A.name=C", DiffLabels.describe(attribute));
		assertEquals("DELETE DiagramDiff V", DiffLabels.describe(diagramDiff));
		assertEquals("MOVE Diff ", DiffLabels.describe(new Diff(match, DifferenceKind.MOVE, null)));
		assertEquals("eSuperTypes=B", DiffLabels.changeLabel(reference));
		assertEquals("name=C", DiffLabels.changeLabel(attribute));
		assertNull(DiffLabels.changeLabel(diagramDiff));
	}

	@Test
	void textOfFallsBackToStringAndEClassName() {
		Presentation unnamed = new Presentation();
		// An unnamed object reads as its toString followed by " (EObject)", and null reads as
		// "(null)".
		assertEquals(unnamed + " (EObject)", DiffLabels.textOf(unnamed));
		assertEquals("(null)", DiffLabels.textOf(null));

		// A match with only a right side is described by that side's name, and a null feature does
		// not stop describe.
		Match added = new Match(comparison, null, named("R"));
		Diff diff = new ReferenceChange(added, DifferenceKind.ADD, null, null, named("B"));
		assertEquals("ADD ReferenceChange R B", DiffLabels.describe(diff));
	}
}
