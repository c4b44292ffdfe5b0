/*
 * Data-binding implementation for a home screen layout that declares no bindable variables, so
 * setVariable accepts none. The constructor maps the view tree into an array, passes the views to
 * the base class, binds the two included layouts when present, and calls invalidateAll. That sets
 * the single dirty bit, and the next executeBindings pass applies a progress tint to
 * refreshLayout; within this class only invalidateAll sets that bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

import app.avatar2.ButtonTextBinding;

public class HomeFragmentBinding extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final RootLayoutBinding toolbarBinding;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass runs.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Views with these ids are found by id and stored at the given array slots; slots 0 to 3
        // are the tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.retryView, 4);
        sViewsWithIds.put(R.id.toolbarHome, 5);
        sViewsWithIds.put(R.id.mTitleTxt, 6);
        sViewsWithIds.put(R.id.mExpandIcon, 7);
        sViewsWithIds.put(R.id.mCalendarView, 8);
        sViewsWithIds.put(R.id.mCalendarPadding, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.mLoadingV, 11);
        sViewsWithIds.put(R.id.scrollToTopButton, 12);
    }

    public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the views array, covering slots 0 through 12 used in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
            }
            requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a request made during the pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterUtilsKt.setProgressBackgroundTint(this.refreshLayout, true);
        }
    }

    private HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[]bindings) {
        super(bindingComponent, root, 0, (android.widget.Space) bindings[9], (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[8], (com.pridalor.ui.widget.ExpandIconView) bindings[7], (com.airbnb.lottie.LottieAnimationView) bindings[11], (com.facebook.shimmer.ShimmerFrameLayout) bindings[2], (android.widget.TextView) bindings[6], (co.pridalor.android.view_objects.recyclerview.LoadMoreRecyclerView) bindings[10], bindings[4] != null ? ButtonTextBinding.bind((android.view.View) bindings[4]) : null, (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[12], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1], (androidx.appcompat.widget.Toolbar) bindings[5])
        ;
        // Clears the tag the layout put on each tagged view once it has been mapped into the
        // array.
        this.shimmerLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 here and slot 4 in the super call hold included layouts; each is wrapped in its
        // own binding when the view exists and left null otherwise.
        this.toolbarBinding = bindings[3] != null ? RootLayoutBinding.bind((android.view.View) bindings[3]) : null;
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }
}
