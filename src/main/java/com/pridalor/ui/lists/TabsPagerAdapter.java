/*
 * Feeds a ViewPager2 one fragment per tab, taking the tabs from a list diffed off the main thread.
 * submitTabs hands a new list to the AsyncListDiffer, which compares it with the current one and
 * then notifies this adapter; the item count and getTabAt read only the list that the differ has
 * already applied. Every page fragment is built by its TabHolder from the same argument bundle
 * given to the constructor.
 */
package com.pridalor.ui.lists;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;
import java.util.Objects;

public final class TabsPagerAdapter extends FragmentStateAdapter {
	/**
	 * Tabs with equal labels count as the same item, so a relabelled tab is treated as removed and
	 * added again.
	 */
	private static final DiffUtil.ItemCallback<TabsFragment.TabHolder> DIFF_CALLBACK = new DiffUtil.ItemCallback<TabsFragment.TabHolder>() {
		@Override
		public boolean areItemsTheSame(@NonNull TabsFragment.TabHolder oldItem, @NonNull TabsFragment.TabHolder newItem) {
			return Objects.equals(newItem.getLabel(), oldItem.getLabel());
		}

		@Override
		public boolean areContentsTheSame(@NonNull TabsFragment.TabHolder oldItem, @NonNull TabsFragment.TabHolder newItem) {
			// Contents are compared with the holder's equals, so a change to any field it compares
			// marks the tab as changed.
			return Objects.equals(oldItem, newItem);
		}
	};
    private final AsyncListDiffer<TabsFragment.TabHolder> differ;
    private final Bundle args;

    public TabsPagerAdapter(@NonNull Fragment fragment, Bundle args) {
        super(fragment);
        this.args = args;
        // The differ sends its updates straight to this adapter.
        this.differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    }

    @Override
    public Fragment createFragment(int position) {
        // Each page gets the one shared bundle object that was passed to the constructor.
        return getTabAt(position).createFragment(this.args);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    public final TabsFragment.TabHolder getTabAt(int i) {
		List<TabsFragment.TabHolder> currentList = this.differ.getCurrentList();
		Object o = currentList.get(i);
        return (TabsFragment.TabHolder) o;
    }

    @SuppressWarnings("unchecked")
    public final void submitTabs(List<? extends TabsFragment.TabHolder> tabs) {
        // The diff runs in the background, so getItemCount and getTabAt still show the old list
        // until the result is applied.
        this.differ.submitList((List<TabsFragment.TabHolder>) tabs);
    }

    public static final class TabsPagerAdapterCompanion {
        private TabsPagerAdapterCompanion() {
        }
    }

    public static final TabsPagerAdapterCompanion Companion = new TabsPagerAdapterCompanion();
}
