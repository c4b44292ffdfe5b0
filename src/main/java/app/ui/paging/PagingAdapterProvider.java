/*
 * Supplies the parts of a paged DataItem list: the paging adapter, a load-state adapter, an item
 * decoration built from a Context, an ItemAnimator returned by createLayoutManager, and a span
 * count.
 */
package app.ui.paging;

import android.content.Context;

import androidx.paging.LoadStateAdapter;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.social.DataItem;

import org.jetbrains.annotations.NotNull;

public interface PagingAdapterProvider {

    @NotNull
    PagingDataAdapter<DataItem, RecyclerView.ViewHolder> createAdapter();

    @NotNull
    LoadStateAdapter<RecyclerView.ViewHolder> createLoadStateAdapter();

    @NotNull
    RecyclerView.ItemDecoration createItemDecoration(@NotNull Context context);

    @NotNull
    RecyclerView.ItemAnimator createLayoutManager();

    int getSpanCount();
}
