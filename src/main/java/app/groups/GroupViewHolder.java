/*
 * Binds one group entry into an ItemGroupInChatBinding and routes taps to a GroupActionListener.
 * Companion.create inflates the layout without attaching it to the parent. bind accepts a
 * GroupItem, SuggestedGroup or SuggestedGroupItem, sets data, status and name text for each, and
 * installs a click handler that reports the chosen group.
 */
package app.groups;

import app.databinding.ItemGroupInChatBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.CompactNumbersKt;
import app.group2.GroupActionListener;
import app.ui.items.SuggestedGroupItem;

import co.pridalor.android.R;

import com.pridalor.core.model.group.SuggestedGroup;
import com.pridalor.core.model.items.GroupItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupViewHolder extends RecyclerView.ViewHolder {

	public static final Companion Companion = new Companion(null);
	public static final int spanCount = 8;

	private final Context context;
	private final ItemGroupInChatBinding binding;

	public GroupViewHolder(Context context, ItemGroupInChatBinding binding) {
		super(binding.getRoot());
		this.context = context;
		this.binding = binding;
	}

	public final void bind(Object item, GroupActionListener listener) {
		Intrinsics.checkNotNullParameter(item, "item");
		Intrinsics.checkNotNullParameter(listener, "listener");

		// setData receives the item whatever its type; for any type other than the three below,
		// only this runs, and texts and click handler from an earlier bind stay on a recycled
		// view.
		binding.setData(item);

		if (item instanceof GroupItem) {
			// The group name goes into the status slot, and the member-count label goes into the
			// name slot.
			binding.setStatus(((GroupItem) item).getName());
			// Count 0 shows add_members, 1 shows one_member, and any other count fills
			// members_count with formatCount(count, 0); for example 25 goes through formatCount
			// and is inserted into that string.
			binding.setName(((GroupItem) item).getMemberCount() != 0 ? ((GroupItem) item).getMemberCount() != 1 ? context.getString(R.string.members_count, CompactNumbersKt.formatCount(((GroupItem) item).getMemberCount(), 0)) : context.getString(R.string.one_member) : context.getString(R.string.add_members));
			itemView.setOnClickListener(view -> listener.onGroupItemSelected((GroupItem) item));
		} else if (item instanceof SuggestedGroup) {
			itemView.setOnClickListener(view -> listener.onSuggestedGroupSelected((SuggestedGroup) item));
			binding.setStatus(((SuggestedGroup) item).getIrlSuggestedGroup().getTitle());
			binding.setName(context.getString(R.string.add_members));
		} else if (item instanceof SuggestedGroupItem) {
			// Unwraps the item so the listener gets the same SuggestedGroup type as in the branch
			// above.
			itemView.setOnClickListener(view -> listener.onSuggestedGroupSelected(((SuggestedGroupItem) item).getSuggestedGroup()));
			binding.setStatus(((SuggestedGroupItem) item).getSuggestedGroup().getIrlSuggestedGroup().getTitle());
			binding.setName(context.getString(R.string.add_members));
		}
	}

	public static final class Companion {
		public final GroupViewHolder create(Context context, ViewGroup parent) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(parent, "parent");
			// Passing false leaves attaching the view to RecyclerView.
			ItemGroupInChatBinding binding = ItemGroupInChatBinding.inflate(LayoutInflater.from(context), parent, false);
			Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");

			return new GroupViewHolder(context, binding);
		}

		private Companion() {
		}

		public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
