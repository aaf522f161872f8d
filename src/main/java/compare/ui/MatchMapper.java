package compare.ui;

import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EObject;

/**
 * Maps each match from one model of a comparison to its object in the other model.
 */
public class MatchMapper {

	private final EObject root;
	private final MatchMapper rightMapper;

	/**
	 * The left model's mapper, mapping to the right model. Its right mapper maps the other way.
	 */
	public MatchMapper(EObject leftRoot, EObject rightRoot) {
		this.root = leftRoot;
		this.rightMapper = new MatchMapper(rightRoot);
	}

	private MatchMapper(EObject rightRoot) {
		this.root = rightRoot;
		this.rightMapper = this;
	}

	/** The root of the model I map from. */
	public EObject getRoot() {
		return root;
	}

	/** The object of the match in the other model. */
	public EObject getTarget(Match match) {
		return rightMapper == this ? match.getLeft() : match.getRight();
	}

	public MatchMapper getRightMapper() {
		return rightMapper;
	}
}
