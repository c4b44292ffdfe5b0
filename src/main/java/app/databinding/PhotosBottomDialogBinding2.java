/*
 * Binds the photos bottom dialog layout. It maps a scroll view root, a button and two lists, and
 * its only bound behaviour is a click listener on the button that calls back into the fragment.
 * Changes reach dirtyFlags from setFragment, from view model field notifications routed through
 * onFieldChange, and from invalidateAll; executeBindings then takes and clears the flags under the
 * object lock. Clicks go through an IndexedClickListener that forwards to onItemClick, which reads
 * the current fragment at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.click.IndexedClickListener;

import co.pridalor.android.R;
import co.pridalor.android.features.createinvite.photo.dialog.PhotosBottomDialogFragment;
import co.pridalor.android.features.createinvite.photo.dialog.PhotosBottomDialogViewModel;

import com.google.android.material.button.MaterialButton;

public class PhotosBottomDialogBinding2 extends PhotosBottomDialogBinding implements IndexedClickListener.IndexedClickHandler {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private final View.OnClickListener clickListener;
    private long dirtyFlags;
    private final androidx.core.widget.NestedScrollView mboundView0;
    private final com.google.android.material.button.MaterialButton mboundView1;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // The two lists are mapped by id into slots 2 and 3 and handed to the base class; slots 0
        // and 1 are the root and the button.
        viewIds.put(R.id.mFilterRV, 2);
        viewIds.put(R.id.mRecentPhotosRV, 3);
    }

    public PhotosBottomDialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private PhotosBottomDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the view model, which onFieldChange routes to onChangeViewModel.
        super(bindingComponent, root, 1, (RecyclerView) bindings[2], (RecyclerView) bindings[3]);
        this.dirtyFlags = -1;
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The listener is built once, after the views are mapped, and the same instance is
        // reattached on every full rebind.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit. executeBindings attaches the click listener only when this bit is set,
            // so on the first pass and after each call of invalidateAll.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PhotosBottomDialogViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(PhotosBottomDialogViewModel ViewModel, int fieldId) {
        // Returning true for field id 0 tells the base class that the binding is now dirty. Any
        // other field id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(PhotosBottomDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PhotosBottomDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-rebind bit attaches the listener. A call of setFragment alone sets bit 2,
        // and 2 & 4 is 0, so that pass changes no view.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView1.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Because the field is read at click time, a fragment set later is used by the next click
        // without a rebind. While no fragment is set, a click does nothing.
        PhotosBottomDialogFragment fragment = this.mFragment;
        if (fragment != null) {
            fragment.viewAllRecentPhotos();
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 33 is accepted, and it maps to setFragment; every other id returns false.
        if (33 == variableId) {
            setFragment((PhotosBottomDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
