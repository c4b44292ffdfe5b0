/*
 * Wraps an inflated empty-member item layout as a RecyclerView row. The holder has no binding
 * logic of its own, and the shared FACTORY inflates the binding and hands its root view to the
 * holder.
 */
package co.pridalor.android.features.group.members;

import app.databinding.EmptyMemberGroupItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MemberViewHolder2 extends RecyclerView.ViewHolder {
    public static final Factory FACTORY = new Factory(null);

    public MemberViewHolder2(EmptyMemberGroupItemBinding emptyMemberGroupItemBinding) {
        super(emptyMemberGroupItemBinding.getRoot());
    }

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final MemberViewHolder2 create(Context context, ViewGroup viewGroup) {
            // attachToRoot is false so the RecyclerView adds the view itself, while viewGroup
            // still supplies the layout parameters.
            EmptyMemberGroupItemBinding binding = EmptyMemberGroupItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            return new MemberViewHolder2(binding);
        }
    }
}
