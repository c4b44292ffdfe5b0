/*
 * Shows one friend row: an avatar, name and bio lines, an optional mutual-count subtitle and an
 * included bubble actions binding, with a click target on the container. setUser and setRelation
 * store their values, set dirty bits and request a rebind. executeBindings derives the texts and
 * visibilities from the user's friend and pushes the relation's four bubble items into the
 * included binding, then runs that binding's own pending work. The included binding is linked in
 * the constructor, and its invalidation, pending state and lifecycle owner follow this binding. A
 * container click runs the relation's onClick callback, read at click time.
 */
package app.databinding;

import android.view.View;

import co.pridalor.android.R;

public class FriendGroupBinding extends app.databinding.UserAdditionalInfoLayoutBinding implements app.click.IndexedClickListener.IndexedClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in total; index 0, the root, includes the bubble_actions_item layout,
        // which mapBindings places at slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            0,
            new String[] {"bubble_actions_item"},
            new int[] {6},
            new int[] {co.pridalor.android.R.layout.bubble_actions_item});
        // These three views are found by resource id rather than by binding tag and land at slots
        // 7, 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.friendButton, 7);
        sViewsWithIds.put(R.id.iconFriendStatus, 8);
        sViewsWithIds.put(R.id.friendCopyGroup, 9);
    }
    /**
     * Bits: 0x1 included binding changed, 0x2 user, 0x4 relation, 0x8 full refresh. 0x10 and 0x20
     * are set only on the local snapshot inside executeBindings, to record whether the friend was
     * null.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mClickListener;

    public FriendGroupBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FriendGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the single slot 0, which onFieldChange
        // routes to onChangeBubbleActions.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.pridalor.ui.widget.UserImageView) bindings[1]
            , (app.databinding.ThreeButtonBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.nameText.setTag(null);
        this.avatar.setTag(null);
        // Links the included binding to this one instead of clearing a tag as is done for the
        // plain views.
        setContainedBinding(this.statsLayout);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.bioText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Index 1 is handed back to onItemClick, which ignores it because this layout has a
        // single click target.
        mClickListener = new app.click.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, otherwise its views would keep stale data after
        // a full refresh.
        statsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here because executeBindings runs
        // it through executeBindingsOn.
        if (statsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same lifecycle as this one.
        statsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBubbleActions((app.databinding.ThreeButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBubbleActions(app.databinding.ThreeButtonBinding BubbleActions, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int index, @androidx.annotation.NonNull android.view.View view) {
        // relation
        chat.FriendActions relation = this.relation;
        // relation != null
        boolean relationJavaLangObjectNull = false;

        relationJavaLangObjectNull = (relation) != (null);
        // Nothing happens when no relation is bound or it has no onClick callback; the index and
        // view are not used.
        if (relationJavaLangObjectNull) {
            // relation.onClick
            kotlin.jvm.functions.Function0<kotlin.Unit> relationOnClick = relation.getOnClick();
            if (relationOnClick != null) {
                relationOnClick.invoke();
            }
        }
    }
    @Override
    public void setUser(@androidx.annotation.Nullable com.pridalor.core.model.items.FriendItem User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setRelation(@androidx.annotation.Nullable chat.FriendActions Relation) {
        // onItemClick reads the relation again on each click, so a new relation takes effect for
        // clicks at once, while its bubble items wait for the next executeBindings.
        this.relation = Relation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userMutualFriendCountTextResourcesGetStringCommonGroupsCountUserMutualFriendCount = null;
        java.lang.String userFriendConnectedFriendNamesTrimmedName = null;
        int userMutualFriendCount = 0;
        com.pridalor.core.model.user.Friend userFriend = null;
        boolean booleanUserFriendNull = false;
        boolean viewUserMutualFriendCount00 = false;
        java.lang.String userMutualFriendCountTextAndroidContentResResourcesGetString = null;
        java.lang.String viewUserMutualFriendCount = null;
        java.lang.String userFriendDisplayNameOrNull = null;
        com.pridalor.core.model.items.FriendItem user = this.user;
        chat.FriendActions relation = this.relation;
        java.lang.Object userAvatarComponent = null;
        app.bubble.BubbleAction relationOnBubbleButtonTertiary = null;
        app.bubble.FriendCopyOption relationOnBubbleTextCopy = null;
        app.bubble.BubbleAction relationOnBubbleButtonPrimary$ = null;
        app.bubble.BubbleAction relationOnBubbleButtonSecondary = null;

        // 0xa is the user bit plus the full-refresh bit. A null user leaves the friend null and
        // the count 0, so the name and subtitle are hidden and the count text is cleared. For
        // example, a friend with 3 mutual friends shows both, with the subtitle formatted from
        // common_groups_count and 3.
        if ((dirtyFlags & 0xaL) != 0) {

            if (user != null) {
                // read user.friend
                userFriend = user.getFriend();
                // read user.avatar
                userAvatarComponent = userFriend != null ? userFriend.getImageUrl() : null;
                // read user.mutualFriendCount
                userMutualFriendCount = userFriend != null ? userFriend.getMutualFriendCount() : 0;
            }

                // read user.friend != null
                booleanUserFriendNull = (userFriend) != (null);
            // read user.mutualFriendCount > 0
            viewUserMutualFriendCount00 = (userMutualFriendCount) > (0);
            // read @string/common_groups_count
            userMutualFriendCountTextAndroidContentResResourcesGetString = subtitleText.getResources().getString(R.string.common_groups_count, userMutualFriendCount);
            // The inner check repeats the outer one, so it always holds here; it picks branch bit
            // 0x20 when a friend exists and 0x10 when not.
            if((dirtyFlags & 0xaL) != 0) {
                if(booleanUserFriendNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read user.friend.trimmedName
            userFriendConnectedFriendNamesTrimmedName = null;
        if (userFriend != null) {
            userFriendConnectedFriendNamesTrimmedName = userFriend.getTrimmedName();
        }
            // read @string/you_and_user_friends
            viewUserMutualFriendCount = getRoot().getContext().getString(R.string.you_and_user_friends, userFriendConnectedFriendNamesTrimmedName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            if (relation != null) {
                // read relation.bubblePrimary
                relationOnBubbleButtonPrimary$ = relation.getBubblePrimary();
                // read relation.bubbleTertiary
                relationOnBubbleButtonTertiary = relation.getBubbleTertiary();
                // read relation.bubbleCopy
                relationOnBubbleTextCopy = relation.getBubbleCopy();
                // read relation.bubbleSecondary
                relationOnBubbleButtonSecondary = relation.getBubbleSecondary();
            }
        }
        // 0x20 is set only above, so the display name is read only when this pass saw a non-null
        // friend.
        if ((dirtyFlags & 0x20L) != 0) {

                if (userFriend != null) {
                    // read user.friend.displayName
                    userMutualFriendCountTextResourcesGetStringCommonGroupsCountUserMutualFriendCount = userFriend.getDisplayName();
                }
        }
        // countText gets the friend's display name, or null when there is no friend.
        if ((dirtyFlags & 0xaL) != 0) {

                if(booleanUserFriendNull) {
                    // read user.friend.displayName
                    userFriendDisplayNameOrNull = userMutualFriendCountTextResourcesGetStringCommonGroupsCountUserMutualFriendCount;
                }
                else {
                    userFriendDisplayNameOrNull = null;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.nameText, viewUserMutualFriendCount00);
            app.avatar2.ImageViewsKt.loadUserAvatar(this.avatar, userAvatarComponent);
            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.subtitleText, viewUserMutualFriendCount00);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, userMutualFriendCountTextAndroidContentResResourcesGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioText, viewUserMutualFriendCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, userFriendDisplayNameOrNull);
        }
        // 0xc is the relation bit plus the full-refresh bit; a null relation pushes null into all
        // four bubble slots.
        if ((dirtyFlags & 0xcL) != 0) {

            this.statsLayout.setPrimaryData(relationOnBubbleButtonPrimary$);
            this.statsLayout.setStateData(relationOnBubbleTextCopy);
            this.statsLayout.setSecondaryData(relationOnBubbleButtonSecondary);
            this.statsLayout.setTertiaryData(relationOnBubbleButtonTertiary);
        }
        // The click listener is attached only on a full refresh, which the constructor guarantees
        // once.
        if ((dirtyFlags & 0x8L) != 0) {

            com.pridalor.ui.databinding.BindingAdapterUtilsKt.setSafeOnClick(this.container, mClickListener);
        }
        // Runs after the four setters above, so the included binding applies the new bubble data
        // in this same pass.
        executeBindingsOn(statsLayout);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, so values arrive only through the typed setters.
        return false;
    }
}
