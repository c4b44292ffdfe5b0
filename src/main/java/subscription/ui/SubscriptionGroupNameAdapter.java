package subscription.ui;

import app.databinding.ExpandableNameBinding;

import android.view.View;

import co.pridalor.android.R;

public final class SubscriptionGroupNameAdapter
    extends tellh.com.recyclertreeview_lib.TreeViewBinder<SubscriptionGroupNameViewHolder> {
  @Override
  public int getLayoutId() {
    return R.layout.subscription_group_name;
  }

  /**
   * Items that are not a SubscriptionGroupNameNode are skipped, so the holder keeps its previous
   * content. note.isExpand() becomes bind's selected flag.
   */
  @Override
  public void bindView(SubscriptionGroupNameViewHolder holder, int position, tellh.com.recyclertreeview_lib.TreeNode<?> note) {
    tellh.com.recyclertreeview_lib.LayoutItemType item = note.getContent();
    if (item instanceof SubscriptionGroupNameNode) {
      holder.bind((SubscriptionGroupNameNode)item, note.isExpand());
    }
  }

  @Override
  public SubscriptionGroupNameViewHolder provideViewHolder(View itemView) {
    ExpandableNameBinding binding = ExpandableNameBinding.bind(itemView);
    return new SubscriptionGroupNameViewHolder(binding);
  }
}
