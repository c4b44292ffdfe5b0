package group.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GroupInviteItemBinding;

import app.ui.items.InviteItem;

import com.pridalor.ui.extentions.ViewKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * View holder for Invite item
 */
public final class InviteViewHolder extends RecyclerView.ViewHolder {

  public static final int ITEM_SPACING;
  private final GroupInviteItemBinding binding;

  public static final Companion Companion = new Companion(null);

  static {
    // Because this is assigned in a static initializer, it is not a compile-time constant, and
    // readers get the value at runtime.
    ITEM_SPACING = 8;
  }

  public InviteViewHolder(GroupInviteItemBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  /**
   * Bind data to the view via data binding.
   *
   * @param inviteItem {@link InviteItem} ui model
   * @param onClick on click function that is triggered by item root view
   */
  public final void bind(InviteItem inviteItem, Function0<Unit> onClick) {
    this.binding.setItem(inviteItem);
    View root = this.binding.getRoot();
    // Passes isCheckable along with the handler. What a non-checkable item does on click is left
    // to setClickableWithAction.
    ViewKt.setClickableWithAction(root, inviteItem.isCheckable(), onClick);
  }

  public static final class Companion {

    public static InviteViewHolder create(Context context, ViewGroup parent) {
      LayoutInflater from = LayoutInflater.from(context);
      // attachToRoot is false because RecyclerView adds the item view to the parent itself.
      GroupInviteItemBinding inflate = GroupInviteItemBinding.inflate(from, parent, false);
      return new InviteViewHolder(inflate);
    }

    private Companion() {
    }

    /**
     * The marker argument is ignored. The static Companion field passes null.
     */
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
