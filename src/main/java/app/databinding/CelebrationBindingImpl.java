/*
 * Drives a celebration screen from two bound variables: a view model observed for changes and a
 * state object. Setters and observed-field callbacks set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings then takes and clears those bits and updates only the views
 * whose masks match. The action button's listener is attached once on the full bind, and it calls
 * the current state's onActionClick at click time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.IndexedClickListener;
import celebration.CelebrationState;

import com.pridalor.ui.databinding.TextViewKt;

@SuppressWarnings("unchecked")
public class CelebrationBindingImpl extends CelebrationBinding implements IndexedClickListener.IndexedClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views mapped here by id fill slots 4 and 5 of the bindings array, which the
        // constructor hands to the superclass as a LinearLayout and a RecyclerView. Slots 0 to 3
        // are filled without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.pridalor.android.R.id.mContentV, 4);
        sViewsWithIds.put(co.pridalor.android.R.id.mUserRecycleView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final com.google.android.material.button.MaterialButton actionButton;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener clickListener;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces this value with the single full-bind bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public CelebrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, holding slots 0 to 5 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CelebrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed field, which setViewModel
        // registers at index 0 and onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new IndexedClickListener(this, 1);
        // Marks a full bind, so the first executeBindings sets every view's content and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending partial bits are replaced by the
                // full-bind bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-bind bit or leftover bits, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setState(@Nullable CelebrationState State) {
        // The state is read only by onItemClick at click time. Bit 0x2 appears in no mask of
        // executeBindings, so the rebind this requests changes no view.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 33 is the same id that setVariable routes to setState.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.pridalor.android.features.celebration.CelebrationViewModel ViewModel) {
        // Registering at local field 0 makes later change notifications from this view model
        // arrive in onFieldChange with localFieldId 0. It also replaces any earlier view model's
        // registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed. Any other id returns false, and the
        // base class then does not schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.pridalor.android.features.celebration.CelebrationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(co.pridalor.android.features.celebration.CelebrationViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the whole view model (bit 0x1), 108 marks bit 0x4 and 69 marks bit 0x8.
        // Any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so that a setter running during the
            // bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.pridalor.android.features.celebration.CelebrationViewModel viewModel = mViewModel;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelDescription = null;

        // 0x1d is 0x10 | 0x8 | 0x4 | 0x1: any of these bits means at least one view model value
        // must be read. A null view model leaves both strings null.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1, so getTitle is read on a full bind, a new view model, or a
            // field-69 change.
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getTitle();
                    }
            }
            // 0x15 is 0x10 | 0x4 | 0x1, so getMessage is read on a full bind, a new view model, or
            // a field-108 change.
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getMessage();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The string read through getMessage is shown in titleView via TextViewKt.setHtmlText.
            // For example, flags 0x4 update only this view and leave subtitleView untouched.
            TextViewKt.setHtmlText(this.titleView, viewModelDescription);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is set only under the full-bind bit, because it reads mState when
            // clicked and needs no rebinding when the state changes.
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The string read through getTitle goes to subtitleView and is set again whenever mask
            // 0x19 matches.
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // The state is read at click time, and a null state makes the click do nothing. The
        // position argument is not used.
        final CelebrationState celebrationState = this.mState;
        // state != null
        boolean celebrationStateJavaLangObjectNull = false;

        celebrationStateJavaLangObjectNull = (celebrationState) != (null);
        if (celebrationStateJavaLangObjectNull) {

            celebrationState.onActionClick();
        }
    }
    /* dirty flags
        0x1L: viewModel
        0x2L: state
        0x4L: viewModel.description
        0x8L: viewModel.subtitle
        0x10L: all bindings
    */

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true only for ids 33 and 116. An unknown id returns false and leaves both
        // variables unchanged.
        boolean variableSet = true;
        if (33 == variableId) {
            setState((CelebrationState) variable);
        }
        else if (116 == variableId) {
            setViewModel((co.pridalor.android.features.celebration.CelebrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
