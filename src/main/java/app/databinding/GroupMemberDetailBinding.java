/*
 * Declares the binding for the group_member_detail_modal layout. It exposes the modal's views,
 * three nested bindings for emoji-constrained containers and an optional footer binding. It also
 * holds two bindable values, the view model and the member detail, which concrete subclasses set
 * through the abstract setters. The inflate overloads build an instance through
 * ViewDataBinding.inflateInternal with that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import co.pridalor.android.features.group.memberdetail.GroupMemberDetailViewModel;

import co.pridalor.android.R;
import co.pridalor.android.models.GroupMemberDetail;

import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.widget.UserImageView;

@SuppressWarnings("unchecked")
public abstract class GroupMemberDetailBinding extends ViewDataBinding {

   /**
    * Carries no nullness annotation, unlike the fields below it, so callers should not assume it
    * is present.
    */
   public final Barrier barrier;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final MaterialButton closeButton;
   @NonNull
   public final MaterialButton actionButton;
   @NonNull
   public final LinearLayout memberContainer;
   /**
    * A nested binding object, not a view; the views inside this container are reached through its
    * own fields. statusContainer and badgeContainer work the same way.
    */
   @NonNull
   public final EmojiConstraintBinding avatarContainer;
   @NonNull
   public final MaterialButton moreButton;
   @NonNull
   public final UserImageView userImage;
   @NonNull
   public final EmojiConstraintBinding statusContainer;
   @NonNull
   public final TextView statusText;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final EmojiConstraintBinding badgeContainer;
   @NonNull
   public final TextView roleText;
   /**
    * The only field marked nullable; check it before reaching into the footer's views.
    */
   @Nullable
   public final ChatMessageBinding footerBinding;
   @NonNull
   public final EmojiTextView bioText;
   @NonNull
   public final TextView subtitleText;
   /**
    * Written by the subclass setters and read while binding; both may be null.
    */
   @Bindable
   protected GroupMemberDetailViewModel groupMemberDetailViewModel;
   @Bindable
   protected GroupMemberDetail groupMember;


    /**
     * Stores each argument unchanged in its matching public field. A subclass must pass arguments
     * in exactly this order, because several parameters share a type: four TextViews, three
     * MaterialButtons and three EmojiConstraintBindings.
     */
    protected GroupMemberDetailBinding(Object bindingComponent, View root, int localFieldCount
        , Barrier barrier
        , TextView nameText
        , MaterialButton closeButton
        , MaterialButton actionButton
        , LinearLayout memberContainer
        , EmojiConstraintBinding avatarContainer
        , MaterialButton moreButton
        , UserImageView userImage
        , EmojiConstraintBinding statusContainer
        , TextView statusText
        , ConstraintLayout contentLayout
        , EmojiConstraintBinding badgeContainer
        , TextView roleText
        , ChatMessageBinding footerBinding
        , EmojiTextView bioText
        , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
            this.nameText = nameText;
            this.closeButton = closeButton;
            this.actionButton = actionButton;
            this.memberContainer = memberContainer;
            this.avatarContainer = avatarContainer;
            this.moreButton = moreButton;
            this.userImage = userImage;
            this.statusContainer = statusContainer;
            this.statusText = statusText;
            this.contentLayout = contentLayout;
            this.badgeContainer = badgeContainer;
            this.roleText = roleText;
            this.footerBinding = footerBinding;
            this.bioText = bioText;
            this.subtitleText = subtitleText;
    }

    public abstract void setGroupMemberDetailViewModel(@Nullable GroupMemberDetailViewModel groupMemberDetailViewModel);

    public abstract void setGroupMember(@Nullable GroupMemberDetail groupMember);

    @NonNull
    public static GroupMemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewContainer, boolean attachToViewContainer) {
        // Supplies DataBindingUtil's default component; the deprecated overload below takes one
        // explicitly.
        return inflate(inflater, viewContainer, attachToViewContainer, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GroupMemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewContainer, boolean attachToViewContainer, @Nullable Object bindingComponent) {
        return (GroupMemberDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.group_member_detail_modal, viewContainer, attachToViewContainer, bindingComponent);
    }
}
