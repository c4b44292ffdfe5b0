/*
 * Binds an email update form to its view model and fragment. Data flows both ways. The view
 * model's email, validity and loading state drive the input text, the submit button's enabled
 * state and label, and which views show. The text watcher writes each edit back through setEmail.
 * The view model is observed in slot 0, and onViewModelChanged turns its property changes into
 * dirty bits that executeBindings tests with masks, so only the affected views refresh. Both
 * buttons send their clicks through onItemClick to the fragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

public class UpdateEmailBinding2 extends UpdateEmailBinding implements app.click.IndexedClickListener.IndexedClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The only view with an id but no expression takes slot 7; slots 0 to 6 are tagged views,
        // for an array size of 8.
        sViewsWithIds.put(R.id.collegeMessageTxt, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView helperText;
    @NonNull
    private final android.widget.LinearLayout inputContainer;
    @NonNull
    private final com.google.android.material.button.MaterialButton firstButton;
    @NonNull
    private final com.google.android.material.button.MaterialButton submitButton;
    // listeners
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback27;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.email
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // Reads the view model at event time, so edits made while no view model is set are not
            // stored.
            co.pridalor.android.features.profile.update_email.UpdateEmailViewModel viewModel = UpdateEmailBinding2.this.mViewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(callbackArg_0);
            }
        }
    };

    public UpdateEmailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UpdateEmailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0, which setViewModel registers and onFieldChange routes.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            );
        this.emailInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.helperText = (android.widget.TextView) bindings[2];
        this.helperText.setTag(null);
        this.inputContainer = (android.widget.LinearLayout) bindings[4];
        this.inputContainer.setTag(null);
        this.firstButton = (com.google.android.material.button.MaterialButton) bindings[5];
        this.firstButton.setTag(null);
        this.submitButton = (com.google.android.material.button.MaterialButton) bindings[6];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new app.click.IndexedClickListener(this, 1);
        mCallback27 = new app.click.IndexedClickListener(this, 2);
        // Runs after the listeners exist, because the first pass attaches them under bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public void setFragment(@Nullable co.pridalor.android.features.profile.update_email.UpdateEmailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.pridalor.android.features.profile.update_email.UpdateEmailViewModel ViewModel) {
        // Moves observation to this view model in slot 0, so its property changes arrive in
        // onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 116 is the same id setVariable maps to setViewModel.
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((co.pridalor.android.features.profile.update_email.UpdateEmailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(co.pridalor.android.features.profile.update_email.UpdateEmailViewModel ViewModel, int fieldId) {
        // Field 0 sets 0x1, which every read mask includes. Field 8 sets 0x4 (loading block), 115
        // sets 0x8 (validity block) and 30 sets 0x10 (email block). Unknown ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 115: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 30: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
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
        co.pridalor.android.features.profile.update_email.UpdateEmailViewModel viewModel = this.mViewModel;
        java.lang.String viewModelEmail = null;
        boolean viewModelEmailIsNonEmpty = false;
        boolean viewModelEmailValidNot = false;
        boolean viewModelLoading = false;
        boolean viewModelLoadingNot = false;
        java.lang.String submitButtonText = null;

        // 0x3d joins every bit that needs view-model reads; a fragment-only change (0x2) skips
        // them, and no block here tests 0x2, so setFragment updates no views.
        if ((dirtyFlags & 0x3dL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                // With a null view model the email stays null, and the enabled check below runs on
                // null.
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // read TextUtilsKt.isNonEmpty(viewModel.email)
                viewModelEmailIsNonEmpty = app.ui.TextUtilsKt.isNonEmpty(viewModelEmail);
            }

            // A null view model counts as not valid, so the helper text's visibility adapter gets
            // true.
            if ((dirtyFlags & 0x29L) != 0) {
                // read !viewModel.emailValid
                viewModelEmailValidNot = !(viewModel != null ? viewModel.getEmailValid() : false);
            }

            // Example: a change to field 8 sets 0x4, so this mask matches. The loading state is
            // read, and the label and the title and input visibility are recomputed. The email and
            // helper blocks are skipped.
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                if (viewModelLoading) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }

                // read submitButton.getResources().getString(viewModel.loading ? R.string.add : R.string.update)
                submitButtonText = submitButton.getResources().getString(viewModelLoading ? R.string.add : R.string.update);

                // read !viewModel.loading
                viewModelLoadingNot = !viewModelLoading;
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // If setEmail then reports field 30, this block runs again and writes the stored email
            // back into the input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
            // Submit is enabled only while isNonEmpty accepts the current email, and it is
            // recomputed whenever the email is rebound.
            this.submitButton.setEnabled(viewModelEmailIsNonEmpty);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only the after-change slot is wired, so textWatcher fires after each edit; the three
            // nulls leave the other watcher hooks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, textWatcher);
            this.firstButton.setOnClickListener(this.mCallback26);
            this.submitButton.setOnClickListener(this.mCallback27);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.titleText, viewModelLoadingNot);
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.inputContainer, viewModelLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.helperText, viewModelEmailValidNot);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fragment at click time; while it is null, clicks from both buttons do nothing.
        co.pridalor.android.features.profile.update_email.UpdateEmailFragment fragment = this.mFragment;

        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    // Source id 1 comes from mCallback26, attached to the first button.
                    fragment.onUseGoogleClick();
                    break;
                }
                case 2: {
                    // Source id 2 comes from mCallback27, attached to the submit button.
                    fragment.onUpdateClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.emailValid
        flag 4 (0x10L): viewModel.email
        flag 5 (0x20L): null
        flag 6 (0x40L): !viewModel.loading
        flag 7 (0x80L): viewModel.loading
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for ids other than 33 and 116.
        boolean variableSet = true;
        if (33 == variableId) {
            setFragment((co.pridalor.android.features.profile.update_email.UpdateEmailFragment) variable);
        }
        else if (116 == variableId) {
            setViewModel((co.pridalor.android.features.profile.update_email.UpdateEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
