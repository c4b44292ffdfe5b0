/*
 * Binds an onboarding group-detail view model to its layout. The view model's description, joined,
 * member-count and name LiveData feed the description, label, subtitle and title views. Each
 * source owns one bit in mDirtyFlags, and setViewModel and the LiveData change callbacks set those
 * bits and request a rebind. executeBindings then snapshots and clears the flags under the lock,
 * reads only the sources whose bits are set, re-registers their LiveData observers and updates
 * only the affected views. invalidateAll sets bit 0x20, which every mask includes, forcing a full
 * pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.pridalor.android.R;

public class GroupDetailBindingImpl extends FragmentOnboardingGroupDetailBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 11 are found by id. Slots 0 to 4 hold the root and the bound views, which
        // mapBindings finds by their binding tags.
        sViewsWithIds.put(R.id.headerCardView, 5);
        sViewsWithIds.put(R.id.headerImageView, 6);
        sViewsWithIds.put(R.id.groupInterestEmojiTextView, 7);
        sViewsWithIds.put(R.id.groupInterestChipGroup, 8);
        sViewsWithIds.put(R.id.membersSection, 9);
        sViewsWithIds.put(R.id.membersEmojiTextView, 10);
        sViewsWithIds.put(R.id.joinButton, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GroupDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-slot array, indices 0 to 11, which
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GroupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed-field slots, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (co.pridalor.android.view_objects.ExpandableTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (androidx.emoji.widget.EmojiTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.pridalor.ui.widget.PillButton) bindings[11]
            , (androidx.emoji.widget.EmojiTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags the bound views carried in the inflated layout, once mapBindings has
        // used them to place each view in the array.
        this.description.setTag(null);
        this.title.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Forces the first executeBindings pass to set every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x20 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable co.pridalor.android.features.onboarding.joingroup.OnboardingGroupDetailViewModel viewModel) {
        // Slot 3 observes the view model itself; registering a new object replaces the previous
        // registration in that slot.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is part of all four view masks, so a new view model refreshes description,
            // title, label and subtitle together.
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding learn that the
        // variable changed.
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration: 0
        // description, 1 joined, 2 subtitle (member count), 3 view model, 4 name. Unknown slots
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onDescriptionChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onJoinedChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onModelChanged((co.pridalor.android.features.onboarding.joingroup.OnboardingGroupDetailViewModel) object, fieldId);
            case 4 :
                return onNameChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onDescriptionChanged(androidx.lifecycle.LiveData<java.lang.String> viewModelDescription, int fieldId) {
        // Only a change reported with field id 0 marks the bit. Returning true lets the base class
        // request a rebind; false leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onJoinedChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelJoined, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onModelChanged(co.pridalor.android.features.onboarding.joingroup.OnboardingGroupDetailViewModel model, int fieldId) {
        // A change reported with any other field id is ignored, so only a whole-object change of
        // the view model refreshes the views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(androidx.lifecycle.LiveData<java.lang.String> viewModelName, int fieldId) {
        if (fieldId == 0) {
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
            // Taking and clearing the flags under one lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGetValue = null;
        boolean viewModelJoinedSafeUnbox = false;
        java.lang.String viewModelDescriptionGetValue = null;
        java.lang.String viewModelSubtitleGetValue = null;
        co.pridalor.android.features.onboarding.joingroup.OnboardingGroupDetailViewModel model = mViewModel;
        java.lang.Boolean viewModelJoinedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelJoined = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescription = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;

        // 0x3f covers all six bits, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 = 0x20 | 0x8 | 0x1: a full invalidation, a new view model, or a description
            // change.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (model != null) {
                        // read viewModel.description
                        viewModelDescription = model.getDescription();
                    }
                    // With no view model this registers null, which drops the observer on the old
                    // description LiveData, so slot 0 only ever watches the current one.
                    updateLiveDataRegistration(0, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
            // 0x2a = 0x20 | 0x8 | 0x2: a full invalidation, a new view model, or a joined change.
            if ((dirtyFlags & 0x2aL) != 0) {


                    if (model != null) {
                        // read viewModel.joined
                        viewModelJoined = model.getJoined();
                    }
                    // Same re-registration as for description, for slot 1.
                    updateLiveDataRegistration(1, viewModelJoined);


                    if (viewModelJoined != null) {
                        // read viewModel.joined.getValue()
                        viewModelJoinedGetValue = viewModelJoined.getValue();
                    }
                // a missing value counts as false
                viewModelJoinedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelJoinedGetValue);
            }
            // 0x2c = 0x20 | 0x8 | 0x4. The subtitle slot is filled from getMemberCount.
            if ((dirtyFlags & 0x2cL) != 0) {


                    if (model != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = model.getMemberCount();
                    }
                    // Slot 2 follows the member-count LiveData; a null view model unregisters it.
                    updateLiveDataRegistration(2, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
            }
            // 0x38 = 0x20 | 0x10 | 0x8: a full invalidation, a new view model, or a name change.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (model != null) {
                        // read viewModel.name
                        viewModelName = model.getName();
                    }
                    // Slot 4 follows the name LiveData.
                    updateLiveDataRegistration(4, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
        }
        // Each view uses the same mask as its read above. A view whose value was not read this
        // pass, and is still null, is therefore never overwritten.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescriptionGetValue);
        }
        // For example, if only the name changed, dirtyFlags is 0x10. That matches 0x38 here but
        // not 0x29, 0x2a or 0x2c, so only the title is set.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Passes the negated joined value, so a false or missing joined value passes true and
            // a true one passes false.
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setVisibleOrGone(this.label, !viewModelJoinedSafeUnbox);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // A null member-count value is passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.description
        flag 1 (0x2L): viewModel.joined
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns whether the id belonged to this layout, so a caller can tell that a variable was
        // not applied.
        boolean variableSet = true;
        // 116 is the only variable id this binding accepts; it is the same id setViewModel
        // notifies.
        if (116 == variableId) {
            setViewModel((co.pridalor.android.features.onboarding.joingroup.OnboardingGroupDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
