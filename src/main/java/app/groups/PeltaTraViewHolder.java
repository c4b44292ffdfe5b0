/*
 * Row holder for a nested list of groups with a view-all button. bind wires the button to
 * onClickViewAll and creates a GroupsAdapter with a horizontal LinearLayoutManager only when the
 * nested RecyclerView lacks one. It then submits the row's groups and listener. Reusing the
 * adapter across rebinds lets its differ update only the changed entries.
 */
package app.groups;

import app.databinding.ItemGroupsListBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.group2.GroupActionListener;
import app.ui.items.GroupsListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PeltaTraViewHolder extends RecyclerView.ViewHolder {

	public static final Companion Companion = new Companion(null);
	public static final int spanCount = 8;

	private final Context context;
	private final ItemGroupsListBinding binding;

	public PeltaTraViewHolder(Context context, ItemGroupsListBinding binding) {
		super(binding.getRoot());
		this.context = context;
		this.binding = binding;
	}

	public final void bind(GroupsListItem groups, GroupActionListener listener, final Function0<Unit> onClickViewAll) {
		Intrinsics.checkNotNullParameter(groups, "groups");
		Intrinsics.checkNotNullParameter(listener, "listener");
		Intrinsics.checkNotNullParameter(onClickViewAll, "onClickViewAll");

		// Replaced on every bind, so a recycled holder calls the callback of the row it shows now.
		binding.includedBinding.viewAllButton.setOnClickListener(view -> onClickViewAll.invoke());

		RecyclerView.Adapter adapter = binding.groupsList.getAdapter();

		// The layout manager is set only with a new adapter, so a reused adapter keeps the
		// horizontal manager set earlier.
		if (adapter == null || !(adapter instanceof GroupsAdapter)) {
			adapter = new GroupsAdapter(context);
			binding.groupsList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
			binding.groupsList.setAdapter(adapter);
		}
		((GroupsAdapter) adapter).submitItems(groups.getGroups(), listener);
	}

	public static final class Companion {
		/**
		 * Inflates the row without attaching it; RecyclerView attaches the returned holder's view.
		 */
		public static PeltaTraViewHolder create(Context context, ViewGroup parent) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(parent, "parent");
			ItemGroupsListBinding binding = ItemGroupsListBinding.inflate(LayoutInflater.from(context), parent, false);
			Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");

			return new PeltaTraViewHolder(context, binding);
		}

		private Companion() {
		}

		public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
