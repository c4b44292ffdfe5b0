/*
 * Binds one avatar row: a user item drives the avatar view and the name text, and a Boolean drives
 * the selected look of a separate image. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings later takes the dirty bits and refreshes only the views whose
 * bits were set. Bit 0x1 belongs to the selection flag and 0x2 to the user. 0x4 is the full
 * refresh that invalidateAll sets, so the first pass updates every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.common.AvatarBinder;

public class AvatarItemBinding2 extends InternalShareItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView avatarImage;

    public AvatarItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array; with no ids table, slots 0 to 3 are filled from
        // the layout's tagged views, and the private constructor reads them at those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AvatarItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pridalor.ui.widget.AvatarView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings matched on, once each view has been
        // stored.
        this.avatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, and both masks in executeBindings include it, so the first pass
        // binds the selection state and the user.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any single-variable bits, because 0x4 already
                // covers every block.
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
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 60, that setVariable dispatches on, so observers of this binding learn
        // which variable changed.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable app.social.DataItem User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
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
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets a new bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = this.mIsSelected;
        app.social.DataItem user = this.mUser;
        boolean isSelectedGetValue = false;

        // 0x5 is the selection bit or the full refresh. Example: after only setUser, dirtyFlags is
        // 0x2, so this mask misses and the avatar image keeps its state, while 0x6 below matches.
        if ((dirtyFlags & 0x5L) != 0) {
            // read isSelected
            isSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setSelectedState(this.avatarImage, isSelectedGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            AvatarBinder.bind(this.avatar, user);
            com.pridalor.ui.databinding.TextViewKt.setItemName(this.nameText, user);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for any id other than 60 or 62, which tells the caller this layout has no
        // such variable.
        boolean variableSet = true;
        if (60 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (62 == variableId) {
            setUser((app.social.DataItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
