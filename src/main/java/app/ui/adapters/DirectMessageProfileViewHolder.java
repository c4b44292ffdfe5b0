/*
 * Row view holder that shows a user's profile details in a direct-message list. create inflates
 * the row layout, and bind puts the item's user and the FriendActions onto the data binding. The
 * companion's bindFriendButtons then uses the user's Friend to decide whether the friend button or
 * the friend-copy group is visible, and it wires the button's click handler and status look.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import chat.ChatView;

import com.google.android.material.button.MaterialButton;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.user.Friend;
import com.pridalor.ui.extentions.MaterialButtonKt;
import com.pridalor.ui.extentions.ViewKt;

import app.databinding.UserAdditionalInfoLayoutBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import chat.FriendActions;
import co.pridalor.android.features.chat.headers.UserAdditionalInfoItem;

public final class DirectMessageProfileViewHolder extends RecyclerView.ViewHolder {
    public static final Factory Companion = new Factory(null);
    public static final int DEFAULT_SPACING = 8;
    private final UserAdditionalInfoLayoutBinding binding;
    private final Context context;

    public DirectMessageProfileViewHolder(Context context, UserAdditionalInfoLayoutBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.context = context;
        this.binding = binding;
    }

    /**
     * friendActions and chatView are not null-checked, so null values reach the binding and the
     * friend button handler as given.
     */
    public final void bind(UserAdditionalInfoItem directMessageProfileItem, FriendActions friendActions, ChatView chatView) {
        Intrinsics.checkNotNullParameter(directMessageProfileItem, "directMessageProfileItem");
        this.binding.setUser(directMessageProfileItem.getUser());
        this.binding.setRelation(friendActions);
        // The button logic lives on the companion and depends only on the binding and the user's
        // Friend, which may be null, so it can run on any UserAdditionalInfoLayoutBinding.
        Companion.bindFriendButtons(directMessageProfileItem.getUser().getFriend(), this.binding, chatView);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Only the binding is required; friend may be null, and chatView is passed unchecked to
         * the click handler.
         */
        public final void bindFriendButtons(Friend friend, UserAdditionalInfoLayoutBinding userAdditionalInfoLayoutBinding, ChatView chatView) {
            Intrinsics.checkNotNullParameter(userAdditionalInfoLayoutBinding, "binding");
            // With no friend, the friend button is hidden so a recycled row shows no earlier state.
            if (friend == null) {
                MaterialButton hiddenButton = userAdditionalInfoLayoutBinding.friendButton;
                Intrinsics.checkNotNullExpressionValue(hiddenButton, "friendButton");
                ViewKt.hide(hiddenButton);
                return;
            }
            // A non-null friend gets one of two states: status Friends gets the copy group and no
            // button, and any other FriendStatus gets the button and no copy group, so these two
            // branches never show both.
            if (friend.getFriendStatus() == FriendStatus.Friends) {
                MaterialButton materialButton = userAdditionalInfoLayoutBinding.friendButton;
                Intrinsics.checkNotNullExpressionValue(materialButton, "friendButton");
                ViewKt.hide(materialButton);
                Group group = userAdditionalInfoLayoutBinding.friendCopyGroup;
                Intrinsics.checkNotNullExpressionValue(group, "friendCopyGroup");
                ViewKt.show(group);
            } else {
                MaterialButton materialButton2 = userAdditionalInfoLayoutBinding.friendButton;
                Intrinsics.checkNotNullExpressionValue(materialButton2, "friendButton");
                ViewKt.show(materialButton2);
                Group group2 = userAdditionalInfoLayoutBinding.friendCopyGroup;
                Intrinsics.checkNotNullExpressionValue(group2, "friendCopyGroup");
                ViewKt.hide(group2);
            }
            // The click handler and status look are applied after the visibility choice in both
            // branches, including the Friends case where the button is hidden, so the hidden
            // button still carries this friend's listener and look.
            MaterialButton materialButton3 = userAdditionalInfoLayoutBinding.friendButton;
            Intrinsics.checkNotNullExpressionValue(materialButton3, "friendButton");
            ViewKt.setOnFriendOptionClick(materialButton3, friend, chatView);
            MaterialButton materialButton4 = userAdditionalInfoLayoutBinding.friendButton;
            Intrinsics.checkNotNullExpressionValue(materialButton4, "friendButton");
            MaterialButtonKt.applyFriendStatus(materialButton4, friend);
        }

        public final DirectMessageProfileViewHolder create(Context context, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The layout is inflated against parent so its root gets the parent's layout params,
            // but it is not attached, because the RecyclerView adds the row itself.
            UserAdditionalInfoLayoutBinding binding = UserAdditionalInfoLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
            return new DirectMessageProfileViewHolder(context, binding);
        }

        /**
         * The static Companion is created through this constructor with a null marker, and the
         * call delegates to the private no-argument constructor.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
