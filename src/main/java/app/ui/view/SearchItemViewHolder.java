/*
 * Displays one MoreInvitesItem row in a RecyclerView. Instances come from the companion's create,
 * which inflates a MoreInviteItemBinding for the parent without attaching it. bind copies the
 * item's remaining count and selected flag into the binding. It then passes that same selected
 * flag and the click callback to setClickableWithAction on the row's root view.
 */
package app.ui.view;

import app.databinding.MoreInviteItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.items.MoreInvitesItem;

import com.pridalor.ui.extentions.ViewKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds one MoreInvitesItem row to the inflated binding.
 */
public final class SearchItemViewHolder extends RecyclerView.ViewHolder {
    public static final int CACHE_SIZE = 8;
    /**
     * Holds the factory that callers use to build holders in place of calling the constructor
     * themselves.
     */
    public static final ItemViewHolderCompanion Companion = new ItemViewHolderCompanion(null);

    private final MoreInviteItemBinding binding;

    public SearchItemViewHolder(MoreInviteItemBinding binding) {
        // Java requires the super call first, so a null binding fails inside getRoot before the
        // null check below can run.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(MoreInvitesItem item, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(item, "item");
        binding.setCount(item.getRemaining());
        binding.setSelected(item.isSelected());
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // The same selected flag drives both the displayed state and the clickable setup, so the
        // two always match for a bound row.
        ViewKt.setClickableWithAction(root, item.isSelected(), onClick);
    }

    public static final class ItemViewHolderCompanion {
        public final SearchItemViewHolder create(Context context, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Passing false leaves the view unattached to the parent, because the RecyclerView
            // attaches holder views itself.
            MoreInviteItemBinding binding = MoreInviteItemBinding.inflate(LayoutInflater.from(context), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
            return new SearchItemViewHolder(binding);
        }

        private ItemViewHolderCompanion() {
        }

        public ItemViewHolderCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
