/*
 * Row that shows one text label tied to an OnActionClickListener; bind passes both into the
 * layout's binding variables.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ViewMoreItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TextActionViewHolder extends RecyclerView.ViewHolder {
    public static final Factory Companion = new Factory(null);
    public static final int DEFAULT_SPACING = 8;
    private final ViewMoreItemBinding binding;

    public TextActionViewHolder(ViewMoreItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(String str, OnActionClickListener onActionClickListener) {
        // Both arguments are checked before any binding change, so a null text or listener throws
        // and leaves the previous label and item in place.
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(onActionClickListener, "listener");
        this.binding.setLabel(str);
        // The listener object itself is set as the binding's item, not a wrapper, so the layout
        // works against the OnActionClickListener interface.
        this.binding.setItem(onActionClickListener);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * context is only null-checked and used to get the inflater; the holder keeps only the
         * binding.
         */
        public final TextActionViewHolder create(Context context, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            ViewMoreItemBinding binding = ViewMoreItemBinding.inflate(LayoutInflater.from(context), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
            return new TextActionViewHolder(binding);
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
