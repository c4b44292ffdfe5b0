/* Stand-in for RecyclerTreeView's TreeNode (see TreeViewAdapter.java): one row of the tree, its children, expanded or not. */
package tellh.com.recyclertreeview_lib;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<T extends LayoutItemType> {
    private final T content;
    private List<TreeNode<?>> childList = new ArrayList<>();
    private boolean expand;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public List<TreeNode<?>> getChildList() {
        return childList;
    }

    public TreeNode<T> setChildList(List<? extends TreeNode<?>> childList) {
        this.childList = new ArrayList<>(childList);
        return this;
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    public boolean isExpand() {
        return expand;
    }

    public void toggle() {
        expand = !expand;
    }
}
