/*
 * Binds the group member detail modal: the avatar, names and bio, and the visibility of several
 * views, come from a GroupMemberDetail. Six clickable views report to a MemberActionListener. Four
 * included layouts, one ChatMessageBinding and three EmojiConstraintBinding rows, are held as
 * child bindings, so invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to them. setGroupMember raises bit 0x10 and invalidateAll sets 0x40. executeBindings
 * refreshes the member views when either bit is set, wires listeners and fixed row texts only on
 * 0x40, and always executes the children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.avatar2.ImageViewsKt;
import app.click.IndexedClickListener;
import app.ui.TextUtilsKt;

import co.pridalor.android.R;
import co.pridalor.android.models.GroupMemberDetail;

import com.pridalor.core.model.user.Friend;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

import java.util.Date;

public class GroupMemberModalBinding extends GroupMemberDetailBinding implements IndexedClickListener.IndexedClickHandler {

    /**
     * Filled by the static block below: which slots hold included layouts and which views are
     * found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    private final LinearLayoutCompat mboundView0;
    /**
     * The included layouts' bindings; they are also passed to the superclass, and
     * setContainedBinding below makes this binding their parent.
     */
    private final app.databinding.ChatMessageBinding mboundView10;
    private final app.databinding.EmojiConstraintBinding mboundView11, mboundView12, mboundView13;
    /**
     * Read only by onItemClick at click time, never by executeBindings.
     */
    private app.features.groupmember.MemberActionListener mViewModel;
    /**
     * Starts fully set; the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public GroupMemberModalBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eighteen slots: 0 to 9 are tagged views, 10 to 13 the included bindings and 14 to 17 the
        // views listed by id in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private GroupMemberModalBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Reserves four local field slots, which onFieldChange handles as ids 0 to 3.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.Barrier) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (android.widget.LinearLayout) bindings[16]
                , (app.databinding.EmojiConstraintBinding) bindings[12]
                , (com.google.android.material.button.MaterialButton) bindings[17]
                , (com.pridalor.ui.widget.UserImageView) bindings[1]
                , (app.databinding.EmojiConstraintBinding) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (app.databinding.EmojiConstraintBinding) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (app.databinding.ChatMessageBinding) bindings[10]
                , (androidx.emoji.widget.EmojiTextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView10 = (app.databinding.ChatMessageBinding) bindings[10];
        this.mboundView11 = (app.databinding.EmojiConstraintBinding) bindings[11];
        this.mboundView12 = (app.databinding.EmojiConstraintBinding) bindings[12];
        this.mboundView13 = (app.databinding.EmojiConstraintBinding) bindings[13];
        this.nameText.setTag(null);
        this.closeButton.setTag(null);
        this.actionButton.setTag(null);
        // setContainedBinding makes this binding the parent of each included binding, so their
        // rebind requests are routed through this one.
        setContainedBinding(this.mboundView12);
        this.userImage.setTag(null);
        setContainedBinding(this.mboundView13);
        this.statusText.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setContainedBinding(this.mboundView11);
        this.roleText.setTag(null);
        setContainedBinding(this.mboundView10);
        this.bioText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new IndexedClickListener(this, 6);
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback5 = new IndexedClickListener(this, 5);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in any of the four children counts; this binding's own
        // bits are checked under the lock first.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any other pending bits, which loses nothing since 0x40 is in
                // both masks executeBindings tests; the children are invalidated too, so the full
                // rebind reaches them.
                mDirtyFlags = 0x40L;
        }
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 2 and 3 arrive with an EmojiConstraintBinding and id 1 with the
        // ChatMessageBinding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMemberName((app.databinding.EmojiConstraintBinding) object, fieldId);
            case 1 :
                return onChangeFriendModelBinding((app.databinding.ChatMessageBinding) object, fieldId);
            case 2 :
                return onChangeMemberBadge((app.databinding.EmojiConstraintBinding) object, fieldId);
            case 3 :
                return onChangeMemberAvatar((app.databinding.EmojiConstraintBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMemberName(app.databinding.EmojiConstraintBinding ViewBinding, int fieldId) {
        // Field id 0 stands for a change to any property of the child; the bit only marks this
        // binding as pending, while the child's own views are refreshed by executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFriendModelBinding(app.databinding.ChatMessageBinding ViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMemberBadge(app.databinding.EmojiConstraintBinding ViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMemberAvatar(app.databinding.EmojiConstraintBinding ViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(final int sourceId, final View callbackArg_0) {
        // Every case reads mViewModel once and does nothing when it is null; cases 1 and 2 both
        // call onInvite.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.features.groupmember.MemberActionListener viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onInvite();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.features.groupmember.MemberActionListener viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onInvite();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.features.groupmember.MemberActionListener viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onRemove();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // groupMember != null
                boolean groupMemberUserMbindingJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // groupMember
                co.pridalor.android.models.GroupMemberDetail groupMember = this.groupMember;
                // viewModel
                app.features.groupmember.MemberActionListener viewModel = mViewModel;
                // groupMember.getUser()
                com.pridalor.core.model.user.Friend groupMemberUserMModel = null;


                // Both the listener and groupMember must be non-null; the user taken from
                // groupMember can still be null and is passed on as is.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                groupMemberUserMbindingJavaLangObjectNull = (groupMember) != (null);
                if (viewModelJavaLangObjectNull) {


                    if (groupMemberUserMbindingJavaLangObjectNull) {
                        groupMemberUserMModel = groupMember.getUser();

                        viewModel.onFriendSelected(groupMemberUserMModel);
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.features.groupmember.MemberActionListener viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onMessage();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.features.groupmember.MemberActionListener viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDismiss();
                }
                break;
            }
        }
    }
    @Override
    public void setGroupMember(@Nullable co.pridalor.android.models.GroupMemberDetail GroupMember) {
        this.groupMember = GroupMember;
        synchronized(this) {
            // Bit 0x10 lies in the 0x50 mask, so the next bind refreshes every member view at
            // once.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Only stores the value; no dirty bit, notification or rebind follows.
     */
    @Override
    public void setGroupMemberDetailViewModel(@Nullable co.pridalor.android.features.group.memberdetail.GroupMemberDetailViewModel GroupMemberDetailViewModel) {
        this.groupMemberDetailViewModel = GroupMemberDetailViewModel;
    }
    /**
     * No view depends on the listener; onItemClick reads it at click time, so a new value applies
     * from the next click.
     */
    public void setViewModel(@Nullable app.features.groupmember.MemberActionListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits a setter raises during binding survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupMemberDetail groupMember = this.groupMember;
        // Either 0x10 from setGroupMember or 0x40 from a full rebind.
        long groupMemberDirtyFlags = dirtyFlags & 0x50L;
        boolean bioVisible = false;
        String bindingModelBio = null;
        Friend groupMemberUserMBinding = null;
        String modelDisplayName = null;
        String modelUserName = null;
        boolean modelCanDirectMessage = false;
        boolean groupMemberJoined = false;
        if (groupMemberDirtyFlags != 0) {
            Date groupMemberJoinedGroupDate = null;
            // With a null groupMember or a null user, every string stays null and every flag
            // false. nameText, closeButton, statusText and bioText are then hidden, and
            // loadUserAvatar gets null.
            if (groupMember != null) {
                // read groupMember.user
                groupMemberUserMBinding = groupMember.getUser();
                // read groupMember.joinedGroupDate
                groupMemberJoinedGroupDate = groupMember.getJoinedGroupDate();
            }
            if (groupMemberUserMBinding != null) {
                // read groupMember.user.userName
                modelUserName = groupMemberUserMBinding.getUserName();
                // read groupMember.user.canDirectMessage
                modelCanDirectMessage = groupMemberUserMBinding.getCanDirectMessage();
                // read groupMember.user.displayName
                modelDisplayName = groupMemberUserMBinding.getDisplayName();
                // read groupMember.user.bio
                bindingModelBio = groupMemberUserMBinding.getBio();
            }
            // Any joined date shows statusText and bioText; only a null date hides them.
            groupMemberJoined = groupMemberJoinedGroupDate != null;
            bioVisible = TextUtilsKt.isMeaningful(bindingModelBio);
        }
        if (groupMemberDirtyFlags != 0) {
            // nameText shows the bio, closeButton follows canDirectMessage, roleText shows the
            // display name and subtitleText the user name.
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.nameText, bioVisible);
            TextViewBindingAdapter.setText(this.nameText, bindingModelBio);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.closeButton, modelCanDirectMessage);
            ImageViewsKt.loadUserAvatar(this.userImage, groupMemberUserMBinding);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.statusText, groupMemberJoined);
            TextViewBindingAdapter.setText(this.roleText, modelDisplayName);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.bioText, groupMemberJoined);
            TextViewBindingAdapter.setText(this.subtitleText, modelUserName);
        }
        // Listeners and the three rows' fixed texts never change, so they are set only on a full
        // rebind; each row gets an emoji string as its primary text and a label as its secondary
        // text.
        if ((dirtyFlags & 0x40L) != 0) {
            this.closeButton.setOnClickListener(mCallback3);
            this.actionButton.setOnClickListener(mCallback4);
            this.mboundView12.getRoot().setOnClickListener(mCallback5);
            this.mboundView12.setPrimaryText(getRoot().getResources().getString(R.string.emoji_welcome));
            this.mboundView12.setSecondaryText(getRoot().getResources().getString(R.string.groups));
            this.userImage.setOnClickListener(mCallback1);
            this.mboundView13.getRoot().setOnClickListener(mCallback6);
            this.mboundView13.setPrimaryText(getRoot().getResources().getString(R.string.emoji_invite_to_groups));
            this.mboundView13.setSecondaryText(getRoot().getResources().getString(R.string.invite_to_groups));
            this.mboundView11.setPrimaryText(getRoot().getResources().getString(R.string.emoji_handshake));
            this.mboundView11.setSecondaryText(getRoot().getResources().getString(R.string.people_you_both_follow));
            this.roleText.setOnClickListener(mCallback2);
        }
        // Each child is executed on every pass, whatever this binding's bits are, so its own
        // pending changes are applied together with this binding's.
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    static {
        // Slot 0, the root, includes placeholder_group_detail_modal into slot 10, and slot 9
        // includes group_member_modal_item three times into slots 11 to 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] { "placeholder_group_detail_modal" }, new int[] { 10 }, new int[] { co.pridalor.android.R.layout.placeholder_group_detail_modal });
        sIncludes.setIncludes(9, new String[] { "group_member_modal_item", "group_member_modal_item", "group_member_modal_item" }, new int[] { 11, 12, 13 }, new int[] { co.pridalor.android.R.layout.group_member_modal_item, co.pridalor.android.R.layout.group_member_modal_item, co.pridalor.android.R.layout.group_member_modal_item });
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are located by id and stored in slots 14 to 17.
        sViewsWithIds.put(R.id.mainLayout, 14);
        sViewsWithIds.put(R.id.barrier, 15);
        sViewsWithIds.put(R.id.buttonsLayout, 16);
        sViewsWithIds.put(R.id.friendButton, 17);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any id other than 27 or 66 returns false; setGroupMemberDetailViewModel cannot be
        // reached through this method.
        boolean variableSet = true;
        if (27 == variableId) {
            setGroupMember((co.pridalor.android.models.GroupMemberDetail) variable);
        }
        else if (66 == variableId) {
            setViewModel((app.features.groupmember.MemberActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
