/*
 * Row holder for one DataItem in an internal share list. The factory inflates
 * InternalShareItemBinding unattached and wraps it. bind hands the item and its selection flag to
 * the binding, and a tap anywhere on the row calls the listener with that item. setChecked changes
 * only the selection that is shown.
 */
package co.pridalor.android.features.sharing.adapter;

import app.databinding.InternalShareItemBinding;
import app.social.DataItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShareItemViewHolder extends RecyclerView.ViewHolder {
    public static final ShareItemViewHolderFactory Companion = new ShareItemViewHolderFactory((DefaultConstructorMarker) null);
    public static final int MARGIN = 8;
    private final InternalShareItemBinding binding;

    public static final class ShareItemViewHolderFactory {
        private ShareItemViewHolderFactory() {
        }

        public ShareItemViewHolderFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ShareItemViewHolder create(Context context, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Passing false for attachToParent leaves adding the row to the RecyclerView.
            InternalShareItemBinding inflate = InternalShareItemBinding.inflate(LayoutInflater.from(context), parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f…(context), parent, false)");
            return new ShareItemViewHolder(inflate);
        }
    }

    public ShareItemViewHolder(InternalShareItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(DataItem item, Function1<? super DataItem, Unit> listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding.setUser(item);
        // The selection is read once here, so later changes to the item's flag show only after the
        // next bind or a setChecked call.
        this.binding.setIsSelected(Boolean.valueOf(item.isSelected()));
        // The whole root row takes the tap, and the handler is replaced on each bind so a recycled
        // holder reports the item it now shows.
        this.binding.getRoot().setOnClickListener(view -> bind$lambda$0(listener, item, view));
    }

    private static final void bind$lambda$0(Function1 listener, DataItem item, View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(item, "$item");
        listener.invoke(item);
    }

    /**
     * Updates only the selection variable and leaves the bound item and its isSelected value
     * untouched, so the check can be toggled without a full rebind.
     */
    public final void setChecked(boolean isSelected) {
        this.binding.setIsSelected(Boolean.valueOf(isSelected));
    }
}
