/*
 * Wraps an inflated NewMessageIndicatorItemBinding in a RecyclerView view holder. The companion's
 * create method inflates the layout from the parent's context and returns the holder.
 */
package app.ui.members;

import app.databinding.NewMessageIndicatorItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MemberBindingViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion(null);

    public MemberBindingViewHolder(NewMessageIndicatorItemBinding binding) {
        // binding.getRoot() is evaluated in the super call before the null check below, so a null
        // binding fails at that call.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static MemberBindingViewHolder create(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // Passing false for attachToRoot keeps the view out of the parent, because
            // RecyclerView attaches it itself. The parent still supplies the layout params.
            NewMessageIndicatorItemBinding binding = NewMessageIndicatorItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            return new MemberBindingViewHolder(binding);
        }
    }
}
