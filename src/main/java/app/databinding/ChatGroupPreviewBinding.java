/*
 * Holds typed references to the views of the chat group preview layout, including two included
 * sub-layouts wrapped in their own bindings. bind looks up each required child by id under the
 * given root and builds the holder only if all eleven are found; otherwise it throws, naming the
 * first missing id. inflate inflates the layout directly into a non-null parent and then binds
 * that parent, so getRoot returns the parent itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.pridalor.ui.widget.PillButton;

public final class ChatGroupPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ChatGroupPreviewPlaceholderBinding includeBinding;

  @NonNull
  public final EmojiTextView chipEmojiTextView;

  @NonNull
  public final MessageItemBinding errorBinding;

  @NonNull
  public final ImageView groupImage;

  @NonNull
  public final ConstraintLayout groupInfo;

  @NonNull
  public final TextView groupMembersCount;

  @NonNull
  public final EmojiTextView groupTitle;

  @NonNull
  public final MaterialCardView groupCard;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final PillButton joinButton;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ChatGroupPreviewBinding(@NonNull View rootView,
      @NonNull ChatGroupPreviewPlaceholderBinding includeBinding,
      @NonNull EmojiTextView chipEmojiTextView, @NonNull MessageItemBinding errorBinding,
      @NonNull ImageView groupImage, @NonNull ConstraintLayout groupInfo,
      @NonNull TextView groupMembersCount, @NonNull EmojiTextView groupTitle,
      @NonNull MaterialCardView groupCard, @NonNull LinearLayout infoLayout,
      @NonNull PillButton joinButton, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.includeBinding = includeBinding;
    this.chipEmojiTextView = chipEmojiTextView;
    this.errorBinding = errorBinding;
    this.groupImage = groupImage;
    this.groupInfo = groupInfo;
    this.groupMembersCount = groupMembersCount;
    this.groupTitle = groupTitle;
    this.groupCard = groupCard;
    this.infoLayout = infoLayout;
    this.joinButton = joinButton;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupPreviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view is the one reported.
    int id;
    missingId: {
      id = R.id.chatGroupPreviewInclude;
      View chatGroupPreviewInclude = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupPreviewInclude == null) {
        break missingId;
      }
      // The included root is handed to ChatGroupPreviewPlaceholderBinding.bind, so the holder
      // keeps a binding rather than the bare view.
      ChatGroupPreviewPlaceholderBinding includeBinding = ChatGroupPreviewPlaceholderBinding.bind(chatGroupPreviewInclude);

      id = R.id.chipEmojiTextView;
      EmojiTextView chipEmojiTextView = ViewBindings.findChildViewById(rootView, id);
      if (chipEmojiTextView == null) {
        break missingId;
      }

      // Found by errorLayout but exposed as errorBinding, a MessageItemBinding over that view.
      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      MessageItemBinding errorBinding = MessageItemBinding.bind(errorLayout);

      id = R.id.groupImage;
      ImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.groupInfo;
      ConstraintLayout groupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.groupMembersCount;
      TextView groupMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (groupMembersCount == null) {
        break missingId;
      }

      id = R.id.groupTitle;
      EmojiTextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.groupView;
      MaterialCardView groupCard = ViewBindings.findChildViewById(rootView, id);
      if (groupCard == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.joinButton;
      PillButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The order of checks above decides which id is
      // reported when several are missing.
      return new ChatGroupPreviewBinding(rootView, includeBinding, chipEmojiTextView, errorBinding,
          groupImage, groupInfo, groupMembersCount, groupTitle, groupCard, infoLayout, joinButton,
          shimmerLayout);
    }
    // getResourceName expands the stored id to its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatGroupPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Parent is required because the layout is inflated directly into it, so a null parent is
    // rejected up front with a NullPointerException naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind searches from parent and
    // the returned binding's root is parent.
    inflater.inflate(R.layout.chat_group_preview_item, parent);
    return bind(parent);
  }
}
