/*
 * Placeholder row for a load-more item: each bind replaces the container's content with the layout
 * resource named by the LoadMorePlaceholder and starts the shimmer on the shared placeholder
 * binding.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlaceholderItemBinding;

import app.ui.items.LoadMorePlaceholder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemListViewHolder2 extends RecyclerView.ViewHolder {
    public static final Factory Companion = new Factory(null);
    public static final int DEFAULT_SPACING = 8;
    private final PlaceholderItemBinding binding;
    private final Context context;

    public ItemListViewHolder2(Context context, PlaceholderItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.context = context;
        this.binding = binding;
    }

    public final void bind(LoadMorePlaceholder item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Removing views before adding means rebinding a recycled holder leaves exactly one
        // placeholder view in the container.
        this.binding.container.removeAllViews();
        // The shimmer is started again on every bind; this is the main difference from the
        // empty-state holder, which sets its shimmer to null.
        this.binding.shimmer.startShimmer();
        // The view is inflated with the binding root as the layout-params parent and attachToRoot
        // set to false, then added to the container by hand.
        this.binding.container.addView(LayoutInflater.from(this.context).inflate(item.getPlaceholderIdRes(), this.binding.getRoot(), false));
    }

    public static final class Factory {
        private Factory() {
        }

        public final ItemListViewHolder2 create(Context context, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            PlaceholderItemBinding binding = PlaceholderItemBinding.inflate(LayoutInflater.from(context), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
            return new ItemListViewHolder2(context, binding);
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
