/*
 * Binds the media preview screen's views to a PreviewMediaActivity and a PreviewMediaViewModel.
 * Setters store a variable, set its bit in mDirtyFlags and request a rebind, and observing the
 * view model lets its property changes set bits too. executeBindings then takes and clears the
 * bits and updates only the views whose mask matches: header and footer visibility from the view
 * model, and on a full invalidation the click listeners and toolbar icon. Button clicks come back
 * through onItemClick, which calls the activity held at that moment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.avatar2.AppBarExtensionsKt;
import androidx.appcompat.content.res.AppCompatResources;

public class PreviewMediaBindingImpl extends PreviewMediaActivityBinding implements app.click.IndexedClickListener.IndexedClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag get fixed slots 7 to 10 in the array
        // mapBindings fills; slots 0 to 6 hold the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.pridalor.android.R.id.container, 7);
        sViewsWithIds.put(co.pridalor.android.R.id.bottomLayout, 8);
        sViewsWithIds.put(co.pridalor.android.R.id.usernameTextView, 9);
        sViewsWithIds.put(co.pridalor.android.R.id.chatTimeView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public PreviewMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PreviewMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single registration slot 0
        // that setViewModel uses.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.infoLayout.setTag(null);
        this.firstButton.setTag(null);
        this.subtitleView.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.click.IndexedClickListener(this, 1);
        mCallback2 = new app.click.IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in both masks tested in executeBindings (0xd and 0x8), so a
                // full invalidation rebinds every view; the bits are replaced rather than ORed
                // because this one bit already covers everything.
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
    public void setActivity(@Nullable co.pridalor.android.features.chat.media.PreviewMediaActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // The activity bit 0x2 is in no mask of executeBindings, so changing the activity
            // redraws nothing; clicks read the field when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.pridalor.android.features.chat.media.PreviewMediaViewModel ViewModel) {
        // Registers the new view model under local field 0 so its change notifications reach
        // onFieldChange with that localFieldId.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.pridalor.android.features.chat.media.PreviewMediaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(co.pridalor.android.features.chat.media.PreviewMediaViewModel ViewModel, int fieldId) {
        // Field id 0 reports a change to the whole object and is marked like a new view model; 94
        // marks only the showHeaderAndFooter bit. Both fall under mask 0xd, so visibility is
        // recomputed; any other field id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and cleared under the lock so that a setter called during this pass
            // sets fresh bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        boolean showHeaderAndFooter_not2 = false;
        co.pridalor.android.features.chat.media.PreviewMediaViewModel viewModel = this.viewModel;
        boolean viewModelShowHeaderAndFooter2 = false;

        // Example: a change of field 94 sets 0x4, and 0x4 & 0xd is nonzero, so this block runs.
        // With a null view model the flag stays false, so infoLayout receives true and the other
        // three views receive false.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showHeaderAndFooter2
                    viewModelShowHeaderAndFooter2 = viewModel.getShowHeaderAndFooter();
                }
                // read !viewModel.showHeaderAndFooter2
                showHeaderAndFooter_not2 = !viewModelShowHeaderAndFooter2;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.infoLayout, showHeaderAndFooter_not2);
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.firstButton, viewModelShowHeaderAndFooter2);
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.subtitleView, viewModelShowHeaderAndFooter2);
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.contentLayout, viewModelShowHeaderAndFooter2);
        }
        // After construction only invalidateAll sets this bit, so listeners and the toolbar icon
        // are not rebound on property changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback2);
            AppBarExtensionsKt.setToolbarNavigationIcon(this.toolbar, AppCompatResources.getDrawable(this.toolbar.getContext(), co.pridalor.android.R.drawable.ic_toolbar_white));
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                co.pridalor.android.features.chat.media.PreviewMediaActivity activity = this.activity;
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                co.pridalor.android.features.chat.media.PreviewMediaActivity activity = this.activity;
                if (activity != null) {
                    activity.onClickShare();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): activity
        flag 2 (0x4L): viewModel.showHeaderAndFooter2
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for ids this binding does not own, so callers can tell an unknown variable
        // from a set one; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setActivity((co.pridalor.android.features.chat.media.PreviewMediaActivity) variable);
        }
        else if (116 == variableId) {
            setViewModel((co.pridalor.android.features.chat.media.PreviewMediaViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
