/*
 * Placeholder row for an empty-state item. create inflates the shared placeholder layout, and each
 * bind puts the layout resource named by the EmptyPlaceholderItem inside the container and sets
 * the shimmer to null.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlaceholderItemBinding;

import app.ui.items.EmptyPlaceholderItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemListViewHolder extends RecyclerView.ViewHolder {
    public static final Factory Companion = new Factory(null);
    public static final int DEFAULT_SPACING = 8;
    private final PlaceholderItemBinding binding;
    private final Context context;

    public ItemListViewHolder(Context context, PlaceholderItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.context = context;
        this.binding = binding;
    }

    public final void bind(EmptyPlaceholderItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Clearing first keeps a recycled holder from stacking the previous item's view next to
        // the new one.
        this.binding.container.removeAllViews();
        // The load-more holder calls startShimmer on the same binding type, whereas this holder
        // passes null to setShimmer.
        this.binding.shimmer.setShimmer(null);
        // The item layout takes its layout params from the binding root, not from the container it
        // is added to, and it is added by hand because attachToRoot is false.
        this.binding.container.addView(LayoutInflater.from(this.context).inflate(item.getLayoutId(), this.binding.getRoot(), false));
    }

    public static final class Factory {
        private Factory() {
        }

        public final ItemListViewHolder create(Context context, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            PlaceholderItemBinding binding = PlaceholderItemBinding.inflate(LayoutInflater.from(context), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
            return new ItemListViewHolder(context, binding);
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
