/*
 * Binds a sheet that places a toolbar over a fragment container. The toolbar's navigation click
 * dismisses the current listener dialog, and the count sets the container's height. A lock-guarded
 * dirty-flag word tracks pending work: 0x1 presenter changed, 0x2 listener, 0x4 count, 0x8 full
 * rebind. setListener, setCount and presenter change notices set bits and request a rebind, and
 * executeBindings reads and clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.click.IndexedClickListener;
import app.invite.dialog.SelectFriendsBottomDialog;
import app.invite.dialog.SelectFriendsViewModel2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

@SuppressWarnings("unchecked")
public class ToolbarSheetBinding extends ContainerToolbarBinding implements IndexedClickListener.IndexedClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View.OnClickListener navigationClickListener;

    /**
     * All bits are set at the start, so a binding is pending before the first pass.
     */
    private long mDirtyFlags = -1L;
    public ToolbarSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Only a whole-object change marks the presenter bit and reports the change as handled; a
     * change to a single property returns false.
     */
    private boolean onChangePresenter(SelectFriendsViewModel2 presenter, int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            } // end synchronized
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with just the full-rebind bit. Both masks in executeBindings (0xc
            // and 0x8) include that bit, so the height and the navigation listener are both set
            // again.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field 0 is the presenter; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((SelectFriendsViewModel2) variable, fieldId);
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable SelectFriendsViewModel2 presenter) {
        // Only stores the presenter; unlike the other setters it sets no dirty bit and requests no
        // rebind.
        mPresenter = presenter;
    }

    @Override
    public void setListener(@Nullable SelectFriendsBottomDialog listener) {
        mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        } // end synchronized
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, android.view.View view) {
        // Read at click time, so with no listener set, clicking the navigation icon does nothing.
        // The assignment compiles because SelectFriendsBottomDialog is a
        // BottomSheetDialogFragment.
        BottomSheetDialogFragment dialog = mListener;
        Boolean listenerIsNonNull = dialog != null;
        if (listenerIsNonNull) {
            dialog.dismiss();
        }
    }

    @Override
    public void setCount(@Nullable Integer count) {
        mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        } // end synchronized
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // dirty flags
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = mCount;

        // start binding calls
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapterUtilsKt.setHeight(this.container, ViewDataBinding.safeUnbox(count));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.toolbar.setNavigationOnClickListener(navigationClickListener);
        }
    }

    private ToolbarSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
                , (FragmentContainerView) bindings[2]
                , (Toolbar) bindings[1]
        );
        // views
        this.container.setTag(null);
            // Slot 0 of the mapped array is the root LinearLayout, slot 1 the toolbar and slot 2
            // the container, matching the three slots requested from mapBindings.
            this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);

        setRootTag(root);

        // listeners
        navigationClickListener = new IndexedClickListener(this, 0x1);
        // Follows the listener assignment, so the full-rebind pass has a navigation listener to
        // attach.
        invalidateAll(); // bind all
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the listener and count are accepted by id; the presenter has no id here and must go
        // through setPresenter.
        if (33 == variableId) {
            setListener((SelectFriendsBottomDialog) variable);
        }
        else if (43 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
