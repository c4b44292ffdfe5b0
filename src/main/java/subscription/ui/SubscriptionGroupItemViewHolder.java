/*
 * Holder for a group header row. It shows the group's title and drives an expand button whose
 * state is 1 when selected and 0 otherwise.
 */
package subscription.ui;

import app.databinding.ExpandItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SubscriptionGroupItemViewHolder extends RecyclerView.ViewHolder {
  private final ExpandItemBinding binding;

  public SubscriptionGroupItemViewHolder(ExpandItemBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  public final void bind(SubscriptionGroupItemNode node, boolean selected) {
    ExpandItemBinding binding = this.binding;
    binding.nameTxt.setText(node.getPeople().getIrlPeopleGroup().getPeopleGroupTitle());
    // Binding never animates, so a recycled row jumps straight to the node's expanded state.
    setSelected(selected, false);
  }

  // Default-argument variant: when bit 2 of mask is set, animate falls back to true.
  public static void setSelected(SubscriptionGroupItemViewHolder holder, boolean selected, boolean animate,
      int mask, Object object) {
    // For example, a mask of 2 or 3 forces animate to true, while a mask of 0 or 1 keeps the
    // caller's value.
    if ((mask & 2) != 0) {
      animate = true;
    }
    holder.setSelected(selected, animate);
  }

  public final void setSelected(boolean selected, boolean animate) {
    // The boolean is mapped to the button's integer state, 1 for selected and 0 otherwise.
    this.binding.expandBtn.setState(selected ? 1 : 0, animate);
  }
}
