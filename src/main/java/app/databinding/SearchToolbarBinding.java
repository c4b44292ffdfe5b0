/*
 * Concrete binding for a layout whose LinearLayout root holds a toolbar, a search view, a shimmer
 * layout, a RecyclerView, a bottom FrameLayout and a button, all handed up to
 * SelectFriendsFragmentBinding. It declares no variables, so setVariable rejects every id and
 * executeBindings only clears the dirty state. Its job is to find the six views by id at
 * construction and mark the binding pending until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.widget.IRLSearchView;

public class SearchToolbarBinding extends SelectFriendsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    @NonNull
    private final LinearLayout root;
    private long dirtyFlags = -1L;

    static {
        // Each id gets a slot in the seven-entry array from mapBindings. Slot 0 is the root, and
        // slots 1 to 6 follow the order here.
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.searchView, 2);
        VIEWS_WITH_IDS.put(R.id.mShimmer, 3);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 4);
        VIEWS_WITH_IDS.put(R.id.mBottomV, 5);
        VIEWS_WITH_IDS.put(R.id.mSentBtn, 6);
    }

    public SearchToolbarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private SearchToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, not slot order: bottom layout (5),
        // button (6), shimmer (3), list (4), search view (2), toolbar (1).
        super(
                bindingComponent,
                root,
                0,
                (FrameLayout) bindings[5],
                (MaterialButton) bindings[6],
                (ShimmerFrameLayout) bindings[3],
                (RecyclerView) bindings[4],
                (IRLSearchView) bindings[2],
                (Toolbar) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        // Clears the root's tag, then stores this binding on the root through setRootTag.
        this.root.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since only invalidateAll marks this binding dirty.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no views to update. Clearing the flags makes hasPendingBindings return
            // false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }
}
