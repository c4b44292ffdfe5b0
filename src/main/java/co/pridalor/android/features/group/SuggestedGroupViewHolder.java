/*
 * Binds one suggested-group row in a RecyclerView. Factory.create uses the Context only to get a
 * LayoutInflater, inflates the binding unattached and wraps it. The holder keeps just the binding.
 * bind sets the group held inside the suggested item and the shared action listener, so re-binding
 * a recycled holder replaces both values.
 */
package co.pridalor.android.features.group;

import app.databinding.SuggestedGroupItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.items.SuggestedGroupItem;

import app.group2.GroupActionListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestedGroupViewHolder extends RecyclerView.ViewHolder {
    public static final Factory Companion = new Factory(null);
    public static final int MAX_ITEMS = 8;
    private final SuggestedGroupItemBinding binding;

    public static final class Factory {

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Factory() {
        }

        /**
         * Unlike GroupViewHolder's factory, this one does not keep the Context, because bind needs
         * no resources.
         */
        public final SuggestedGroupViewHolder create(Context context, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            SuggestedGroupItemBinding binding = SuggestedGroupItemBinding.inflate(LayoutInflater.from(context), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
            return new SuggestedGroupViewHolder(binding);
        }
    }

    public SuggestedGroupViewHolder(SuggestedGroupItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Only the inner group reaches the layout, not the SuggestedGroupItem wrapper.
     */
    public final void bind(SuggestedGroupItem suggestedGroup, GroupActionListener listener) {
        Intrinsics.checkNotNullParameter(suggestedGroup, "suggestedGroup");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding.setGroup(suggestedGroup.getSuggestedGroup());
        this.binding.setViewModel(listener);
    }
}
