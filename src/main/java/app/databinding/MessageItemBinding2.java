/*
 * Data-binding implementation of a list cell that shows an avatar, a title, a subtitle and a
 * checkbox. Each setter except setType stores its value in the base-class field, sets its own
 * dirty bit, notifies its property id and asks for a rebind. executeBindings then copies and
 * clears the flags and updates only the views whose bit, or the full-rebind bit 0x20, is set.
 * setVariable routes the four property ids to those same setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.pridalor.android.R;

import app.social.DataItem;

public class MessageItemBinding2 extends CellGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 group, 0x4 subtitle, 0x8 title, 0x10 selected, 0x20 everything; starting at -1
     * marks all of them pending.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // bottomStatusIcon and scopeItemImg, slots 5 and 6, are found by id; slots 0 to 4 come
        // from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomStatusIcon, 5);
        sViewsWithIds.put(R.id.scopeItemImg, 6);
    }

    public MessageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setType ( int Type){
        this.mType = Type;
    }

    @Override
    public void setGroup ( @Nullable DataItem group){
        this.mGroup = group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row are applied in one pass.
        super.requestRebind();
    }

    @Override
    public void setTitle (@Nullable String title){
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setSelected ( @Nullable Boolean selected){
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setSubtitle (@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings () {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll () {
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings, so this forces all four views to
            // update.
            mDirtyFlags = 0x20L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.social.DataItem group = this.mGroup;
        java.lang.String subtitle = this.mSubtitle;
        java.lang.String title = this.mTitle;
        java.lang.Boolean selected = this.mSelected;
        // Each mask pairs one variable's bit with 0x20. For example, after setTitle only 0x8 is
        // set: 0x28 gives a non-zero result, so titleText updates, while 0x21, 0x24 and 0x30 give
        // zero and the other views keep their state.
        long dirtyFlagsOrGroup = dirtyFlags & 0x21L;
        long dirtyFlagsOrSubtitle = dirtyFlags & 0x24L;
        long dirtyFlagsOrTitle = dirtyFlags & 0x28L;
        long dirtyFlagsOrSelected = dirtyFlags & 0x30L;
        boolean SelectedBoolean = false;
        if (dirtyFlagsOrSelected != 0) {
            // safeUnbox turns a null Boolean into false, so setSelected(null) leaves the checkbox
            // unchecked.
            SelectedBoolean = ViewDataBinding.safeUnbox(selected);
        }

        if (dirtyFlagsOrGroup != 0) {
            app.ui.common.AvatarBinder.bind(this.avatar, group);
        }
        if (dirtyFlagsOrSelected != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, SelectedBoolean);
        }
        if (dirtyFlagsOrTitle != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if (dirtyFlagsOrSubtitle != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    private MessageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root ,
           Object[]bindings) {
        super(bindingComponent, root, 0, (com.pridalor.ui.widget.AvatarView) bindings[1], (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
            , (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]
            );
        // Clears the tags the layout put on the tagged views once they are mapped.
        this.avatar.setTag(null);
        this.container.setTag(null);
        this.checkBox.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than these four returns false and leaves the binding unchanged.
        if (62 == variableId) {
            setGroup((DataItem) variable);
        }
        else if (72 == variableId) {
            setTitle((String) variable);
        }
        else if (86 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (110 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
