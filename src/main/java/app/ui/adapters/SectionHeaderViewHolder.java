/*
 * Centered section header row: create inflates the layout, and bind copies a HeaderItem's two
 * strings into the binding.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CenterHeaderSectionBinding;

import app.ui.items.HeaderItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public static final Factory Companion = new Factory(null);
    public static final int DEFAULT_SPACING = 8;
    private final CenterHeaderSectionBinding binding;

    public SectionHeaderViewHolder(CenterHeaderSectionBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Only data itself is null-checked; its title and message are passed on without checks.
     */
    public final void bind(HeaderItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The fields cross over: the item's title goes to the binding's subtitle and its message
        // to the binding's title, so swapping these lines changes which text shows where.
        this.binding.setSubtitle(data.getTitle());
        this.binding.setTitle(data.getMessage());
    }

    public static final class Factory {
        private Factory() {
        }

        public final SectionHeaderViewHolder create(Context context, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            CenterHeaderSectionBinding binding = CenterHeaderSectionBinding.inflate(LayoutInflater.from(context), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
            return new SectionHeaderViewHolder(binding);
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
