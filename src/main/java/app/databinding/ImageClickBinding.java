/*
 * Concrete binding for a layout made of a single ImageView that serves as the root. It has no
 * variables. Its only work is to attach a click listener on the first binding pass after
 * invalidateAll. Clicks go to an IndexedClickListener created with this binding as handler and
 * index 1, and setSafeOnClick installs that listener on the image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.IndexedClickListener;

import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

public class ImageClickBinding extends BaseDataBinding implements IndexedClickListener.IndexedClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Null because the only view, in slot 0, is the root and needs no id lookup.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final ImageView imageView;
    @Nullable
    private final android.view.View.OnClickListener callback;
    /**
     * All bits are set at the start, so the binding is pending until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public ImageClickBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private ImageClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageView = (ImageView) bindings[0];
        this.imageView.setTag(null);
        this.setRootTag(root);
        // Created once here and reused on every rebind, so the image always receives the same
        // listener object.
        this.callback = new IndexedClickListener(this, 1);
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
            // Bit 0x2 is the one executeBindings tests before installing the click listener.
            dirtyFlags = 0x2L;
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
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes made during the pass are kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // No setter raises 0x2, so the listener is set only after construction or a later
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterUtilsKt.setSafeOnClick(this.imageView, this.callback);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View clickedView) {
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }
}
