/*
 * Shows a title built from a count on a seen-by screen, next to a toolbar, shimmer layout and list
 * that are passed to the superclass. setCount, or setVariable with id 20, stores the count, raises
 * bit 0x2 and schedules a rebind. executeBindings then formats seen_by_template with the count and
 * sets the title. One observed field, the view model in local slot 0, can raise bit 0x1, but the
 * title is rebuilt only for the count bit and the invalidate bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.features.chat.messages.seen.SeenByUsersViewModel;

public class SeenByBinding extends SeenByUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views reached only by id go into slots 2 to 5. Slot 0 is the root contentLayout and slot
        // 1 is the title.
        sViewsWithIds.put(co.pridalor.android.R.id.toolbar, 2);
        sViewsWithIds.put(co.pridalor.android.R.id.divider, 3);
        sViewsWithIds.put(co.pridalor.android.R.id.mShimmer, 4);
        sViewsWithIds.put(co.pridalor.android.R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mTitle;

    public SeenByBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SeenByBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the view model that onFieldChange watches.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Slot 0 is the root LinearLayout. It is passed to the superclass as contentLayout and its
        // tag is then cleared here.
        this.contentLayout.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[1];
        this.mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit, and it is part of the 0x6 mask that rebuilds the
                // title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        // A null count is stored as given and later reaches getString as the format argument.
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 20 is the property id that setVariable maps to count.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the view model. Any other slot is ignored and reports no change.
                return onViewModelChanged((SeenByUsersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(SeenByUsersViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty. Returning true tells the base class that
            // a rebind is due.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = this.count;
        java.lang.String seenByText = null;

        // For example, with count 3 and bit 0x2 set this builds getString(seen_by_template, 3). A
        // pass with only 0x1 set skips it and leaves the title as it was.
        if (((dirtyFlags & 0x6L) != 0)) {
            // Uses the root view's context, so the template comes from the same resources as the
            // layout.
            seenByText = getRoot().getContext().getString(co.pridalor.android.R.string.seen_by_template, count);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, seenByText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): count
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 20 returns false and changes nothing.
        if (20 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
