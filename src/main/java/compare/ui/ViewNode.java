package compare.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.impl.NotifierImpl;

/**
 * A node of a diagram's view tree. Its model is an EObject or a ViewModel.
 */
public class ViewNode extends NotifierImpl {

	private final List<ViewNode> children = new ArrayList<>();
	private Object model;
	private ViewNode parent;
	private int depth;
	private boolean visible = true;

	public Object getModel() {
		return model;
	}

	public void setModel(Object model) {
		this.model = model;
	}

	public ViewNode getParent() {
		return parent;
	}

	public List<ViewNode> getChildren() {
		return children;
	}

	/**
	 * Makes the node my last child, one deeper than me. A node that is already my child stays there
	 * once.
	 */
	public void addChildNode(ViewNode child) {
		child.parent = this;
		child.depth = depth + 1;
		if (!children.contains(child)) {
			children.add(child);
		}
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
