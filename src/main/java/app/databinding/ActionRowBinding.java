/*
 * Fills a dialog-style row whose title, subtitle and two Material buttons take their text from
 * four string fields of the superclass. The constructor places the inflated views into a
 * seven-slot array and hands the buttons and dividers to the superclass. It then calls
 * invalidateAll so that the first executeBindings pass writes every view. Each pass takes a
 * snapshot of the dirty bits under the lock and clears them, so a change made during a pass
 * schedules another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActionRowBinding extends DialogButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(co.pridalor.android.R.id.divider, 5);
        sViewsWithIds.put(co.pridalor.android.R.id.divider3, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRow;
    @NonNull
    private final android.widget.TextView mTitle;
    @NonNull
    private final android.widget.TextView mSubtitle;

    public ActionRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, indexes 0 to 6, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActionRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which observes nothing.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.mRow = (android.widget.LinearLayout) bindings[0];
        this.mRow.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[1];
        this.mTitle.setTag(null);
        this.mSubtitle = (android.widget.TextView) bindings[2];
        this.mSubtitle.setTag(null);
        // setRootTag links the root view back to this binding, which is how
        // DataBindingUtil.getBinding finds it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x10. Every mask in executeBindings (0x11, 0x12,
                // 0x14 and 0x18) includes 0x10, so this one bit rewrites all four text views.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it here.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so bits raised while a pass
            // runs survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String negativeText = this.negativeText;
        java.lang.String positiveText = this.positiveText;
        java.lang.String messageText = this.messageText;
        java.lang.String titleText = this.titleText;
        boolean messageTextNotNull = false;
        boolean titleTextNotNull = false;
        boolean titleVisible = false;
        boolean messageVisible = false;

        // 0x14 is the messageText bit 0x4 plus the invalidate bit. The branch bits 0x100 and 0x80
        // record non-null and null, so the visibility test below runs only for a non-null message.
        if (((dirtyFlags & 0x14L) != 0)) {
            // read messageText != null
            messageTextNotNull = messageText != null;
            if (messageTextNotNull) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
        if (((dirtyFlags & 0x18L) != 0)) {
            // read titleText != null
            titleTextNotNull = titleText != null;
            if (titleTextNotNull) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        // 0x40 is set only for a non-null title, so the null arm of the ternary is never taken
        // here. A zero-length title gives false, and a title of "Hi" gives true.
        if (((dirtyFlags & 0x40L) != 0)) {
            // read !(titleText != null ? titleText.isEmpty() : false)
            titleVisible = !(titleText != null ? titleText.isEmpty() : false);
        }
        if (((dirtyFlags & 0x100L) != 0)) {
            // read !(messageText != null ? messageText.isEmpty() : false)
            messageVisible = !(messageText != null ? messageText.isEmpty() : false);
        }
        // Forces false when the title was not re-read on this pass or is null. For example, a null
        // title sets 0x20, skips the 0x40 branch and ends up here, so the title view is made not
        // visible.
        if (((dirtyFlags & 0x18L) == 0) || !titleTextNotNull) {
            titleVisible = false;
        }
        if (((dirtyFlags & 0x14L) == 0) || !messageTextNotNull) {
            messageVisible = false;
        }

        // 0x12 is the positiveText bit 0x2 plus the invalidate bit. 0x11 below works the same way
        // for negativeText.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, positiveText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, negativeText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // One 0x18 mask drives both the visibility and the text, so the two always change on
            // the same pass.
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.mTitle, titleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, titleText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.mSubtitle, messageVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitle, messageText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: negativeText, 0x2L: positiveText, 0x4L: messageText, 0x8L: titleText
        0x10L: invalidate all
        0x20L / 0x40L: titleText == null / titleText != null
        0x80L / 0x100L: messageText == null / messageText != null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Reports every variable id as unknown, so nothing can be set through setVariable.
        return false;
    }
}
