/*
 * Shows one group row in a RecyclerView. The nested factory inflates the row binding and wraps it
 * in a holder, and bind then pushes the item into that binding and wires the clicks. Row clicks
 * reach the listener's onItemSelected and action-button clicks reach its onItemDeselected; a null
 * listener makes both clicks no-ops.
 */
package chat2;

import app.databinding.GroupSingleItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ui.common.HashtagSelectionListener;

import app.ui.items.IRLGroupItem;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.extentions.MaterialButtonKt;

import app.social.DataItem;

public final class ChatItemViewHolder extends RecyclerView.ViewHolder {
  private final GroupSingleItemBinding binding;

  public static final ViewHolderFactory FACTORY = new ViewHolderFactory();

  public static final int DEFAULT_SPACING = 8;

  public static final class ViewHolderFactory {
    public final ChatItemViewHolder create(Context context, ViewGroup parent) {
      // attachToRoot is false because RecyclerView adds holder views to the parent itself; parent
      // is passed only so layout params are resolved against it.
      GroupSingleItemBinding inflate = GroupSingleItemBinding.inflate(LayoutInflater.from(context), parent, false);
      return new ChatItemViewHolder(inflate);
    }

    /**
     * Private, so FACTORY is the only instance.
     */
    private ViewHolderFactory() {
    }
  }

  /**
   * Label and indicator are set only for a IRLGroupItem, so other items keep whatever a previous
   * bind left on a recycled holder. The action button is hidden unless it is bound for a group.
   */
  public final void bind(
      final DataItem dataItem, final HashtagSelectionListener listener, boolean showAction) {
    this.binding.setGroup(dataItem);
    // Reset on every bind because holders are recycled; without it, a button shown for an earlier
    // group would stay on this row.
    this.binding.actionButton.setVisibility(View.GONE);
    if (dataItem instanceof IRLGroupItem) {
      this.binding.setLabel(((IRLGroupItem) dataItem).getGroup().getIrlGroup().getName());
      this.binding.setIndex(R.drawable.ic_group_indicator);

      // The action button was hidden above, so when showAction is false it stays hidden.
      if (showAction) {
        bindActionButton((IRLGroupItem) dataItem, listener);
      }
    }
    // Set again on each bind so a recycled row reports the item it now shows, not the one it
    // showed before.
    this.binding.layout.setOnClickListener(view -> onDataItemClick(listener, dataItem, view));
  }

  private static final void onDataItemClick(HashtagSelectionListener listener, DataItem dataItem, View view) {
    if (listener != null) {
      listener.onItemSelected(dataItem);
    }
  }

  /**
   * Joined is checked before invited, so an item that is both shows the primary-coloured joined
   * text; an item that is neither gets the outlined invite style.
   */
  public final void bindActionButton(final IRLGroupItem groupItem, final HashtagSelectionListener listener) {
    MaterialButton btn = binding.actionButton;
    btn.setVisibility(View.VISIBLE);
    btn.setOnClickListener(view -> onGroupActionClick(listener, groupItem, view));

    if (groupItem.isUserJoined()) {
      MaterialButtonKt.applyPrimaryColors(btn);
      btn.setText(R.string.joined);
    } else if (groupItem.isInvited()) {
      MaterialButtonKt.applyPrimaryColors(btn);
      btn.setText(R.string.invited_title);
    } else {
      MaterialButtonKt.applyOutlinedStyle(btn);
      btn.setText(R.string.invite);
    }
  }

  private static final void onGroupActionClick(HashtagSelectionListener listener, IRLGroupItem groupItem, View view) {
    if (listener != null) {
      listener.onItemDeselected(groupItem);
    }
  }

  public ChatItemViewHolder(GroupSingleItemBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  /**
   * Bit 4 of i marks showAction as defaulted: with i = 4 a passed true becomes false, and with i =
   * 0 the passed value is kept; obj is not read.
   */
  public static void bind$default(
      ChatItemViewHolder chatItemViewHolder,
      DataItem hashTagItem,
      HashtagSelectionListener listener,
      boolean showAction,
      int i,
      Object obj) {
      if ((i & 4) != 0) {
        showAction = false;
      }
    chatItemViewHolder.bind(hashTagItem, listener, showAction);
  }
}
