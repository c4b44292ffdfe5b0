/*
 * Stand-in for TreeViewAdapter of the RecyclerTreeView library (tellh.com.recyclertreeview_lib),
 * which the registry does not serve: a RecyclerView adapter over a tree of TreeNodes. It shows the
 * roots and, under each expanded node, its children; each row is made and filled by the binder
 * whose layout is the row content's layout. A tap is first told to the listener; unless the
 * listener takes it (returns true), a node with children opens or closes. Only the members that
 * the app calls.
 */
package tellh.com.recyclertreeview_lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnTreeNodeListener {
        boolean onClick(TreeNode<?> node, RecyclerView.ViewHolder holder);

        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }

    private final List<TreeNode<?>> roots;
    private final List<? extends TreeViewBinder<?>> binders;
    private final List<TreeNode<?>> shown = new ArrayList<>();
    private OnTreeNodeListener listener;

    public TreeViewAdapter(List<? extends TreeNode<?>> nodes, List<? extends TreeViewBinder<?>> binders) {
        this.roots = new ArrayList<>(nodes);
        this.binders = binders;
        refreshShown();
    }

    public void setOnTreeNodeListener(OnTreeNodeListener listener) {
        this.listener = listener;
    }

    private void refreshShown() {
        shown.clear();
        addShown(roots);
    }

    private void addShown(List<TreeNode<?>> nodes) {
        for (TreeNode<?> node : nodes) {
            shown.add(node);
            if (node.isExpand()) addShown(node.getChildList());
        }
    }

    private TreeViewBinder<?> binderFor(int layoutId) {
        for (TreeViewBinder<?> binder : binders) {
            if (binder.getLayoutId() == layoutId) return binder;
        }
        throw new IllegalStateException("no binder for layout " + layoutId);
    }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position).getContent().getLayoutId();
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return binderFor(viewType).provideViewHolder(view);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TreeNode<?> node = shown.get(position);
        ((TreeViewBinder) binderFor(node.getContent().getLayoutId())).bindView(holder, position, node);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && listener.onClick(node, holder)) return;
            if (node.isLeaf()) return;
            node.toggle();
            refreshShown();
            notifyDataSetChanged();
        });
    }
}
