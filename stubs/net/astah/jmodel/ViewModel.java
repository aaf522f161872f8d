// Stand-in for the host modelling tool's ViewModel.
package net.astah.jmodel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * What a view node shows: a diagram element, its model element and a feature; any may be null.
 */
public class ViewModel {

	private final Presentation presentation;
	private final EObject modelElement;
	private final EStructuralFeature feature;

	public ViewModel(Presentation presentation, EObject modelElement, EStructuralFeature feature) {
		this.presentation = presentation;
		this.modelElement = modelElement;
		this.feature = feature;
	}

	public Presentation getPresentation() {
		return presentation;
	}

	public EObject getModelElement() {
		return modelElement;
	}

	public EStructuralFeature getFeature() {
		return feature;
	}
}
