/*
 * Drives a row with a label and one Material button from two Boolean values. inviteEnabled sets
 * the button's alpha to 1.0 when true and to 0.5 otherwise, and inviteSent decides whether the
 * label is enabled. Each setter stores its value, raises its own bit, notifies its property id (12
 * or 53) and schedules a rebind. executeBindings copies and clears the flags and updates only the
 * views whose own bit, or the invalidate bit 0x4, is set. The row, label and button take slots 0,
 * 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ToggleButtonBinding extends GroupEmptyInviteItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is reached by id alone; all three slots come from the layout's bound
     * views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mRow;
    @NonNull
    private final android.widget.TextView mLabel;

    public ToggleButtonBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of slots, indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToggleButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.button.setTag(null);
        this.mRow = (android.widget.LinearLayout) bindings[0];
        this.mRow.setTag(null);
        this.mLabel = (android.widget.TextView) bindings[1];
        this.mLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit, and it is part of both the 0x5 and the 0x6 mask, so
                // both views are written.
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
    public void setInviteEnabled(@Nullable java.lang.Boolean InviteEnabled) {
        // A null value is stored as given, and safeUnbox later turns it into false.
        this.inviteEnabled = InviteEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 12 is the id that setVariable maps to inviteEnabled, and 53 below maps to inviteSent.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setInviteSent(@Nullable java.lang.Boolean InviteSent) {
        this.inviteSent = InviteSent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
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
            mDirtyFlags = 0;
        }
        java.lang.Boolean inviteEnabled = this.inviteEnabled;
        float mRootRowAndroidAlphaUsingInviteEnabledFloat1055ButtonFloat1050Float1053 = 0f;
        java.lang.Boolean inviteSent = this.inviteSent;
        boolean inviteEnabledJavaLangObjectNull = false;
        boolean inviteSentJavaLangObjectNullInviteSentSafeUnboxInviteSent = false;

        if (((dirtyFlags & 0x5L) != 0)) {

            if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox maps null to false, so a null inviteEnabled dims the button just as
                // false does.
                inviteEnabledJavaLangObjectNull = ViewDataBinding.safeUnbox(inviteEnabled);
                if ((dirtyFlags & 0x5L) != 0) {
                    // The branch bits 0x10 (true) and 0x8 (false) record the unboxed value for the
                    // alpha choice below.
                    if (inviteEnabledJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // For example, true sets 0x10 and gives alpha 1.0f, while false or null sets 0x8
                // and gives 0.5f.
                mRootRowAndroidAlphaUsingInviteEnabledFloat1055ButtonFloat1050Float1053 = ((dirtyFlags & 0x10L) != 0) ? 1.0f : 0.5f;
            }
        }
        if (((dirtyFlags & 0x6L) != 0)) {
            if ((dirtyFlags & 0x6L) != 0) {
                // A null inviteSent also unboxes to false.
                inviteSentJavaLangObjectNullInviteSentSafeUnboxInviteSent = ViewDataBinding.safeUnbox(inviteSent);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // View.setAlpha needs API level 11, so below that level the alpha is not applied.
            if (getBuildSdkInt() >= 11) {

                    this.button.setAlpha(mRootRowAndroidAlphaUsingInviteEnabledFloat1055ButtonFloat1050Float1053);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // true enables the label, and false or null disables it.
            this.mLabel.setEnabled(inviteSentJavaLangObjectNullInviteSentSafeUnboxInviteSent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inviteEnabled
        flag 1 (0x2L): inviteSent
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): inviteEnabled is false
        flag 4 (0x10L): inviteEnabled is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 12 or 53 returns false and changes nothing.
        if (12 == variableId) {
            setInviteEnabled((java.lang.Boolean) variable);
        }
        else if (53 == variableId) {
            setInviteSent((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
