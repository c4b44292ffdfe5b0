/*
 * Binds one group row in a RecyclerView. Factory.create inflates the row's binding without
 * attaching it to the parent and wraps it together with the Context. bind pushes the group, its
 * mute flag, the action listener and a text about upcoming invites onto the binding. The Context
 * is kept only so bind can look up string and plural resources.
 */
package co.pridalor.android.features.group;

import app.databinding.GroupItemBinding2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import com.pridalor.core.model.items.GroupItem;

import app.group2.GroupActionListener;

import app.mute.MuteUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public static final Factory Companion = new Factory(null);
    public static final int PREVIEW_COUNT = 8;
    private final GroupItemBinding2 binding;
    private final Context context;

    public static final class Factory {

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Factory() {
        }

        public final GroupViewHolder create(Context context, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            GroupItemBinding2 binding = GroupItemBinding2.inflate(LayoutInflater.from(context), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
            return new GroupViewHolder(context, binding);
        }
    }

    /**
     * The binding's root view becomes this holder's itemView.
     */
    public GroupViewHolder(Context context, GroupItemBinding2 binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.context = context;
        this.binding = binding;
    }

    public final void bind(GroupItem group, GroupActionListener listener) {
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding.setItem(group);
        // The flag shown on the row is whether the group's pivot is muted, according to MuteUtils.
        this.binding.setFlag(MuteUtils.isMuted(group.getPivot()));
        this.binding.setViewModel(listener);
        // With 0 upcoming invites the row shows the no_upcoming_events string. With 3, the plural
        // resource is chosen for quantity 3, and 3 is also passed as its format argument.
        this.binding.setName(group.getUpcomingInvites().size() == 0 ? this.context.getString(R.string.no_upcoming_events) : this.context.getResources().getQuantityString(R.plurals.upcoming_events_plural, group.getUpcomingInvites().size(), Integer.valueOf(group.getUpcomingInvites().size())));
    }

}
