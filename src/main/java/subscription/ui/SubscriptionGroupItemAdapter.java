/*
 * Tree-view binder for group header rows. It supplies the subscription_group_item layout and wraps
 * row views in SubscriptionGroupItemViewHolder through ExpandItemBinding. It binds only nodes
 * whose content is a SubscriptionGroupItemNode.
 */
package subscription.ui;

import app.databinding.ExpandItemBinding;

import android.view.View;

import co.pridalor.android.R;

public final class SubscriptionGroupItemAdapter
    extends tellh.com.recyclertreeview_lib.TreeViewBinder<SubscriptionGroupItemViewHolder> {

  @Override
  public int getLayoutId() {
    // This is the same layout id that SubscriptionGroupItemNode returns from getLayoutId.
    return R.layout.subscription_group_item;
  }

  /**
   * Items other than SubscriptionGroupItemNode are ignored, so the holder keeps its earlier
   * binding. note.isExpand() becomes bind's selected flag.
   */
  @Override
  public void bindView(SubscriptionGroupItemViewHolder holder, int position, tellh.com.recyclertreeview_lib.TreeNode<?> note) {
    tellh.com.recyclertreeview_lib.LayoutItemType item = note.getContent();
    if (item instanceof SubscriptionGroupItemNode) {
      holder.bind((SubscriptionGroupItemNode)item, note.isExpand());
    }
  }

  @Override
  public SubscriptionGroupItemViewHolder provideViewHolder(View itemView) {
    // Binds to a row view that is already inflated rather than inflating a new one.
    ExpandItemBinding binding = ExpandItemBinding.bind(itemView);
    return new SubscriptionGroupItemViewHolder(binding);
  }
}
