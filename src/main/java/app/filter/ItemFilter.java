package app.filter;

import app.social.DataItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The items that a person has picked in a list: record adds or removes one, accept tells whether
 * an item is among them (same content), and the selection is observed through selectionFlow.
 */
public class ItemFilter<T extends DataItem> {
    private final MutableStateFlow<List<T>> selection;

    public ItemFilter(List<T> items) {
        this.selection = StateFlowKt.MutableStateFlow(items != null ? items : Collections.<T>emptyList());
    }

    // Default-argument bridge: bit 1 of mask leaves the first selection empty.
    public ItemFilter(List<T> items, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : items);
    }

    public final List<T> getItems() {
        return selection.getValue();
    }

    public boolean accept(T item) {
        return indexOf(item) >= 0;
    }

    public final StateFlow<List<T>> selectionFlow() {
        return selection;
    }

    public final void record(T item, boolean checked) {
        List<T> items = new ArrayList<>(getItems());
        int index = indexOf(item);
        if (index >= 0) {
            items.remove(index);
        }
        if (checked) {
            items.add(item);
        }
        selection.setValue(items);
    }

    // Starts the selection again from the given items, or empty.
    public final void clean(List<? extends T> items) {
        selection.setValue(items != null ? new ArrayList<T>(items) : Collections.<T>emptyList());
    }

    private int indexOf(T item) {
        List<T> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).hasSameContent(item)) {
                return i;
            }
        }
        return -1;
    }
}
