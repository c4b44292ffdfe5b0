/*
 * Binds a college-class onboarding screen: it fills a logo image and two text views from a
 * CollegeClassViewModel, wires the action button to a tap handler and adds a divider to the class
 * list. Setters and view-model change callbacks only set bits in mDirtyFlags under the object lock
 * and request a rebind. executeBindings later takes a snapshot of those bits, clears them and
 * updates only the views whose masks match. Bit 0x20 is the full-rebind bit from invalidateAll,
 * and it is the only bit that installs the click listener and the divider.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;
import co.pridalor.android.features.onboarding.edu.collegeclass.CollegeClassFragment;
import co.pridalor.android.features.onboarding.edu.collegeclass.CollegeClassViewModel;

import app.avatar2.ImageViewsKt;
import app.avatar2.RecyclerViewDividersKt;
import app.click.IndexedClickListener;
import com.google.android.material.button.MaterialButton;
import com.pridalor.core.model.user.current.IRLOrganization;
import com.pridalor.core.model.user.current.Organization;

/**
 * College class onboarding: logo, search query and school name come from the view model, and the
 * action button calls the mFragment.
 */
public class CollegeClassBinding2 extends CollegeClassBinding implements IndexedClickListener.IndexedClickHandler {

    /**
     * No included layouts and no id-only views are mapped for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootView;
    private final ImageView logoView;
    private final TextView nameView;
    private final TextView titleView;
    private final MaterialButton actionButton;
    private final View.OnClickListener clickListener;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x20. Bits: 0x1 view model, 0x2 fragment, 0x4, 0x8 and 0x10 for
     * view-model field ids 76, 40 and 100, and 0x20 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public CollegeClassBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array: 0 root, 1 logo, 2 name, 3 title, 4 class list, 5
        // action button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CollegeClassBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which setViewModel uses to observe the view model in slot 0. The
        // class list is handed to the superclass, which owns that field.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[4]
        );
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.logoView = (ImageView) bindings[1];
        this.logoView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.actionButton = (MaterialButton) bindings[5];
        this.actionButton.setTag(null);
        this.classList.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onItemClick. It is the only click source here, so onItemClick
        // does not branch on it.
        this.clickListener = new IndexedClickListener(this, 1);
        // Must run last: it sets the full-rebind bit, so the first executeBindings fills every
        // view and installs the listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending partial bits collapse into one full rebind.
            // 0x20 is in every view mask in executeBindings.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model registered in setViewModel, is observed. Any other slot
        // reports the change as not handled.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((CollegeClassViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(CollegeClassViewModel ViewModel, int fieldId) {
        // Each recognised field id sets its own bit and returns true, so a rebind is scheduled.
        // Other ids return false and leave the views alone. Field id 0 sets the same bit as
        // replacing the view model, so it refreshes all three views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(CollegeClassFragment Fragment) {
        this.mFragment = Fragment;
        // No view reads the mFragment. The click handler picks up the current field when tapped.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CollegeClassViewModel ViewModel) {
        // Moves the slot-0 observer to the new model before it is stored, so later field changes
        // of this model reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are read and cleared in one locked step. A setter that runs during binding
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CollegeClassViewModel _androidx_databinding_dataBinder_viewModel = this.mViewModel;
        String schoolName;
        String OrganizationIRLOrganizationLogo;
        String searchQuery;

        // 0x3d = 0x20|0x10|0x8|0x4|0x1, meaning any view-model input or a full rebind. The
        // mFragment bit 0x2 is excluded.
        if ((dirtyFlags & 0x3dL) != 0) {
            // The school name feeds titleView. Mask 0x31 means a full rebind, field 100 or a new
            // view model. A null view model yields null text.
            schoolName = (dirtyFlags & 0x31L) != 0 && _androidx_databinding_dataBinder_viewModel != null
                    ? _androidx_databinding_dataBinder_viewModel.getSchoolName() : null;
            // The logo path walks from the view model to the organization to the IRL organization.
            // Any null link gives a null logo string, which is still passed to loadImage.
            if ((dirtyFlags & 0x25L) != 0) {
                Organization organization = null;
                if (_androidx_databinding_dataBinder_viewModel != null) {
                    organization = _androidx_databinding_dataBinder_viewModel.getOrganization();
                }
                IRLOrganization OrganizationIRLOrganization = null;
                if (organization != null) {
                    OrganizationIRLOrganization = organization.getIrlOrganization();
                }
                if (OrganizationIRLOrganization != null) {
                    OrganizationIRLOrganizationLogo = OrganizationIRLOrganization.getLogo();
                } else {
                    OrganizationIRLOrganizationLogo = null;
                }
            } else {
                OrganizationIRLOrganizationLogo = null;
            }
            // Worked case: a change of field 40 sets only 0x8. 0x8 hits 0x3d and 0x29 but not 0x31
            // or 0x25, so only nameView gets the search query.
            searchQuery = (dirtyFlags & 0x29L) != 0 && _androidx_databinding_dataBinder_viewModel != null
                    ? _androidx_databinding_dataBinder_viewModel.getSearchQuery() : null;
        } else {
            searchQuery = null;
            schoolName = null;
            OrganizationIRLOrganizationLogo = null;
        }

        if ((dirtyFlags & 0x25L) != 0) {
            ImageViewsKt.loadImage(this.logoView, OrganizationIRLOrganizationLogo, null, null, null);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // nameView shows the search query, not the school name. titleView below shows the
            // school name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, searchQuery);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, schoolName);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener and divider are set only on a full rebind, so ordinary data changes do
            // not call addVerticalDivider again.
            this.actionButton.setOnClickListener(this.clickListener);
            RecyclerView classList = this.classList;
            RecyclerViewDividersKt.addVerticalDivider(classList, androidx.appcompat.content.res.AppCompatResources.getDrawable(classList.getContext(), R.drawable.space_divider_12dp));
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The mFragment is read at tap time. A null mFragment drops the click.
        CollegeClassFragment fragment0 = mFragment;
        if (fragment0 != null) {
            fragment0.reloadData();
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell this layout has no such variable. A
        // value of the wrong type throws ClassCastException at the cast.
        if (33 == variableId) {
            setFragment((CollegeClassFragment) variable);
        }
        else if (116 == variableId) {
            setViewModel((CollegeClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
