/*
 * Binds three MaterialButtons and the root ConstraintLayout's background to three BubbleAction
 * fields, a Boolean flag and a FriendCopyOption click receiver, all held by ThreeButtonBinding.
 * Each setter stores a value, raises one bit of mDirtyFlags under the object's lock, notifies the
 * property and requests a rebind. executeBindings then snapshots and clears the bits and touches
 * only the views whose mask matches. Clicks come back through IndexedClickListener into
 * onItemClick, which passes stateData.onSelected the same BubbleAction field that supplies the
 * clicked button's text, icon and enabled state. invalidateAll sets 0x20, a bit every mask
 * includes, so it forces a full rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import app.bubble.BubbleAction;
import app.bubble.FriendCopyOption;
import app.click.IndexedClickListener;

import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

public class ActionButtonsBinding2 extends ThreeButtonBinding implements IndexedClickListener.IndexedClickHandler {

    /**
     * With no included layouts and no id-only views, mapBindings fills its four slots only from
     * the layout's tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback9;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x20
     * before the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public ActionButtonsBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The array has four slots: 0 is the root ConstraintLayout, 1 the second button, 2 the
        // first and 3 the third, as the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActionButtonsBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[3]
        );
        // Each captured view's layout tag is cleared so it no longer marks the view as a binding
        // target; setRootTag then links the root view to this binding.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thirdButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new IndexedClickListener(this, 2);
        mCallback10 = new IndexedClickListener(this, 3);
        mCallback11 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 left by invalidateAll, means a bind is still
            // pending; the lock pairs with the writes in the setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any other pending bits, which loses nothing because 0x20 alone
                // satisfies every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the superclass is 0, so no observable is tracked and this
        // always reports no change.
        return false;
    }
    @Override
    public void setPrimaryData(@Nullable app.bubble.BubbleAction PrimaryData) {
        this.tertiaryData = PrimaryData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 2 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId, final View callbackArg_0) {
        // A null stateData turns any click into a no-op; the BubbleAction handed to onSelected may
        // itself be null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // stateData != null
                boolean stateDataJavaLangObjectNull = false;
                // stateData
                app.bubble.FriendCopyOption stateData = this.stateData;
                // tertiaryData
                app.bubble.BubbleAction tertiaryData = this.tertiaryData;


                stateDataJavaLangObjectNull = (stateData) != (null);
                if (stateDataJavaLangObjectNull) {


                    stateData.onSelected(tertiaryData);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // stateData != null
                boolean stateDataJavaLangObjectNull = false;
                // stateData
                app.bubble.FriendCopyOption stateData = this.stateData;
                // primaryData
                app.bubble.BubbleAction primaryData = this.primaryData;


                stateDataJavaLangObjectNull = (stateData) != (null);
                if (stateDataJavaLangObjectNull) {


                    stateData.onSelected(primaryData);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // stateData != null
                boolean stateDataJavaLangObjectNull = false;
                // stateData
                app.bubble.FriendCopyOption stateData = this.stateData;
                // secondaryData
                app.bubble.BubbleAction secondaryData = this.secondaryData;


                stateDataJavaLangObjectNull = (stateData) != (null);
                if (stateDataJavaLangObjectNull) {


                    stateData.onSelected(secondaryData);
                }
                break;
            }
        }
    }
    @Override
    public void setStateData(@Nullable app.bubble.FriendCopyOption StateData) {
        this.stateData = StateData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSecondaryData(@Nullable app.bubble.BubbleAction SecondaryData) {
        this.primaryData = SecondaryData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTertiaryData(@Nullable app.bubble.BubbleAction TertiaryData) {
        this.secondaryData = TertiaryData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one synchronized block means a setter that runs mid-bind
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BubbleAction secondaryData = this.secondaryData;
        BubbleAction tertiaryData = this.tertiaryData;
        // flagged + root background
        java.lang.Boolean flagged = this.flag;
        BubbleAction primaryData = this.primaryData;
        int secondaryDataTextId;
        boolean secondaryDataEnabled;
        int secondaryDataIconId;
        // Bit 0x1 or a full rebind reads secondaryData; when it is null the defaults are text 0,
        // icon 0 and disabled, and the third button then receives them.
        if ((dirtyFlags & 0x21L) != 0 && secondaryData != null) {
            secondaryDataTextId = secondaryData.getTextId();
            secondaryDataEnabled = secondaryData.isEnabled();
            secondaryDataIconId = secondaryData.getIconId();
        } else {
            secondaryDataIconId = 0;
            secondaryDataTextId = 0;
            secondaryDataEnabled = false;
        }
        int tertiaryDataIconId;
        int tertiaryDataTextId;
        boolean tertiaryDataEnabled;
        // Same pattern for bit 0x2, whose values feed the second button.
        if ((dirtyFlags & 0x22L) != 0 && tertiaryData != null) {
            tertiaryDataTextId = tertiaryData.getTextId();
            tertiaryDataEnabled = tertiaryData.isEnabled();
            tertiaryDataIconId = tertiaryData.getIconId();
        } else {
            tertiaryDataIconId = 0;
            tertiaryDataEnabled = false;
            tertiaryDataTextId = 0;
        }
        // Bits 0x8 and 0x20 decide whether the background is recomputed: a true flag loads
        // bg_divider_large, while false or null (null unboxes to false) leaves rootBackground
        // null, and that null is what setBackgroundDrawable receives.
        long flaggedDirtyFlags = dirtyFlags & 0x28L;
        Drawable rootBackground = null;
        if (flaggedDirtyFlags != 0) {
            boolean flag = ViewDataBinding.safeUnbox(flagged);
            if (flaggedDirtyFlags != 0) {
                dirtyFlags |= flag ? 0x80L : 0x40L;
            }
            if (flag) {
                rootBackground = AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.bg_divider_large);
            }
        }
        // Bits 0x10 and 0x20 cover primaryData, which fills the first button.
        long primaryDataDirtyFlags = dirtyFlags & 0x30L;
        int primaryDataTextId;
        boolean primaryDataEnabled;
        int primaryDataIconId;
        if (primaryDataDirtyFlags != 0 && primaryData != null) {
            primaryDataEnabled = primaryData.isEnabled();
            primaryDataIconId = primaryData.getIconId();
            primaryDataTextId = primaryData.getTextId();
        } else {
            primaryDataEnabled = false;
            primaryDataTextId = 0;
            primaryDataIconId = 0;
        }
        // The callbacks are final, so the listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapterUtilsKt.setSafeOnClick(this.firstButton, mCallback9);
            BindingAdapterUtilsKt.setSafeOnClick(this.secondButton, mCallback11);
            BindingAdapterUtilsKt.setSafeOnClick(this.thirdButton, mCallback10);
        }
        if (primaryDataDirtyFlags != 0) {
            this.firstButton.setEnabled(primaryDataEnabled);
            // A text id of 0 skips setText, so the button keeps whatever text it had, while the
            // icon id goes to setIconRes even when it is 0.
            if (primaryDataTextId != 0) this.firstButton.setText(primaryDataTextId);
            BindingAdapterUtilsKt.setIconRes(this.firstButton, primaryDataIconId);
        }
        if ((0x22L & dirtyFlags) != 0) {
            this.secondButton.setEnabled(tertiaryDataEnabled);
            if (tertiaryDataTextId != 0) this.secondButton.setText(tertiaryDataTextId);
            BindingAdapterUtilsKt.setIconRes(this.secondButton, tertiaryDataIconId);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapterUtilsKt.setBackgroundDrawable(this.mboundView0, rootBackground);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.thirdButton.setEnabled(secondaryDataEnabled);
            if (secondaryDataTextId != 0) this.thirdButton.setText(secondaryDataTextId);
            BindingAdapterUtilsKt.setIconRes(this.thirdButton, secondaryDataIconId);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 2, 3, 5 or 6 returns false, telling the caller this layout has no such
        // variable; a value of the wrong type fails the cast with ClassCastException.
        if (2 == variableId) {
            setPrimaryData((app.bubble.BubbleAction) variable);
        }
        else if (3 == variableId) {
            setStateData((app.bubble.FriendCopyOption) variable);
        }
        else if (5 == variableId) {
            setSecondaryData((app.bubble.BubbleAction) variable);
        }
        else if (6 == variableId) {
            setTertiaryData((app.bubble.BubbleAction) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
