package compare.ui;

import java.util.List;

import org.eclipse.emf.common.notify.Notifier;

/**
 * A view node that presents one compare object and rebuilds its children from the object's child
 * diffs.
 */
public abstract class CompareNodeBase<T extends Notifier, C extends Notifier> extends ViewNode {

	private final T object;

	protected CompareNodeBase(T object) {
		this.object = object;
	}

	public T getObject() {
		return object;
	}

	protected abstract List<? extends C> childDiffs();

	/** Drops my children and puts me back at depth 0. */
	public void reset() {
		getChildren().clear();
		setDepth(0);
	}

	/**
	 * Rebuilds my children: one node per child diff, each updated in turn.
	 */
	public void update() {
		reset();
		for (C diff : childDiffs()) {
			ViewNode node = createDiffNode(diff);
			addChildNode(node);
			if (node instanceof CompareNodeBase<?, ?> compareNode) {
				compareNode.update();
			}
		}
	}

	/**
	 * The node that presents the target. By default the target is itself a view node, such as a
	 * highlight copy, and becomes my child.
	 */
	protected ViewNode createDiffNode(Notifier target) {
		ViewNode node = (ViewNode) target;
		addChildNode(node);
		return node;
	}
}
