/*
 * Binds a list-screen section made of a search view, a shimmer placeholder, a list, a retry block
 * with error text and button, a frame, a swipe-refresh layout and a toolbar. Two Boolean
 * variables, loading and empty, drive the visibility of the frame and the toolbar. A full refresh
 * also tints the swipe-refresh progress. Setters set a dirty bit and request a rebind, and
 * executeBindings runs only the blocks whose masks match. invalidateAll sets 0x10 as the
 * full-refresh bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

public class ExploreSectionBinding2 extends ExplorePlanListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get array slots 4 to 9 here; slots 0 to 3
        // come from tagged views, which gives the array size of 10 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.localSearchView, 4);
        sViewsWithIds.put(R.id.mShimmer, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.mRetryV, 7);
        sViewsWithIds.put(R.id.mErrorTxt, 8);
        sViewsWithIds.put(R.id.mRetryBtn, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ExploreSectionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ExploreSectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, which onFieldChange sends
        // to onViewModelChanged.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.pridalor.ui.widget.IRLSearchView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clears the tags that mapBindings matched on, now that each view is stored in a field.
        this.frameLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public void setFragment(@Nullable co.pridalor.android.features.explore.detail.ExploreSectionFragment Fragment) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable co.pridalor.android.features.explore.detail.ExploreSectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((co.pridalor.android.features.explore.detail.ExploreSectionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true to report the change as handled; every other field
     * id returns false.
     */
    private boolean onViewModelChanged(co.pridalor.android.features.explore.detail.ExploreSectionViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 95 is the same id setVariable maps to setIsLoading.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(@Nullable Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isEmpty = this.mIsEmpty;
        Boolean isLoading = this.mIsLoading;
        boolean isEmptyGetValue = false;
        boolean isLoadingGetValue = false;

        // 0x14 is the empty bit (0x4) or the full refresh (0x10). Example: setIsLoading(true)
        // alone leaves 0x8, so only the 0x18 blocks run; the frame's visibility changes and the
        // toolbar keeps its last state.
        if ((dirtyFlags & 0x14L) != 0) {
            // read isEmpty
            isEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isEmpty);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // read isLoading
            isLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.frameLayout, isLoadingGetValue);
        }
        // Runs only on a full refresh, because no setter sets 0x10.
        if ((dirtyFlags & 0x10L) != 0) {
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setProgressBackgroundTint(this.swipeRefreshLayout, true);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The toolbar's visibility follows the empty flag, not the loading flag.
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.toolbar, isEmptyGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): isEmpty
        flag 3 (0x8L): isLoading
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for ids other than 95 and 97.
        boolean variableSet = true;
        if (95 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (97 == variableId) {
            setIsEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
