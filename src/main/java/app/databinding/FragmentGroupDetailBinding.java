/*
 * Binds the group detail screen to a GroupDetailViewModel, a GroupDetailFragment, a FriendItem, an
 * "empty" flag and two included layouts. Setters and observed changes OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, re-reads only the values whose
 * bits are set, and derives visibility, text and enabled state from the view mode, the chat item's
 * status and the avatar, subtitle and image state. It then pushes the results into the views and
 * both included bindings. The app bar state and the name input write back to the view model
 * through inverse listeners, and clicks reach the fragment or view model through onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiEditText;
import androidx.emoji.widget.EmojiTextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar2.AppBarExtensionsKt;
import app.avatar2.ImageViewsKt;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chat.CompactNumbersKt;
import app.click.IndexedClickListener;
import app.directmessage.item.ChatItem;
import com.pridalor.core.model.items.FriendItem;
import app.ui.TextUtilsKt;

import co.pridalor.android.features.group.groupdetail.GroupDetailFragment;
import co.pridalor.android.features.group.groupdetail.GroupDetailViewModel;
import co.pridalor.android.view_objects.ComponentStatusAction;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.pridalor.core.model.avatar.AvatarComponent;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;
import com.pridalor.ui.databinding.TextViewKt;
import com.pridalor.ui.extentions.TransparentStatusBarKt;
import com.pridalor.ui.interfaces.AppBarState;
import com.pridalor.ui.widget.IRLAppBarLayout;
import com.pridalor.ui.widget.PillButton;
import com.pridalor.ui.widget.UserImageView;
import com.pridalor.uimodel.ViewMode;

/**
 * Handles its own IndexedClickListeners through onItemClick. The view fields not declared here
 * (appBar, coverImage, headerBinding and others) are inherited and are filled by the super
 * constructor call below.
 */
public class FragmentGroupDetailBinding extends GroupDetailBinding implements IndexedClickListener.IndexedClickHandler {

    /**
     * Slots 2 and 14 host included layouts whose bindings land in slots 19 and 20, out of 22 slots
     * in all.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(2, new String[]{"toolbar_with_avatar"}, new int[]{19}, new int[]{co.pridalor.android.R.layout.toolbar_with_avatar});
        sIncludes.setIncludes(14, new String[]{"user_additional_info_layout"}, new int[]{20}, new int[]{co.pridalor.android.R.layout.user_additional_info_layout});
        sViewsWithIds = new SparseIntArray();
        // bottomActionView is found by its id rather than a binding tag, and its view is stored in
        // slot 21.
        sViewsWithIds.put(co.pridalor.android.R.id.bottomActionView, 21);
    }
    // views
    @androidx.annotation.NonNull
    private final CoordinatorLayout coordinatorLayout;
    @androidx.annotation.NonNull
    private final Space spacer;
    @androidx.annotation.NonNull
    private final EmojiTextView titleText;
    @androidx.annotation.NonNull
    private final MaterialButton actionButton;
    @androidx.annotation.NonNull
    private final ComponentStatusAction statusAction;
    @androidx.annotation.NonNull
    private final ConstraintLayout contentLayout2;
    @androidx.annotation.NonNull
    private final UserImageView avatarImage;
    @androidx.annotation.NonNull
    private final MaterialButton primaryButton;
    @androidx.annotation.NonNull
    private final MaterialButton secondaryButton;
    /**
     * Each listener carries an index that onItemClick switches on. Go by that index, not the field
     * name: index 1 calls navigateBack, 2 calls onClickEditPhoto, 3 calls removeImage, 4 calls
     * create or update, and 5 calls onClickRetry.
     */
    private final View.OnClickListener avatarClickListener;
    private final View.OnClickListener imageClickListener;
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener actionClickListener;

    /**
     * Reverse path for the app bar. When the state on appBar changes, the listener reads it back
     * from the view and stores it in the view model. It does nothing while no view model is set.
     */
    private InverseBindingListener appBarStateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            AppBarState appBarState = AppBarExtensionsKt.getAppBarState(FragmentGroupDetailBinding.this.appBar);
            GroupDetailViewModel viewModel = FragmentGroupDetailBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setAppBarState(appBarState);
            }
        }
    };
    /**
     * Reverse path for the name field. Each text change in messageInput is copied into the view
     * model's title. With no view model the edit stays only in the view.
     */
    private InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String groupName;
            groupName = TextViewBindingAdapter.getTextString(FragmentGroupDetailBinding.this.messageInput);
            GroupDetailViewModel viewModel = FragmentGroupDetailBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setTitle(groupName);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * mapBindings walks the view tree from root and fills a 22-slot array. It finds views by their
     * binding tags, by the included layouts in sIncludes and by the ids in sViewsWithIds.
     */
    public FragmentGroupDetailBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentGroupDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields. They are the ids 0 to 3 that
        // onFieldChange switches on, and the slot casts below must match the layout's slot
        // numbering.
        super(bindingComponent, root, 4
            , (UserAdditionalInfoLayoutBinding) bindings[20]
            , (IRLAppBarLayout) bindings[1]
            , (LinearLayout) bindings[21]
            , (FrameLayout) bindings[14]
            , (CollapsingToolbarLayout) bindings[2]
            , (ImageView) bindings[5]
            , (PillButton) bindings[17]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[15]
            , (EmojiEditText) bindings[12]
            , (RecyclerView) bindings[13]
            , (LinearLayout) bindings[3]
            , (ToolbarBinding) bindings[19]
            );
        // Links the included binding to this one, so a rebind it requests runs as part of this
        // binding's pass.
        this.setContainedBinding(this.includedAppBar);
        // Clears the binding tags once the views are mapped, so the layout tags do not stay on the
        // views.
        this.appBar.setTag(null);
        this.fragmentContainer.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.coverImage.setTag(null);
        this.joinButton.setTag(null);
        this.bottomLayout.setTag(null);
        this.loadingContainer.setTag(null);
        this.messageInput.setTag(null);
        this.membersList.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.spacer = (Space) bindings[10];
        this.spacer.setTag(null);
        this.titleText = (EmojiTextView) bindings[11];
        this.titleText.setTag(null);
        this.actionButton = (MaterialButton) bindings[16];
        this.actionButton.setTag(null);
        this.statusAction = (ComponentStatusAction) bindings[18];
        this.statusAction.setTag(null);
        this.contentLayout2 = (ConstraintLayout) bindings[4];
        this.contentLayout2.setTag(null);
        this.avatarImage = (UserImageView) bindings[6];
        this.avatarImage.setTag(null);
        this.primaryButton = (MaterialButton) bindings[8];
        this.primaryButton.setTag(null);
        this.secondaryButton = (MaterialButton) bindings[9];
        this.secondaryButton.setTag(null);
        this.actionsLayout.setTag(null);
        this.setContainedBinding(this.headerBinding);
        this.setRootTag(root);
        // listeners
        this.avatarClickListener = new IndexedClickListener(this, 5);
        this.imageClickListener = new IndexedClickListener(this, 1);
        this.primaryClickListener = new IndexedClickListener(this, 2);
        this.secondaryClickListener = new IndexedClickListener(this, 3);
        this.actionClickListener = new IndexedClickListener(this, 4);
        // Schedules the first full bind. That pass also installs the click and inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags, including the initial -1, with 0x20000 alone. Every update mask in
        // executeBindings contains this bit, so the next pass recomputes every value. For example,
        // the 0x20000-only block is what attaches the listeners.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        this.headerBinding.invalidateAll();
        this.includedAppBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding has any dirty bit, or when either included
        // binding still has its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.includedAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the chat item LiveData registered in executeBindings, and slot 3 is the view
        // model registered in setViewModel. Slots 1 and 2 are the two included bindings. Any other
        // slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeUserInfo((UserAdditionalInfoLayoutBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((GroupDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change counts. Bit 0x1 then re-reads the chat item, its avatar and the
     * status-dependent join and status visibility.
     */
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<ChatItem> LiveData, int fieldId) {
        if (fieldId == co.pridalor.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfo(UserAdditionalInfoLayoutBinding UserInfo, int fieldId) {
        if (fieldId == co.pridalor.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == co.pridalor.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each known property id gets its own bit, and the masks in executeBindings select which
     * getters that bit re-reads. For example, id 38 sets 0x1000, which lies in 0x21008 and
     * 0x21088. That refreshes the title text, messageInput, the enabled state of actionButton and
     * the header's secondary text, but not the header title under 0x24008. Unknown ids return
     * false, so they cause no rebind.
     */
    private boolean onChangeViewModel(GroupDetailViewModel ViewModel, int fieldId) {
        if (fieldId == co.pridalor.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.includedAppBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setFragment(@androidx.annotation.Nullable GroupDetailFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setUser(@androidx.annotation.Nullable FriendItem User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setEmpty(@androidx.annotation.Nullable Boolean Empty) {
        this.empty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable GroupDetailViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GroupDetailFragment fragment = this.fragment;
        FriendItem user = this.user;
        Boolean empty = this.empty;
        GroupDetailViewModel viewModel = this.viewModel;
        View statusBarView = (dirtyFlags & 0x20010L) != 0L ? TransparentStatusBarKt.findFragmentStatusBarView(fragment) : null;
        // safeUnbox turns a null Boolean into false.
        boolean emptyUnboxed = (dirtyFlags & 0x20040L) != 0L ? ViewDataBinding.safeUnbox(empty) : false;
        float actionsAlpha = 0.0F;
        boolean alwaysTrue = true;
        String actionButtonText;
        ViewMode viewMode;
        boolean noAvatar;
        boolean hasSubtitle;
        String hintSubtitleText;
        boolean hasAvatar;
        boolean groupNameMeaningful;
        int status;
        String title;
        boolean isChatMode;
        AvatarComponent mainAvatar;
        boolean notEditing;
        boolean isEditing;
        boolean notChatMode;
        AppBarState appBarState;
        ChatItem groupItem;
        boolean notFlagged;
        boolean hasStatusFlag;
        boolean isDetailMode;
        String subtitleText;
        String groupName;
        // Skips all view-model and chat-item reads when only fragment, user or empty bits are set.
        // The defaults in the else branch then leave the dependent blocks below unrun.
        if ((dirtyFlags & 0x3ff89L) != 0L) {
            if ((dirtyFlags & 0x22008L) != 0L && viewModel != null) {
                hintSubtitleText = viewModel.getHintSubtitle();
            } else {
                hintSubtitleText = null;
            }
            // The chat item is needed when the LiveData, the view model or property id 117 (0x100)
            // changed.
            long groupItemFlags = dirtyFlags & 0x20109L;
            if (groupItemFlags != 0L) {
                LiveData groupItemLiveData;
                if (viewModel != null) {
                    groupItemLiveData = viewModel.getChatItem();
                } else {
                    groupItemLiveData = null;
                }
                // Moves the slot-0 observer to the current LiveData. Later value changes then
                // arrive through onChangeLiveData as bit 0x1.
                updateLiveDataRegistration(0, groupItemLiveData);
                if (groupItemLiveData != null) {
                    groupItem = (ChatItem) groupItemLiveData.getValue();
                } else {
                    groupItem = null;
                }
                mainAvatar = (dirtyFlags & 0x20009L) != 0L && groupItem != null ? groupItem.getMainAvatar() : null;
                // A missing item is checked with status 0.
                hasStatusFlag = CompactNumbersKt.hasFlag(groupItem != null ? groupItem.getStatus() : 0, 2);
                notFlagged = !hasStatusFlag;
                if (groupItemFlags != 0L) {
                    // These high bits exist only in the local copy and record which branch was
                    // taken. Some later checks depend on them, such as 0x80000, 0x800000,
                    // 0x4000000 and 0x800000000.
                    dirtyFlags |= notFlagged ? 2147483648L : 1073741824L;
                }
            } else {
                groupItem = null;
                mainAvatar = null;
                hasStatusFlag = false;
                notFlagged = false;
            }
            // isExistingGroup picks the action label: update for an existing group, create_group
            // otherwise. With no view model the label is create_group.
            long dataLoadedFlags = dirtyFlags & 0x28008L;
            if (dataLoadedFlags != 0L) {
                boolean dataLoaded;
                if (viewModel != null) {
                    dataLoaded = viewModel.isExistingGroup();
                } else {
                    dataLoaded = false;
                }
                if (dataLoadedFlags != 0L) {
                    dirtyFlags |= dataLoaded ? 8589934592L : 4294967296L;
                }
                if (dataLoaded) {
                    actionButtonText = this.actionButton.getResources().getString(co.pridalor.android.R.string.update);
                } else {
                    actionButtonText = this.actionButton.getResources().getString(co.pridalor.android.R.string.create_group);
                }
            } else {
                actionButtonText = null;
            }
            // The view mode feeds three flag sets. Each one is computed only when its narrower
            // mask is dirty, which keeps work down on partial updates.
            if ((dirtyFlags & 0x20309L) != 0L) {
                if (viewModel != null) {
                    viewMode = viewModel.getViewMode();
                } else {
                    viewMode = null;
                }
                long detailFlags = dirtyFlags & 0x20109L;
                if (detailFlags != 0L) {
                    if (viewMode == ViewMode.DETAIL) {
                        isDetailMode = true;
                    } else {
                        isDetailMode = false;
                    }
                    if (detailFlags != 0L) {
                        dirtyFlags |= isDetailMode ? 2097152L : 1048576L;
                    }
                } else {
                    isDetailMode = false;
                }
                long chatFlags = dirtyFlags & 0x20108L;
                // In CHAT mode actionsAlpha stays 0, which hides actionsLayout. It becomes 1 only
                // outside CHAT.
                if (chatFlags != 0L) {
                    ViewMode chatMode = ViewMode.CHAT;
                    isChatMode = viewMode == chatMode;
                    if (viewMode != chatMode) {
                        notChatMode = true;
                    } else {
                        notChatMode = false;
                    }
                    notEditing = viewMode != ViewMode.EDITING;
                    if (chatFlags != 0L) {
                        dirtyFlags |= notChatMode ? 536870912L : 268435456L;
                    }
                    if (notChatMode) {
                        actionsAlpha = 1.0F;
                    }
                } else {
                    notChatMode = false;
                    notEditing = false;
                    isChatMode = false;
                }
                long editingFlags = dirtyFlags & 0x20308L;
                if (editingFlags != 0L) {
                    if (viewMode == ViewMode.EDITING) {
                        isEditing = true;
                    } else {
                        isEditing = false;
                    }
                    if (editingFlags != 0L) {
                        // 0x80000 marks editing. It is one of the bits that makes the later block
                        // re-read the subtitle.
                        dirtyFlags |= isEditing ? 524288L : 262144L;
                    }
                } else {
                    isEditing = false;
                }
            } else {
                isDetailMode = false;
                isEditing = false;
                notEditing = false;
                viewMode = null;
                isChatMode = false;
                notChatMode = false;
            }
            // A null view model counts as having no avatar image and no subtitle.
            long subtitleFlags = dirtyFlags & 0x20e08L;
            if (subtitleFlags != 0L) {
                if (viewModel != null) {
                    hasAvatar = viewModel.isAvatarImage();
                    subtitleText = viewModel.getSubtitle();
                } else {
                    hasAvatar = false;
                    subtitleText = null;
                }
                noAvatar = !hasAvatar;
                hasSubtitle = TextUtilsKt.isNonEmpty(subtitleText);
                if (subtitleFlags != 0L) {
                    dirtyFlags |= noAvatar ? 8388608L : 4194304L;
                }
                // 0x800000000 is set only when there is no avatar. noSubtitle below can be true
                // only in that case.
                if ((dirtyFlags & 0x20a08L) != 0L) {
                    if (noAvatar) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // 0x4000000 marks an empty subtitle. It is the only case in which the view model's
                // image is queried below.
                if ((dirtyFlags & 0x820e08L) != 0L) {
                    if (hasSubtitle) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                hasAvatar = false;
                subtitleText = null;
                noAvatar = false;
                hasSubtitle = false;
            }
            // The title is read together with the app bar state because titleText is set from
            // both.
            if ((dirtyFlags & 0x21088L) != 0L) {
                if (viewModel != null) {
                    appBarState = viewModel.getAppBarState();
                    groupName = viewModel.getTitle();
                } else {
                    appBarState = null;
                    groupName = null;
                }
                if ((dirtyFlags & 0x21008L) != 0L) {
                    groupNameMeaningful = TextUtilsKt.isMeaningful(groupName);
                } else {
                    groupNameMeaningful = false;
                }
            } else {
                appBarState = null;
                groupName = null;
                groupNameMeaningful = false;
            }
            // Status defaults to 0 when no view model is set or its bits are clean.
            if ((dirtyFlags & 0x30008L) != 0L && viewModel != null) {
                status = viewModel.getStatus();
            } else {
                status = 0;
            }
            if ((dirtyFlags & 0x24008L) != 0L && viewModel != null) {
                title = viewModel.getTitle();
            } else {
                title = null;
            }
        } else {
            actionsAlpha = 0.0F;
            isDetailMode = false;
            notChatMode = false;
            isEditing = false;
            notEditing = false;
            appBarState = null;
            isChatMode = false;
            viewMode = null;
            notFlagged = false;
            hasStatusFlag = false;
            actionButtonText = null;
            groupItem = null;
            mainAvatar = null;
            subtitleText = null;
            noAvatar = false;
            hasSubtitle = false;
            hintSubtitleText = null;
            hasAvatar = false;
            groupName = null;
            groupNameMeaningful = false;
            status = 0;
            title = null;
        }
        // Makes joinButton and statusAction exclusive. Both need DETAIL mode, and then flag 2 on
        // the item's status picks one. In DETAIL mode with the flag set, statusAction shows and
        // join hides. Outside DETAIL both are hidden.
        if ((dirtyFlags & 0x20109L) != 0L) {
            if (!isDetailMode) {
                hasStatusFlag = false;
            }
            if (!notFlagged) {
                isDetailMode = false;
            }
        } else {
            isDetailMode = false;
            hasStatusFlag = false;
        }
        boolean noSubtitle;
        // Runs when editing or when there is no avatar. It re-reads the subtitle so that
        // hasSubtitle is current for the secondary button and the bottom layout, even when the
        // subtitle block above did not run.
        if ((dirtyFlags & 0x800880000L) != 0L) {
            if (viewModel != null) {
                subtitleText = viewModel.getSubtitle();
            }
            hasSubtitle = TextUtilsKt.isNonEmpty(subtitleText);
            if ((dirtyFlags & 0x820e08L) != 0L) {
                if (hasSubtitle) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x800000000L) != 0L) {
                noSubtitle = !hasSubtitle;
            } else {
                noSubtitle = false;
            }
        } else {
            noSubtitle = false;
        }
        // The secondary button shows only in EDITING mode with a non-empty subtitle.
        boolean showSecondaryButton = (dirtyFlags & 0x20308L) != 0L ? isEditing ? hasSubtitle : false : false;
        // The bottom layout shows only when there is neither an avatar image nor a subtitle. For
        // example, with isAvatarImage false and an empty subtitle, noAvatar and noSubtitle are
        // both true, so it is visible.
        boolean showBottomLayout = (dirtyFlags & 0x20a08L) != 0L ? !noAvatar ? false : noSubtitle : false;
        boolean imageSelected;
        // getImage is consulted only when the subtitle is empty. A non-empty subtitle alone counts
        // as an image being selected.
        if ((dirtyFlags & 0x4000000L) != 0L && viewModel != null) {
            imageSelected = viewModel.getImage() != null;
        } else {
            imageSelected = false;
        }
        boolean showCoverImage;
        // imageSelected becomes hasSubtitle OR getImage non-null. The cover image then shows only
        // when there is no avatar image and imageSelected is true.
        if ((dirtyFlags & 0x820e08L) != 0L) {
            if (hasSubtitle) {
                imageSelected = true;
            }
            if ((dirtyFlags & 0x20e08L) != 0L) {
                dirtyFlags |= imageSelected ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x20e08L) != 0L) {
                showCoverImage = noAvatar ? imageSelected : false;
            } else {
                showCoverImage = false;
            }
        } else {
            showCoverImage = false;
            imageSelected = false;
        }
        long contentFlags = dirtyFlags & 0x20e08L;
        // The content layout shows when an image is selected, or otherwise when there is an avatar
        // image. For example, with no subtitle, no image and no avatar it is gone.
        boolean showContentLayout = contentFlags != 0L ? !imageSelected ? hasAvatar : alwaysTrue : false;
        if ((dirtyFlags & 0x20040L) != 0L) {
            // Visibility of the included root follows the empty flag, and a null flag hides it.
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.includedAppBar.getRoot(), emptyUnboxed);
        }
        if ((dirtyFlags & 0x20020L) != 0L) {
            this.includedAppBar.setUser(user);
        }
        if ((dirtyFlags & 0x20010L) != 0L) {
        }
        if ((dirtyFlags & 0x20088L) != 0L) {
            // The same state goes to the app bar and to the header include, so both stay in step.
            AppBarExtensionsKt.setAppBarState(this.appBar, appBarState);
            this.headerBinding.setAppBarState(appBarState);
        }
        // Runs only on a full invalidate. It installs the listeners and the initial avatar
        // placeholder once, not on every update.
        if ((dirtyFlags & 0x20000L) != 0L) {
            // Hooking appBarStateListener here lets user-driven app bar changes flow back into the
            // view model.
            AppBarExtensionsKt.addStateChangeListener(this.appBar, this.appBarStateListener);
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, this.nameTextListener);
            AppBarExtensionsKt.triggerMarginToolbarIcon(this.titleText, this.appBar);
            this.actionButton.setOnClickListener(this.actionClickListener);
            BindingAdapterUtilsKt.setSafeOnClick(this.avatarImage, this.imageClickListener);
            UserImageView avatarView = this.avatarImage;
            // Shows the irl_ice color as a drawable with no image source until the avatar is
            // loaded below.
            ImageViewsKt.loadImage(avatarView, null, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(avatarView, co.pridalor.android.R.color.irl_ice)), null, null);
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
            this.headerBinding.setIcon(null);
        }
        // Per-mode layout. The app bar is expandable and the members list shows outside CHAT, and
        // the loading container shows only in CHAT. The input, spacer and action button show only
        // while EDITING, and the title is hidden then.
        if ((dirtyFlags & 0x20108L) != 0L) {
            AppBarExtensionsKt.setExpandable(this.appBar, notChatMode);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.loadingContainer, isChatMode);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.messageInput, isEditing);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.membersList, notChatMode);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.spacer, isEditing);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.titleText, notEditing);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.actionButton, isEditing);
            this.headerBinding.setViewMode(viewMode);
            // setAlpha needs API level 11 or higher, so on older builds the alpha is left
            // unchanged.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.actionsLayout.setAlpha(actionsAlpha);
            }
        }
        if (contentFlags != 0L) {
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.coverImage, showCoverImage);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.contentLayout2, showContentLayout);
        }
        if ((dirtyFlags & 0x20208L) != 0L) {
            ImageView coverView = this.coverImage;
            // The subtitle string is passed as the image source, and bg_surface is the placeholder
            // drawable.
            ImageViewsKt.loadImage(coverView, subtitleText, androidx.appcompat.content.res.AppCompatResources.getDrawable(coverView.getContext(), co.pridalor.android.R.drawable.bg_surface), null, null);
        }
        if ((dirtyFlags & 0x20109L) != 0L) {
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.joinButton, isDetailMode);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.statusAction, hasStatusFlag);
        }
        if ((dirtyFlags & 0x20009L) != 0L) {
            // Besides attaching the retry listener, joinButton is clickable only when status flag
            // 2 is absent.
            ViewBindingAdapter.setOnClick(this.joinButton, this.avatarClickListener, notFlagged);
            ImageViewsKt.loadUserAvatar(this.avatarImage, mainAvatar);
            this.headerBinding.setData(groupItem);
        }
        if ((dirtyFlags & 0x20a08L) != 0L) {
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.bottomLayout, showBottomLayout);
        }
        if ((dirtyFlags & 0x21008L) != 0L) {
            // Writes the title back into the field that nameTextListener reads. That makes a
            // two-way loop, which settles once the text is unchanged.
            TextViewBindingAdapter.setText(this.messageInput, groupName);
            // Create or update stays disabled until the title passes isMeaningful.
            this.actionButton.setEnabled(groupNameMeaningful);
            this.headerBinding.setSecondaryText(groupName);
        }
        if ((dirtyFlags & 0x21088L) != 0L) {
            TextViewKt.setTitleForState(this.titleText, groupName, appBarState);
        }
        if ((dirtyFlags & 0x28008L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
        }
        // Bit 0x10000, property id 37, refreshes only the status shown by statusAction.
        if ((dirtyFlags & 0x30008L) != 0L) {
            this.statusAction.setStatus(status);
        }
        if ((dirtyFlags & 0x20808L) != 0L) {
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.avatarImage, hasAvatar);
        }
        if ((dirtyFlags & 0x20308L) != 0L) {
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.secondaryButton, showSecondaryButton);
        }
        if ((dirtyFlags & 0x22008L) != 0L) {
            this.headerBinding.setSubtitle(hintSubtitleText);
        }
        if ((dirtyFlags & 0x24008L) != 0L) {
            this.headerBinding.setTitle(title);
        }
        // Flushes both included bindings in this same pass, so the values set on them above appear
        // together with this layout.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.includedAppBar);
    }

    @Override
    public final void onItemClick(int indexInAdapter, View clickedView) {
        switch (indexInAdapter) {
            case 1: {
                GroupDetailFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.navigateBack();
                }
                break;
            }
            case 2: {
                GroupDetailFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClickEditPhoto();
                }
                break;
            }
            case 3: {
                GroupDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.removeImage();
                }
                break;
            }
            // Chooses update or create from isExistingGroup at click time, matching the label set
            // in executeBindings. With no view model nothing happens, even if a fragment is set.
            case 4: {
                GroupDetailFragment fragment = this.fragment;
                GroupDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    if (viewModel.isExistingGroup()) {
                        if (fragment != null) {
                            fragment.onClickUpdate();
                        }
                    } else if (fragment != null) {
                        fragment.onClickCreate();
                    }
                }
                break;
            }
            case 5: {
                GroupDetailFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClickRetry();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }
}
