/*
 * Data-binding implementation for a row of four action buttons under a ConstraintLayout root. Five
 * setters each store a value, set one dirty bit, notify their property id and request a rebind;
 * setVariable routes the same five ids to them. executeBindings copies and clears the bits and
 * derives the primary button's label and icon, the root's background, and the enabled state of the
 * other three buttons. It then applies only the results whose bit, or the full-rebind bit 0x20, is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

import app.chat.CompactNumbersKt;

public class MuteActionsBinding extends GroupActionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 selection, 0x2 primary, 0x4 secondary, 0x8 quaternary, 0x10 tertiary, 0x20
     * everything; -1 marks all of them pending before the first pass.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // With no id map, all five views, the root plus four buttons, are located through layout
        // tags, matching the 5 passed to mapBindings.
        sViewsWithIds = null;
    }

    public MuteActionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask in executeBindings, so one full pass refreshes all
                // the buttons and the background.
                mDirtyFlags = 0x20L;
            }
            requestRebind();
    }

    @Override
    public void setTertiaryEnabled(@Nullable Boolean tertiaryEnabled) {
        this.tertiaryEnabled = tertiaryEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        // requestRebind schedules executeBindings instead of running it immediately, so calls to
        // several setters are applied together.
        super.requestRebind();
    }

    @Override
    public void setQuaternaryEnabled(@Nullable Boolean quaternaryEnabled) {
        this.quaternaryEnabled = quaternaryEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setPrimaryEnabled(@Nullable Boolean primaryEnabled) {
        this.primaryEnabled = primaryEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setSecondaryEnabled(@Nullable Boolean secondaryEnabled) {
        this.secondaryEnabled = secondaryEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setSelectedIndex(@Nullable Integer selection) {
        // The value lands in the field named selection, which executeBindings reads for the
        // secondary button.
        this.selection = selection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock keeps a setter that runs during the pass
        // from having its bit wiped before it is applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer selection = this.selection;
        java.lang.Boolean primaryEnabled = this.primaryEnabled;
        java.lang.Boolean secondaryEnabled = this.secondaryEnabled;
        java.lang.Boolean quaternaryEnabled = this.quaternaryEnabled;
        java.lang.Boolean tertiaryEnabled = this.tertiaryEnabled;
        boolean quaternaryEnabledBoolean = false;
        java.lang.String primaryEnabledViewDMuteUnmuteString = null;
        boolean SelectionIntegerAndInt2HasFlag = false;
        long dirtyFlagsOrPrimaryEnabled = dirtyFlags & 0x22L;
        long dirtyFlagsOrSecondaryEnabled = dirtyFlags & 0x24L;
        long dirtyFlagsOrQuaternaryEnabled = dirtyFlags & 0x28L;
        long dirtyFlagsOrSelection = dirtyFlags & 0x21L;
        long dirtyFlagsOrTertiaryEnabled = dirtyFlags & 0x30L;
        boolean primaryEnabledBoolean = false;
        boolean secondaryEnabledBoolean = false;
        android.graphics.drawable.Drawable primaryEnabledViewDMuteUnmuteIdRdrawableIcUnmuteActionIdRdrawableIcMuteAction = null;
        android.graphics.drawable.Drawable secondaryEnabledBgDividerLargeDrawableDrawableNull = null;
        boolean tertiaryEnabledBoolean = false;
        // The secondary button's enabled state comes from selection, not from secondaryEnabled; it
        // is computed only when bit 0x1 or 0x20 is set.
        if ((dirtyFlags & 0x21L) != 0) {
            SelectionIntegerAndInt2HasFlag = CompactNumbersKt.hasFlag(selection, 2);
        }
        if (dirtyFlagsOrPrimaryEnabled != 0) {
            // A null Boolean unboxes to false, so a null primaryEnabled gives the mute label and
            // ic_mute_action.
            primaryEnabledBoolean = ViewDataBinding.safeUnbox(primaryEnabled);
            if((dirtyFlagsOrPrimaryEnabled != 0)) {
                if(primaryEnabledBoolean) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            // Example: primaryEnabled true yields the unmute string and ic_unmute_action, and
            // false yields mute and ic_mute_action. Text and icon always change together because
            // both are set in the same guarded block below.
            primaryEnabledViewDMuteUnmuteString = this.primaryButton.getResources().getString(primaryEnabledBoolean ? co.pridalor.android.R.string.unmute : co.pridalor.android.R.string.mute);
            if(primaryEnabledBoolean) {
                primaryEnabledViewDMuteUnmuteIdRdrawableIcUnmuteActionIdRdrawableIcMuteAction = AppCompatResources.getDrawable(this.primaryButton.getContext(), co.pridalor.android.R.drawable.ic_unmute_action);
            } else {
                primaryEnabledViewDMuteUnmuteIdRdrawableIcUnmuteActionIdRdrawableIcMuteAction = AppCompatResources.getDrawable(this.primaryButton.getContext(), co.pridalor.android.R.drawable.ic_mute_action);
            }
        }
        if (dirtyFlagsOrSecondaryEnabled != 0) {
            // secondaryEnabled true loads bg_divider_large for the root; false leaves the drawable
            // null, and that null is still passed on to setBackgroundDrawable below.
            secondaryEnabledBoolean = ViewDataBinding.safeUnbox(secondaryEnabled);
            if((dirtyFlagsOrSecondaryEnabled != 0)) {
                if(secondaryEnabledBoolean) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            if(secondaryEnabledBoolean) {
                secondaryEnabledBgDividerLargeDrawableDrawableNull = AppCompatResources.getDrawable(this.rootLayout.getContext(), co.pridalor.android.R.drawable.bg_divider_large);
            }
        }
        // The tertiary and quaternary values map straight onto setEnabled of their buttons, with
        // null treated as false.
        if (dirtyFlagsOrQuaternaryEnabled != 0) {
            quaternaryEnabledBoolean = ViewDataBinding.safeUnbox(quaternaryEnabled);
        }
        if (dirtyFlagsOrTertiaryEnabled != 0) {
            tertiaryEnabledBoolean = ViewDataBinding.safeUnbox(tertiaryEnabled);
        }
        // Views are written only after every value is derived, and each write is guarded by the
        // same mask as its computation, so a view never receives a default false or null from a
        // skipped block.
        if (dirtyFlagsOrTertiaryEnabled != 0) {
            this.tertiaryButton.setEnabled(tertiaryEnabledBoolean);
        }
        if (dirtyFlagsOrQuaternaryEnabled != 0) {
            this.quaternaryButton.setEnabled(quaternaryEnabledBoolean);
        }
        if (dirtyFlagsOrSecondaryEnabled != 0) {
            BindingAdapterUtilsKt.setBackgroundDrawable(this.rootLayout, secondaryEnabledBgDividerLargeDrawableDrawableNull);
        }
        if (dirtyFlagsOrPrimaryEnabled != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, primaryEnabledViewDMuteUnmuteString);
            this.primaryButton.setIcon(primaryEnabledViewDMuteUnmuteIdRdrawableIcUnmuteActionIdRdrawableIcMuteAction);
        }
        if (dirtyFlagsOrSelection != 0) {
            this.secondaryButton.setEnabled(SelectionIntegerAndInt2HasFlag);
        }
    }

    private MuteActionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root ,
           Object[]bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1], (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]);
        // Clears the layout tags on the mapped views; which button slot becomes which base-class
        // field is fixed by the order of the super arguments.
        this.tertiaryButton.setTag(null);
        this.quaternaryButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the labels, the icon, the background and
        // the enabled states.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Each id maps to one setter; any other id returns false and nothing changes. A value of
        // the wrong type fails the cast with ClassCastException.
        if (13 == variableId) {
            setTertiaryEnabled((Boolean) variable);
        }
        else if (16 == variableId) {
            setQuaternaryEnabled((Boolean) variable);
        }
        else if (56 == variableId) {
            setPrimaryEnabled((Boolean) variable);
        }
        else if (91 == variableId) {
            setSecondaryEnabled((Boolean) variable);
        }
        else if (99 == variableId) {
            setSelectedIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
