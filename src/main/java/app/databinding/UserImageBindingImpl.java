/*
 * Binds an avatar layout whose only view, the root, is a UserImageView, from two variables: avatar
 * data and an integer id. Each setter sets its own dirty bit and requests a rebind.
 * executeBindings takes and clears the bits and, depending on which are set, resizes the view from
 * the integer, reloads the avatar from the data, or both.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.avatar2.ImageViewsKt;

@SuppressWarnings("unchecked")
public class UserImageBindingImpl extends AvatarItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id, so the single bindings slot is filled by the root alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.pridalor.ui.widget.UserImageView avatar;

    private long mDirtyFlags = -1L;

    public UserImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 sizes the bindings array for slot 0, the avatar view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private UserImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the superclass, and a local field count of 0 means nothing is
        // observed.
        super(bindingComponent, root, 0
            );
        this.avatar = (com.pridalor.ui.widget.UserImageView) bindings[0];
        this.avatar.setTag(null);
        setRootTag(root);
        // Marks a full bind so that the first pass both sizes the view and loads the avatar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-bind bit 0x4, which both masks in executeBindings include.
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
    public void setAvatarData(@Nullable java.lang.Object AvatarData) {
        // Bit 0x1 triggers only the avatar load. 112 is the id setVariable routes here.
        this.mAvatarData = AvatarData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setAvatarId(@Nullable java.lang.Integer AvatarId) {
        // Bit 0x2 triggers only the resize. 98 is the id setVariable routes here.
        this.mAvatarId = AvatarId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation, so nothing here requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so that a setter called during this
            // pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object viewModelAvatar = mAvatarData;
        java.lang.Integer viewModelAvatarId = mAvatarId;
        int viewModelAvatarIdOnePillSizeOnePillSize = 0;

        // 0x6 is 0x4 | 0x2. A null Integer leaves the size at 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModelAvatarId != null) {
                    // read avatarId
                    viewModelAvatarIdOnePillSizeOnePillSize = viewModelAvatarId.intValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same value sets both height and width, so the view stays square. For example,
            // setAvatarId(48) followed by a bind passes 48 to both calls.
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setHeight(this.avatar, viewModelAvatarIdOnePillSizeOnePillSize);
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setWidth(this.avatar, viewModelAvatarIdOnePillSizeOnePillSize);
        }
        // 0x5 is 0x4 | 0x1, so setAvatarId alone does not reload the image. The data is passed as
        // is, even when null.
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewsKt.loadUserAvatar(this.avatar, viewModelAvatar);
        }
    }
    /* dirty flags
        0x1L: avatarData
        0x2L: avatarId
        0x4L: all bindings
    */

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only ids 112 and 98 are accepted. The data is passed without a cast, while the id must
        // be an Integer or the cast throws.
        boolean variableSet = true;
        if (112 == variableId) {
            setAvatarData(variable);
        }
        else if (98 == variableId) {
            setAvatarId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
