/*
 * Group header row with a required title and an optional second text, both written straight into
 * the data binding.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GroupHeaderItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TitleTextViewHolder extends RecyclerView.ViewHolder {
    public static final Factory Companion = new Factory(null);
    public static final int DEFAULT_SPACING = 8;
    private final GroupHeaderItemBinding binding;

    public TitleTextViewHolder(GroupHeaderItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "title");
        // The names cross: the title goes to the binding's secondText and the optional str2 to
        // firstText, so a missing str2 sets firstText to null.
        this.binding.setSecondText(str);
        this.binding.setFirstText(str2);
    }

    /**
     * Helper for calls that omit the second argument, where bit 2 of the mask marks it as omitted.
     * With mask 2, str2 becomes null before bind runs; with mask 0, the passed value is kept. The
     * last argument is ignored.
     */
    public static void bind$default(TitleTextViewHolder titleTextViewHolder, String str, String str2, int i, Object obj) {
        if ((i & 2) != 0) {
            str2 = null;
        }
        titleTextViewHolder.bind(str, str2);
    }

    public static final class Factory {
        private Factory() {
        }

        public final TitleTextViewHolder create(Context context, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            GroupHeaderItemBinding binding = GroupHeaderItemBinding.inflate(LayoutInflater.from(context), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
            return new TitleTextViewHolder(binding);
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
