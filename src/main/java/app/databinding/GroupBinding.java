/*
 * Binds the group list screen: a toolbar whose title depends on the view model's friend LiveData,
 * plus a recycler view and a refresh layout that are styled on each full refresh. setViewModel
 * registers the view model as observable slot 1 and marks it dirty. executeBindings then
 * re-registers slot 0 on the friend LiveData, so later value changes reach onChangeFriend and set
 * bit 0x1. The title is the plain groups string when there is no friend or the friend contains the
 * current user id; otherwise it is groups_of formatted with the friend's label. setFragment only
 * stores its argument.
 */
package app.databinding;

import android.view.View;

import co.pridalor.android.R;

public class GroupBinding extends app.databinding.FragmentGroupBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // shimmerLoading is found by id and lands at slot 4; slots 0 to 3 hold the tagged root,
        // toolbar, refresh layout and recycler view.
        sViewsWithIds.put(R.id.shimmerLoading, 4);
    }
    /**
     * Bits: 0x1 friend value, 0x2 view model, 0x8 full refresh. On the snapshot, 0x10 and 0x20
     * record whether the friend value was null or not, and 0x40 and 0x80 whether the friend lacks
     * or contains the current user.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public GroupBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the friend LiveData and 1 for the view model.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setFragment(@androidx.annotation.Nullable co.pridalor.android.features.group.GroupFragment Fragment) {
        // No dirty bit or rebind is needed, because executeBindings never reads the fragment.
        this.fragment = Fragment;
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable co.pridalor.android.features.group.GroupViewModel ViewModel) {
        // Registering the view model lets it report its own changes through onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFriend((androidx.lifecycle.MutableLiveData<com.pridalor.core.model.user.Friend>) object, fieldId);
            case 1 :
                return onChangeViewModel((co.pridalor.android.features.group.GroupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFriend(androidx.lifecycle.MutableLiveData<com.pridalor.core.model.user.Friend> Friend, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(co.pridalor.android.features.group.GroupViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model changed, so the friend LiveData is fetched and
        // registered again on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.pridalor.core.model.user.Friend> friend = null;
        boolean viewModelIsMyself = false;
        java.lang.String toolbarResourcesGetStringGroupsOfFriendLabel = null;
        com.pridalor.core.model.user.Friend friend1 = null;
        co.pridalor.android.features.group.GroupViewModel viewModel = this.viewModel;
        java.lang.String toolbarResourcesGetStringGroups = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFriendGetValue = false;

        // 0xb covers the friend value, the view model and a full refresh. A null view model leaves
        // the LiveData null, so slot 0 is registered with null and the friend value reads as null.
        if ((dirtyFlags & 0xbL) != 0) {

            if (viewModel != null) {
                // read viewModel.friend
                friend = viewModel.getFriendLiveData();
            }
            updateLiveDataRegistration(0, friend);

                if (friend != null) {
                    // read viewModel.friend.value
                    friend1 = friend.getValue();
                }

                // read viewModel.friend.value != null
                androidxDatabindingViewDataBindingSafeUnboxFriendGetValue = (friend1) != (null);
            if((dirtyFlags & 0xbL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxFriendGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Reached only when the friend value is non-null.
        if ((dirtyFlags & 0x20L) != 0) {

                long viewModelCurrentUserIdToInt = 0L;
                if (viewModel != null) {
                    // read viewModel.friend
                    friend = viewModel.getFriendLiveData();
                    // read viewModel.currentUserId
                    viewModelCurrentUserIdToInt = viewModel.getCurrentUserId();
                }
                updateLiveDataRegistration(0, friend);

                if (friend != null) {
                    // read viewModel.friend.value
                    friend1 = friend.getValue();
                }
                // For example, a friend value that contains the current user id gives 0x80 and the
                // plain groups title; one that does not gives 0x40 and groups_of with the label.
                viewModelIsMyself = com.pridalor.core.model.user.FriendMappingKt.containsUserId(friend1, viewModelCurrentUserIdToInt);
            if((dirtyFlags & 0x20L) != 0) {
                if(viewModelIsMyself) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // The empty branch leaves the title for a non-null friend to the 0x20 block below.
                if(androidxDatabindingViewDataBindingSafeUnboxFriendGetValue) {
                }
                else {
                    // read @string/groups
                    toolbarResourcesGetStringGroups = toolbar.getResources().getString(R.string.groups);
                }
        }
        // 0x40 is set only when the friend value was non-null and did not contain the current user
        // id.
        if ((dirtyFlags & 0x40L) != 0) {

                if (friend1 != null) {
                    // read viewModel.friend.value.label
                    toolbarResourcesGetStringGroupsOfFriendLabel = friend1.getLabel();
                }

                // read @string/groups_of
                toolbarResourcesGetStringGroupsOfFriendLabel = toolbar.getResources().getString(R.string.groups_of, toolbarResourcesGetStringGroupsOfFriendLabel);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if(viewModelIsMyself) {
                    // read @string/groups
                    toolbarResourcesGetStringGroups = toolbar.getResources().getString(R.string.groups);
                }
                else {
                    // read @string/groups_of
                    toolbarResourcesGetStringGroups = toolbarResourcesGetStringGroupsOfFriendLabel;
                }
        }
        // The divider and the refresh tint are applied only on a full refresh, which the
        // constructor guarantees once.
        if ((dirtyFlags & 0x8L) != 0) {

            app.avatar2.RecyclerViewDividersKt.addVerticalDivider(this.recyclerView, androidx.appcompat.content.res.AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.space_divider_medium));
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setProgressBackgroundTint(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Every path above sets toolbarResourcesGetStringGroups before this write: the 0x10
            // case and 0x80 give groups, and 0x40 gives groups_of.
            this.toolbar.setTitle(toolbarResourcesGetStringGroups);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }
}
