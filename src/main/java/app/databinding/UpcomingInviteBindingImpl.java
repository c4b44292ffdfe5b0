/*
 * Binds the upcoming invite screen to an UpcomingInviteFragment, an UpcomingInviteViewModel and
 * two boxed values, visible and fraction. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind, and the view model is also observed so its own changes set
 * bits. executeBindings snapshots the bits and updates only the views whose mask matches: toolbar
 * layout visibility, the bottom layout's top margin, the title text, and on a full invalidation
 * the action button listener. Clicks on that button reach the fragment through onItemClick.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class UpcomingInviteBindingImpl extends UpcomingInviteBinding implements app.click.IndexedClickListener.IndexedClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 8 of the mapBindings array hold views found by id and go to the superclass;
        // slots 0 to 4 are the tagged views kept in private fields here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.pridalor.android.R.id.toolbar, 5);
        sViewsWithIds.put(co.pridalor.android.R.id.invitesRecycleView, 6);
        sViewsWithIds.put(co.pridalor.android.R.id.emptyView, 7);
        sViewsWithIds.put(co.pridalor.android.R.id.bottomAction, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final com.google.android.material.button.MaterialButton actionButton;
    // click listener
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public UpcomingInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots cover indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UpcomingInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.toolbarLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[2];
        this.bottomLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[4];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new app.click.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x24, 0x28, 0x31 and
                // 0x20), so a full invalidation rebinds all four views.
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
    public void setFragment(@Nullable co.pridalor.android.features.group.invite.UpcomingInviteFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // The fragment bit 0x2 is in no mask, so a new fragment triggers no view update;
            // onItemClick reads the field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setFraction(@Nullable java.lang.Float Fraction) {
        this.fraction = Fraction;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.pridalor.android.features.group.invite.UpcomingInviteViewModel ViewModel) {
        // Local field 0 is the registration slot that onFieldChange dispatches on.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.pridalor.android.features.group.invite.UpcomingInviteViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(co.pridalor.android.features.group.invite.UpcomingInviteViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole view model as changed; 36 marks only the title bit 0x10. Both
        // fall under 0x31, so the title is read again; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Reading and clearing under the lock keeps bits set by a setter during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        java.lang.Float fraction = this.fraction;
        java.lang.String viewModelTitle = null;
        co.pridalor.android.features.group.invite.UpcomingInviteViewModel viewModel = this.viewModel;
        boolean visibleBooleanTrue = false;
        float fractionJavaLangObjectNull = 0;

        // Each mask pairs a variable's bit with 0x20: 0x24 is visible, 0x28 fraction, 0x31 the
        // view model or its title. Example: setFraction sets 0x8, and only 0x8 & 0x28 is nonzero,
        // so only the fraction blocks run. A null visible leaves false and a null fraction leaves
        // 0.
        if ((dirtyFlags & 0x24L) != 0) {

                if (visible != null) {
                    // read safeUnbox(visible)
                    visibleBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(visible);
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {
                if (fraction != null) {
                    // read safeUnbox(fraction)
                    fractionJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(fraction);
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // The title shown comes from getGroupName; with no view model it stays null and
                // the text view receives null.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getGroupName();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.toolbarLayout, visibleBooleanTrue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setTopMarginDp(this.bottomLayout, fractionJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.actionButton.setOnClickListener(mCallback12);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        co.pridalor.android.features.group.invite.UpcomingInviteFragment fragment = this.fragment;
        // The fragment is copied first so a concurrent setFragment cannot null it between check
        // and call; with none set the click does nothing.
        if (fragment != null) {
            fragment.startNewMessage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): visible
        flag 3 (0x8L): fraction
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Dispatches on the same ids each setter passes to notifyPropertyChanged; an unknown id
        // returns false and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (33 == variableId) {
            setFragment((co.pridalor.android.features.group.invite.UpcomingInviteFragment) variable);
        }
        else if (93 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (109 == variableId) {
            setFraction((java.lang.Float) variable);
        }
        else if (118 == variableId) {
            setViewModel((co.pridalor.android.features.group.invite.UpcomingInviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
