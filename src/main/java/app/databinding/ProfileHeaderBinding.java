/*
 * Data binding for a profile header layout that fills the fields declared by
 * GroupSingleItemBinding and pushes group, label, index and subtitle values into its views. Each
 * setter stores a value, sets its bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes the flags and clears them under the lock, then updates only the views whose inputs
 * changed. invalidateAll sets a separate bit that every mask checks, so a full pass writes all the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.widget.AvatarView;

import app.social.DataItem;
import app.ui.common.AvatarBinder;

public class ProfileHeaderBinding extends GroupSingleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // actionButton has no binding expression but still needs a slot, index 5, so that
        // mapBindings stores it for the constructor.
        sViewsWithIds.put(R.id.actionButton, 5);
    }

    private long mDirtyFlags = -1L;

    public ProfileHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array indexed the way the casts in the next constructor
        // expect, with index 0 holding the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matters: 5 is the action button, 1 the avatar view, 4 the subtitle, 0 the
        // root layout, 2 the avatar image and 3 the name text. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (AvatarView) bindings[1]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tags that identified the bound views during mapping. setRootTag then marks
        // the root so the binding can be retrieved from the view.
        this.avatarView.setTag(null);
        this.subtitleText.setTag(null);
        this.layout.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // Any set bit counts as pending, including the initial -1L before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
                // This replaces the flags rather than ORing into them, so bits set earlier are
                // dropped; 0x10 already covers every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so nothing can report a change
        // here.
        return false;
    }

    @Override
    public void setGroup(@Nullable DataItem group) {
        this.mGroup = group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 62 is the variable ID that setVariable routes to setGroup. Its listeners are notified
        // before the rebind is scheduled.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setIndex(@Nullable Integer index) {
        this.mIndex = index;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.mLabel = label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter call that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataItem group = this.mGroup;
        String label = this.mLabel;
        Integer index = this.mIndex;
        String subtitle = this.mTitle;
        int androidxDatabindingViewDataBindingSafeUnboxIndex = 0;

        // For example, setIndex(null) sets 0x4, and 0x4 & 0x14 is non-zero, so safeUnbox turns the
        // null into 0 and resource ID 0 is passed to setImageResource below.
        if ((dirtyFlags & 0x14L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(index)
            androidxDatabindingViewDataBindingSafeUnboxIndex = ViewDataBinding.safeUnbox(index);
        }
        // Bit 0x1 comes from setGroup, and AvatarBinder receives the group even when it is null.
        if ((dirtyFlags & 0x11L) != 0) {
            AvatarBinder.bind(this.avatarView, group);
        }
        // subtitleText is written from mTitle only when bit 0x8 or the full-rebind bit 0x10 is
        // set. In this class only invalidateAll's 0x10 triggers it.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.avatarImage.setImageResource(androidxDatabindingViewDataBindingSafeUnboxIndex);
        }
        // Bit 0x2 comes from setLabel. After setLabel alone dirtyFlags is 0x2, so only nameText is
        // rewritten in the whole pass.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, label);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // An unknown ID returns false, so callers can tell that the variable does not belong to
        // this layout.
        if (62 == variableId) {
            setGroup((DataItem) variable);
        }
        else if (83 == variableId) {
            setIndex((Integer) variable);
        }
        else if (108 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
