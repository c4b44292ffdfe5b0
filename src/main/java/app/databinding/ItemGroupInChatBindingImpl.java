/*
 * Binds three plain variables, data, status and name, to an avatar and two text views in a row
 * layout. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings snapshots the flags and updates only the views whose inputs changed: it passes
 * data to AvatarBinder and the two strings to their TextViews. The variables are not observed, so
 * onFieldChange does nothing and a new value must arrive through a setter or setVariable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.common.AvatarBinder;

public class ItemGroupInChatBindingImpl extends ItemGroupInChatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map: all four views are found by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemGroupInChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout, the avatar and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGroupInChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; only the avatar is exposed through the superclass, and the other
        // views stay private here.
        super(bindingComponent, root, 0
            , (com.pridalor.ui.widget.AvatarView) bindings[1]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in all three masks, so a full invalidation updates the avatar and
                // both texts.
                mDirtyFlags = 0x8L;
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
    public void setName(@Nullable java.lang.String name) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new value.
        this.mName = name;
        synchronized(this) {
            // Bit 0x4 feeds only the name text view (mask 0xc).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable java.lang.Object data) {
        // Any Object is accepted; its meaning is left to AvatarBinder.bind.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable java.lang.String status) {
        this.mStatus = status;
        synchronized(this) {
            // Bit 0x2 feeds only the status text view (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs after this point sets a fresh bit
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        // Fields are read after the snapshot, so a pass never applies a value older than its
        // flags.
        java.lang.Object data = this.mData;
        java.lang.String name = this.mName;
        java.lang.String status = this.mStatus;

        // 0x9 = 0x8 | 0x1: a full invalidation or a data change.
        if ((dirtyFlags & 0x9L) != 0) {

            AvatarBinder.bind(this.avatar, data);
        }
        // 0xa = 0x8 | 0x2: for example, after setStatus alone dirtyFlags is 0x2, so only this
        // branch runs.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, status);
        }
        // 0xc = 0x8 | 0x4: a full invalidation or a name change.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): status
        flag 2 (0x4L): name
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for any id other than 26, 62 and 72.
        boolean variableSet = true;
        if (26 == variableId) {
            // The String cast throws ClassCastException for a non-String value; setData takes any
            // object.
            setName((java.lang.String) variable);
        }
        else if (62 == variableId) {
            setData(variable);
        }
        else if (72 == variableId) {
            setStatus((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
