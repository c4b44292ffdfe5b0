/*
 * RecyclerView holder for a placeholder row inflated from ExplorePlanPlaceholderBinding. The
 * companion Factory inflates the layout, fills in its item counts and label flag, and wraps the
 * binding in a holder.
 */
package app.ui.friends;

import app.databinding.ExplorePlanPlaceholderBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MemberViewHolder2 extends RecyclerView.ViewHolder {
    private final ExplorePlanPlaceholderBinding binding;

    /**
     * Single shared Factory instance, used as MemberViewHolder2.Companion.create(...).
     */
    public static final Factory Companion = new Factory(null);
    public static final int VIEW_TYPE = 8;

    public static final class Factory {
        private Factory() {

        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Inflates with attachToRoot false so the RecyclerView attaches the view itself.
         * currentItems, numberOfItems and showLabel are written into the binding once here, and
         * the holder has no method that changes them later.
         */
        public final MemberViewHolder2 create(Context context, ViewGroup viewGroup, int currentItems, int numberOfItems, boolean showLabel) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            ExplorePlanPlaceholderBinding inflate = ExplorePlanPlaceholderBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026(context), parent, false)");
            inflate.setCurrentItems(currentItems);
            inflate.setMaxItems(numberOfItems);
            inflate.setShowLabel(showLabel);
            return new MemberViewHolder2(inflate);
        }
    }

    public MemberViewHolder2(ExplorePlanPlaceholderBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");

        this.binding = binding;
    }
}
