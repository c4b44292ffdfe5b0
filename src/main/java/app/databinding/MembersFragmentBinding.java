/*
 * Binds a members screen: a loading animation and a members list are shown or hidden from two
 * Boolean LiveData values exposed by a MembersViewModel. setViewModel registers the model in local
 * slot 2, and executeBindings registers its two LiveData in slots 0 and 1. A value change then
 * reaches onFieldChange, sets a dirty bit and requests a rebind. Bits 0x1 loading, 0x2
 * invite-visible, 0x4 view model and 0x10 full rebind select which view is updated. The search
 * view is mapped by id only and receives no data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;
import co.pridalor.android.features.group.members.MembersFragment;
import co.pridalor.android.features.group.members.MembersViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;
import com.pridalor.ui.widget.IRLSearchView;

public class MembersFragmentBinding extends MembersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The search view carries no binding expression, so it is mapped by id into slot 3 of the
        // four-slot array.
        sViewsWithIds.put(R.id.searchView, 3);
    }

    private final LinearLayout container;
    private long mDirtyFlags = -1;

    public MembersFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MembersFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 loading LiveData, 1 invite-visible LiveData, 2 view model.
        super(bindingComponent, root, 3
                , (LottieAnimationView) bindings[1]
                , (RecyclerView) bindings[2]
                , (IRLSearchView) bindings[3]
        );
        this.loadingAnimation.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.membersList.setTag(null);
        setRootTag(root);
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
            // 16 is 0x10, the full-rebind bit contained in both view masks.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks which handler sets a dirty bit. An unknown slot returns false, so
        // no rebind follows.
        switch (localFieldId) {
            case 0: {
                return onChangeLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeData((LiveData) object, fieldId);
            }
            case 2: {
                return onChangeModel((MembersViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> Loading, int fieldId) {
        // Field id 0 is the only id that marks the loading value as changed. Other ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData(LiveData<Boolean> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(MembersViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(MembersFragment Fragment) {
        // Only stores the fragment: it sets no dirty bit and requests no rebind, and setVariable
        // has no id that reaches this setter.
        this.mFragment = Fragment;
    }

    @Override
    public void setViewModel(MembersViewModel ViewModel) {
        // Slot 2 tracks the model itself. A whole-model change sets 0x4, which re-reads both
        // LiveData fields.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final MembersViewModel _androidx_databinding_dataBinder_viewModel = this.mViewModel;
        boolean viewModelLoadingLiveValue = false;
        boolean viewModelInviteVisibleLiveValue = false;

        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (_androidx_databinding_dataBinder_viewModel != null) {
                    viewModelLoading = _androidx_databinding_dataBinder_viewModel.getLoadingLiveData();
                }
                // Re-registers slot 0 on each such pass, so the binding follows whichever LiveData
                // the current model returns. With a null model the slot is cleared.
                updateLiveDataRegistration(0, viewModelLoading);
                // A null LiveData or a null value unboxes to false, which hides the animation.
                viewModelLoadingLiveValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData<Boolean> viewModelInviteVisible = null;
                if (_androidx_databinding_dataBinder_viewModel != null) {
                    viewModelInviteVisible = _androidx_databinding_dataBinder_viewModel.getInviteVisibleLive();
                }
                updateLiveDataRegistration(1, viewModelInviteVisible);
                // The list visibility follows getInviteVisibleLive. False, including a null value,
                // hides the list.
                viewModelInviteVisibleLiveValue = ViewDataBinding.safeUnbox(viewModelInviteVisible != null ? viewModelInviteVisible.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {
            // Worked case: a loading value change sets only 0x1. It hits 0x15 but not 0x16, so
            // only the animation's visibility is reset.
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.loadingAnimation, viewModelLoadingLiveValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.membersList, viewModelInviteVisibleLiveValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the view model id is accepted.
        if (116 == variableId) {
            setViewModel((MembersViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
