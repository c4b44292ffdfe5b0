/*
 * RecyclerView adapter that shows a mixed list of group objects through GroupViewHolder.
 * submitItems stores the listener and hands the list to an AsyncListDiffer, which compares old and
 * new lists with diffCallback on a background thread and then dispatches updates to this adapter.
 * Binding and counting read the differ's current list, so positions match what has been
 * dispatched.
 */
package app.groups;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalor.core.model.items.GroupItem;

import app.social.DataItem;

import java.util.List;

import app.group2.GroupActionListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupsAdapter extends RecyclerView.Adapter<GroupViewHolder> {

	public static final Companion Companion = new Companion(null);
	public static final int spanCount = 8;

	private final Context context;
	private final AsyncListDiffer<Object> differ;
	/**
	 * Null until the first submitItems call; while it is null the differ's list is empty, so no
	 * holder is bound with it.
	 */
	private GroupActionListener listener;

	public GroupsAdapter(Context context) {
		this.context = context;
		this.differ = new AsyncListDiffer<>(this, diffCallback);
	}

	@Override
	public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return GroupViewHolder.Companion.create(context, parent);
	}

	@Override
	public void onBindViewHolder(GroupViewHolder holder, int position) {
		Object item = differ.getCurrentList().get(position);
		holder.bind(item, listener);
	}

	@Override
	public int getItemCount() {
		return differ.getCurrentList().size();
	}

	public final void submitItems(List<? extends Object> list, GroupActionListener listener) {
		// Set before submitting, so holders bound after this diff get the new listener.
		this.listener = listener;
		// The differ keeps this list and compares against it later, so callers should not change
		// it after submission.
		differ.submitList((List<Object>) list);
	}

	private static final DiffUtil.ItemCallback<Object> diffCallback = new DiffUtil.ItemCallback<Object>() {
		@Override
		public boolean areContentsTheSame(Object oldItem, Object newItem) {
			// Only GroupItem content is compared via isSameContent; any other type counts as
			// unchanged once its item matches, so changes inside it do not rebind.
			boolean res = true;

			if (oldItem instanceof GroupItem) {
				res = ((GroupItem) oldItem).isSameContent((GroupItem) newItem);
			}
			return res;
		}

		@Override
		public boolean areItemsTheSame(Object oldItem, Object newItem) {
			boolean res = false;
			// Two DataItems match on hasSameContent or equality; an old DataItem never matches a
			// non-DataItem; any other pair matches only on equality.
			if (oldItem instanceof DataItem) {
				if (newItem instanceof DataItem) {
					DataItem first = (DataItem) oldItem;
					DataItem second = (DataItem) newItem;

					res = first.hasSameContent(second) || Intrinsics.areEqual(oldItem, newItem);
				}
			} else {
				res = Intrinsics.areEqual(oldItem, newItem);
			}
			return res;
		}
	};

	public static final class Companion {
		private Companion() {
		}

		public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
