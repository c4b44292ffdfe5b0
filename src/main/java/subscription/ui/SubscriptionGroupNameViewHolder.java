/*
 * Holder for a subscription group name row. bind shows the group's subscription name and sets the
 * expand button to state 1 when selected and 0 otherwise.
 */
package subscription.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ExpandableNameBinding;

public final class SubscriptionGroupNameViewHolder extends RecyclerView.ViewHolder {
  private final ExpandableNameBinding binding;

  public SubscriptionGroupNameViewHolder(ExpandableNameBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  public final void bind(SubscriptionGroupNameNode node, boolean selected) {
    this.binding.nameText.setText(node.getSubscriptionGroup().getSubscriptionName());
    // Always non-animated during binding, so reused rows snap to the current state.
    setSelected(selected, false);
  }

  // Default-argument variant: when bit 2 of mask is set, animate falls back to true.
  public static void setSelected(SubscriptionGroupNameViewHolder holder, boolean selected, boolean animate,
      int mask, Object object) {
    // A mask of 2 or 3 forces animate to true; other masks keep the passed value.
    if ((mask & 2) != 0) {
      animate = true;
    }
    holder.setSelected(selected, animate);
  }

  public final void setSelected(boolean selected, boolean animate) {
    this.binding.expandButton.setState(selected ? 1 : 0, animate);
  }
}
