/*
 * Binds a user card: a root ConstraintLayout holding a UserImageView avatar and a placeholder
 * ImageView. executeBindings loads the avatar from mValue and sets the placeholder from the
 * unboxed count. It also attaches a click listener to the root, whose handler onItemClick does
 * nothing. Dirty bits are 0x1 for the value, 0x2 for the count and 0x8 for a full rebind, read and
 * cleared under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.avatar2.ImageViewsKt;
import app.click.IndexedClickListener;

import com.pridalor.ui.databinding.BindingAdapterUtilsKt;
import com.pridalor.ui.widget.UserImageView;

@SuppressWarnings("unchecked")
public class UserCardBinding extends UserAvatarBinding implements IndexedClickListener.IndexedClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;
    public UserCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Empty, so the root's click listener leads to no action here.
     */
    @Override
    public final void onItemClick(int index, android.view.View view) {
    }

    @Override
    protected void executeBindings() {
        // dirty flags
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object value = mValue;
        Integer count = mCount;
        // Stays 0 unless the count bit or the full-rebind bit is set, and the same mask guards its
        // only use below; a null count also unboxes to 0.
        int countNonNullToPrimitive = 0;

        // start binding calls
        if ((dirtyFlags & 0xaL) != 0) {
countNonNullToPrimitive = ViewDataBinding.safeUnbox(count);
        }
        // 0x9 is the value bit 0x1 plus the full-rebind bit 0x8, and 0xa is the count bit 0x2 plus
        // 0x8. After invalidateAll leaves only 0x8, all three adapters run.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewsKt.loadUserAvatar(this.avatar, value);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapterUtilsKt.setSafeOnClick(this.rootLayout, clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewsKt.setPlaceholderImage(this.imageView, countNonNullToPrimitive, null);
        }
    }

    private UserCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (UserImageView) bindings[1]
        );
        // views
        this.avatar.setTag(null);
            // Slot 0 of the mapped array is the root, slot 1 the avatar handed to the superclass
            // and slot 2 the placeholder ImageView, matching the three slots requested from
            // mapBindings.
            this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
                this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);

        setRootTag(root);

        // listeners
        clickListener = new IndexedClickListener(this, 0x1);
        invalidateAll(); // bind all
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Rejects every variable id, so nothing can be set through setVariable.
        return false;
    }
}
