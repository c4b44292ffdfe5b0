/*
 * Binds a card layout with one button and sends button clicks to the AddCalendarListener held in
 * mItem when the click happens. A dirty-flag word, guarded by the binding's lock, records pending
 * work. setItem and invalidateAll set bits and request a rebind, and executeBindings reads and
 * clears them. Nothing is bound from the item itself; it is only read when a click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.AddCalendarListener;
import app.click.IndexedClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Card with one button whose clicks go to the current AddCalendarListener. Dirty bits: 0x1 item, 0x2 full
 * rebind.
 */
@SuppressWarnings("unchecked")
public class CardButtonBinding extends EmptySyncedCalendarBinding implements IndexedClickListener.IndexedClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final View.OnClickListener clickListener;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first binding pass
     * even if nothing has been set.
     */
    private long mDirtyFlags = -1L;
    public CardButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags, leaving only the full-rebind bit that
        // executeBindings checks before attaching the click listener.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * A null item makes the click a no-op, and an item set after binding takes effect without
     * another rebind.
     */
    @Override
    public final void onItemClick(int index, android.view.View view) {
        AddCalendarListener item = mItem;
        Boolean itemIsNonNull = item != null;
        if (itemIsNonNull) {
            item.onAddCalendarClicked();
        }
    }

    @Override
    public void setItem(@Nullable AddCalendarListener item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        } // end synchronized
        // Uses the same variable id that setVariable maps to setItem.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // dirty flags
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a setter that runs during the pass
            // marks work for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // start binding calls
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
    }

    private CardButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
        );
        // views
        this.button.setTag(null);
            // Slot 0 of the mapped array is the card root and slot 1 the button handed to the
            // superclass, matching the two slots requested from mapBindings.
            this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);

        setRootTag(root);

        // listeners
        clickListener = new IndexedClickListener(this, 0x1);
        // Comes after clickListener is assigned, so the full-rebind pass has a listener to attach.
        invalidateAll(); // bind all
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (66 == variableId) {
            setItem((AddCalendarListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
