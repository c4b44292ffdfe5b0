/*
 * Shows either one avatar or a pair of smaller corner avatars inside one frame, choosing the
 * layout from the data it is given. The constructor inflates the three image views and sizes them
 * from XML attributes; each setter first switches visibility through showSingleAvatar or
 * showMultipleAvatars and then loads images into the visible views. Collections with one entry use
 * the single view, two or more use the top-left and bottom-right views with only the first two
 * entries, and empty input loads null into the single view. Group, plan and URL setters prefer an
 * explicit image and fall back to member avatars.
 */
package com.pridalor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.avatar2.ImageViewsKt;
import app.avatar2.UserImagesBinding;

import app.media.ImageSize;

import app.ui.TextUtilsKt;
import app.ui.items.IRLGroupItem;
import app.ui.items.InviteItem;

import com.pridalor.core.model.directmessages.IRLDirectMessage;
import com.pridalor.core.model.event.Plan;
import com.pridalor.core.model.items.FriendItem;
import com.pridalor.core.model.items.GroupItem;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.Friend;
import com.pridalor.core.model.user.FriendMappingKt;
import com.pridalor.core.model.user.User;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;
import com.pridalor.ui.extentions.ViewKt;

import java.util.List;


public final class AvatarView extends FrameLayout {
    private final UserImagesBinding binding;

    public AvatarView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        UserImagesBinding imageBinding = UserImagesBinding.inflate(LayoutInflater.from(context), this);

        this.binding = imageBinding;

        // The TypedArray must be recycled, which the finally block does even if reading a
        // dimension throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AvatarView);

        try {
            // Both sizes default to 0 when the attribute is absent, and the one small size is
            // applied to both corner avatars.
            int singleAvatarSize = a.getDimensionPixelSize(R.styleable.AvatarView_singleAvatarSize, 0);
            int smallAvatarSize = a.getDimensionPixelSize(R.styleable.AvatarView_smallAvatarSize, 0);

            UserImageView singleAvatar = binding.singleAvatar;
            BindingAdapterUtilsKt.setSquareSize(singleAvatar, singleAvatarSize);

            UserImageView topLeftAvatar = binding.topLeftAvatar;
            BindingAdapterUtilsKt.setSquareSize(topLeftAvatar, smallAvatarSize);

            UserImageView bottomRightAvatar = binding.bottomRightAvatar;
            BindingAdapterUtilsKt.setSquareSize(bottomRightAvatar, smallAvatarSize);

            int cornerRadius = a.getDimensionPixelSize(R.styleable.AvatarView_cornerRadius, 0);

            // Only a positive radius turns off the oval shape; with 0 or no attribute the single
            // avatar keeps whatever shape it already had.
            if (cornerRadius > 0) {
                binding.singleAvatar.setOval(false);
                binding.singleAvatar.setCornerRadius(cornerRadius);
            }
        } finally {
            a.recycle();
        }
    }

    public AvatarView(Context context, AttributeSet attrs) {
        // The 0 defStyle only reaches the FrameLayout constructor; the avatar attributes are read
        // from attrs alone.
        this(context, attrs, 0);
    }

    private final ImageSize getAvatarSize() {
        // Uses the single avatar's current layout width, which resolveAvatarSize turns into an
        // ImageSize together with the context.
        int width = binding.singleAvatar.getLayoutParams().width;
        Context context = getContext();

        return ImageViewsKt.resolveAvatarSize(width, context);
    }

    private void showSingleAvatar() {
        UserImagesBinding binding = this.binding;

        UserImageView singleAvatar = binding.singleAvatar;
        ViewKt.show(singleAvatar);

        UserImageView third = binding.topLeftAvatar;
        ViewKt.hide(third);

        UserImageView first = binding.bottomRightAvatar;
        ViewKt.hide(first);
    }

    private void showMultipleAvatars() {
        UserImagesBinding binding = this.binding;

        UserImageView other = binding.singleAvatar;

        // The single view is made invisible through setInvisible rather than ViewKt.hide, unlike
        // the corner views in showSingleAvatar.
        BindingAdapterUtilsKt.setInvisible(other, true);

        UserImageView topLeftAvatar = binding.topLeftAvatar;
        ViewKt.show(topLeftAvatar);

        UserImageView bottomRightAvatar = binding.bottomRightAvatar;
        ViewKt.show(bottomRightAvatar);
    }

    public final void setDirectMessage(IRLDirectMessage directMessage) {
        UserImagesBinding binding = this.binding;

        // Branches on the component count: 1 shows the main avatar alone, 2 or more shows main and
        // secondary as a pair, so 3 components still show only those two, and 0 falls to the else
        // branch.
        if (directMessage.getAvatarComponents().size() == 1) {
            showSingleAvatar();

            UserImageView singleAvatar = binding.singleAvatar;
            ImageViewsKt.loadUserAvatar(singleAvatar, directMessage.getMainAvatar());
        } else if (directMessage.getAvatarComponents().size() >= 2) {
            showMultipleAvatars();

            UserImageView topLeftAvatar = binding.topLeftAvatar;
            ImageViewsKt.loadUserAvatar(topLeftAvatar, directMessage.getMainAvatar());

            UserImageView bottomRightAvatar = binding.bottomRightAvatar;
            ImageViewsKt.loadUserAvatar(bottomRightAvatar, directMessage.getSecondaryAvatar());
        } else {
            showSingleAvatar(); 

            UserImageView singleAvatar = binding.singleAvatar;
            // Empty input still switches to the single view and passes null to loadUserAvatar
            // instead of leaving the previous layout in place.
            ImageViewsKt.loadUserAvatar(singleAvatar, (Object) null);
        }
    }

    public final void setDrawableId(int drawableId) {
        showSingleAvatar();
        binding.singleAvatar.loadResourceImage(drawableId);
    }

    public final void setFriendItem(FriendItem friendItem) {
        showSingleAvatar();
        final UserImageView singleAvatar = this.binding.singleAvatar;
        ImageViewsKt.loadUserAvatar(singleAvatar, friendItem);
    }

    public final void setFriends(List<Friend> friends) {
        UserImagesBinding binding = this.binding;

        // Same rule as setDirectMessage: a list of 5 friends shows only friends.get(0) top-left
        // and friends.get(1) bottom-right.
        if (friends.size() == 1) {
            showSingleAvatar();

            UserImageView singleAvatar = binding.singleAvatar;
            ImageViewsKt.loadUserAvatar(singleAvatar, friends.get(0));
        } else if (friends.size() >= 2) {
            showMultipleAvatars();

            UserImageView topLeftAvatar = binding.topLeftAvatar;
            ImageViewsKt.loadUserAvatar(topLeftAvatar, friends.get(0));

            UserImageView bottomRightAvatar = binding.bottomRightAvatar;
            ImageViewsKt.loadUserAvatar(bottomRightAvatar, friends.get(1));
        } else {
            showSingleAvatar();

            UserImageView singleAvatar = binding.singleAvatar;
            ImageViewsKt.loadUserAvatar(singleAvatar, (Object) null);
        }
    }

    public final void setGroup(GroupItem groupItem) {
        UserImagesBinding binding = this.binding;
        String title = groupItem.getTitle();
        Friend firstFriend = groupItem.getFirstFriend();
        final Friend secondFriend = groupItem.getSecondFriend();

        // Order matters: a non-empty title wins even when both friends exist, and the title itself
        // is passed to bindImage as the image source.
        if (TextUtilsKt.isNonEmpty(title)) {
            showSingleAvatar();

            binding.singleAvatar.bindImage(groupItem.getTitle(), this.getAvatarSize());
        } else if (firstFriend != null && secondFriend != null) {
            showMultipleAvatars();

            UserImageView topLeftAvatar = binding.topLeftAvatar;
            ImageViewsKt.loadUserAvatar(topLeftAvatar, firstFriend);

            UserImageView bottomRightAvatar = binding.bottomRightAvatar;
            ImageViewsKt.loadUserAvatar(bottomRightAvatar, secondFriend);
        } else if (firstFriend != null) {
            showSingleAvatar();

            UserImageView singleAvatar = binding.singleAvatar;
            ImageViewsKt.loadUserAvatar(singleAvatar, firstFriend);
        } else {
            showSingleAvatar();

            UserImageView singleAvatar = binding.singleAvatar;
            ImageViewsKt.loadUserAvatar(singleAvatar, groupItem);
        }
    }

    public final void setImageUrl(String url) {
        showSingleAvatar();
        binding.singleAvatar.bindImage(url, this.getAvatarSize());
    }

    public final void setInvite(InviteItem inviteItem) {
        // An invite shows exactly what its plan would.
        this.setPlan(inviteItem.getPlan());
    }

    public final void setPlan(Plan plan) {
        showSingleAvatar();

        // The plan's image URL takes priority; with an empty URL the creator's avatar is shown in
        // the single view instead.
        if (TextUtilsKt.isNonEmpty(plan.getImageUrl())) {
            binding.singleAvatar.bindImage(plan.getImageUrl(), this.getAvatarSize());
        } else {
            UserImageView singleAvatar = this.binding.singleAvatar;
            ImageViewsKt.loadUserAvatar(singleAvatar, plan.getCreator());
        }
    }

    public final void setUsers(List<User> users) {
        UserImagesBinding binding = this.binding;

        // Mirrors setFriends for User lists, including the null load for an empty list.
        if (users.size() == 1) {
            showSingleAvatar();

            UserImageView singleAvatar = binding.singleAvatar;
            ImageViewsKt.loadUserAvatar(singleAvatar, users.get(0));
        } else if (users.size() >= 2) {
            showMultipleAvatars();

            UserImageView topLeftAvatar = binding.topLeftAvatar;
            ImageViewsKt.loadUserAvatar(topLeftAvatar, users.get(0));

            UserImageView bottomRightAvatar = binding.bottomRightAvatar;
            ImageViewsKt.loadUserAvatar(bottomRightAvatar, users.get(1));
        } else {
            showSingleAvatar();

            UserImageView singleAvatar = binding.singleAvatar;
            ImageViewsKt.loadUserAvatar(singleAvatar, (Object) null);
        }
    }

    public final void setGroup(IRLGroupItem groupItem) {
        UserImagesBinding binding = this.binding;
        String imgUrl = groupItem.getGroup().getIrlGroup().getImageURL();
        IRLUser firstUser = groupItem.getGroup().firstUser();
        IRLUser secondUser = groupItem.getGroup().secondUser();

        // Same precedence as the GroupItem overload, with the group's image URL in place of the
        // title and users converted with toFriend before loading.
        if (TextUtilsKt.isNonEmpty(imgUrl)) {
            this.showSingleAvatar();

            binding.singleAvatar.bindImage(imgUrl, this.getAvatarSize());
        } else if (firstUser != null && secondUser != null) {
            showMultipleAvatars();
            UserImageView topLeftAvatar = binding.topLeftAvatar;

            ImageViewsKt.loadUserAvatar(topLeftAvatar, FriendMappingKt.toFriend(firstUser));

            UserImageView bottomRightAvatar = binding.bottomRightAvatar;
            ImageViewsKt.loadUserAvatar(bottomRightAvatar, FriendMappingKt.toFriend(secondUser));
        } else if (FriendMappingKt.toFriend(firstUser) != null) {
            showSingleAvatar();

            UserImageView singleAvatar = binding.singleAvatar;

            ImageViewsKt.loadUserAvatar(singleAvatar, FriendMappingKt.toFriend(firstUser));
        } else {
            showSingleAvatar();

            UserImageView singleAvatar = binding.singleAvatar;

            ImageViewsKt.loadUserAvatar(singleAvatar, groupItem);
        }
    }
}
