/*
 * Loads a friend's avatar into a single image view that is the layout's root. setFriend stores the
 * friend, sets bit 0x1 and requests a rebind. executeBindings passes the stored friend, null
 * included, to loadUserAvatar whenever that bit or the full-refresh bit is set.
 */
package app.databinding;

import android.view.View;

public class UserImageBinding extends app.databinding.CelebratorUserAvatarSmallItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 friend, 0x2 full refresh; -1 until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final com.pridalor.ui.widget.UserImageView avatarView;

    public UserImageBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // One slot, holding the root avatar view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private UserImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.avatarView = (com.pridalor.ui.widget.UserImageView) bindings[0];
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public void setFriend(@androidx.annotation.Nullable com.pridalor.core.model.user.Friend Friend) {
        this.friend = Friend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.pridalor.core.model.user.Friend friend = this.friend;

        // 0x3 is the friend bit plus the full-refresh bit, so the first pass after construction
        // (0x2) loads the avatar even before any friend is set.
        if ((dirtyFlags & 0x3L) != 0) {

            app.avatar2.ImageViewsKt.loadUserAvatar(this.avatarView, friend);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, so the friend arrives only through setFriend.
        return false;
    }
}
