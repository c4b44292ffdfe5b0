/*
 * RecyclerView adapter base whose items live in an AsyncListDiffer supplied by the subclass. Count
 * and lookup read the differ's current list, and setData submits a new list with an optional
 * callback. getDiffer must return the same differ each time, so that submitted lists are the ones
 * read back.
 */
package ui.common;

import app.ui.common2.ItemDiffCallback;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.social.DataItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ItemListAdapter<T extends DataItem, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    /**
     * Created once per adapter and exposed only through getDataHolder; the differ here does not
     * use it.
     */
    private final ItemDiffCallback<T> dataHolder = new ItemDiffCallback<>();

    @NotNull
    public abstract AsyncListDiffer<T> getDiffer();

    @Nullable
    public final DataItem getItemOrNull(int i) {
        // Out-of-range positions give null instead of throwing; with 3 items, -1 and 3 both return
        // null.
        if (i >= 0 && i < getItemCount()) {
            return getItem(i);
        }
        return null;
    }

    @NotNull
    public T getItem(int i) {
        // No bounds check here; an out-of-range position throws from the list.
        T item = getDiffer().getCurrentList().get(i);
        return item;
    }

    @Override
    public int getItemCount() {
        return getDiffer().getCurrentList().size();
    }

    public final void setData(List<? extends T> data, Function0<Unit> function0) {
        // The lambda runs once the differ has applied the new list. A null callback is allowed and
        // simply skipped.
        getDiffer().submitList((List<T>) (List) data, () -> {
            if (function0 != null)
                function0.invoke();
        });
    }

    /**
     * Bit 2 of the mask means the callback was omitted, so null is passed; mask 2 ignores whatever
     * function0 holds. A non-null last argument throws.
     */
    public static void setData$default(ItemListAdapter itemListAdapter, List list, Function0 function0, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setData");
        }
        itemListAdapter.setData(list, (i & 2) != 0 ? null : function0);
    }

    public ItemDiffCallback<T> getDataHolder() {
        return this.dataHolder;
    }
}
