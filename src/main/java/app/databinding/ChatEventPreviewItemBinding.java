/*
 * Binds a layout whose views are added straight into a caller-supplied parent, so rootView is that
 * parent rather than a view from the layout. bind resolves three included sub-layouts by finding
 * their roots and delegating to their own bind methods, and seven plain views by ID. It stops at
 * the first missing view. An included binding is built as soon as its root is found, so a nested
 * binding can throw its own missing-view error before later lookups here run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ChatEventPreviewItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ChatGroupPreviewPlaceholderBinding chatInvitePreview;

  @NonNull
  public final MessageItemBinding errorLayout;

  @NonNull
  public final CellEventActionBinding eventAction;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final ConstraintLayout eventInfo;

  @NonNull
  public final EmojiTextView eventTitle;

  @NonNull
  public final MaterialCardView eventView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private ChatEventPreviewItemBinding(@NonNull View rootView,
      @NonNull ChatGroupPreviewPlaceholderBinding chatInvitePreview,
      @NonNull MessageItemBinding errorLayout, @NonNull CellEventActionBinding eventAction,
      @NonNull TextView eventDate, @NonNull ImageView eventImage,
      @NonNull ConstraintLayout eventInfo, @NonNull EmojiTextView eventTitle,
      @NonNull MaterialCardView eventView, @NonNull LinearLayout infoLayout,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.chatInvitePreview = chatInvitePreview;
    this.errorLayout = errorLayout;
    this.eventAction = eventAction;
    this.eventDate = eventDate;
    this.eventImage = eventImage;
    this.eventInfo = eventInfo;
    this.eventTitle = eventTitle;
    this.eventView = eventView;
    this.infoLayout = infoLayout;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatEventPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views must be added to an existing container; there
    // is no detached variant.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and bind then searches the whole
    // parent. A view with the same ID that is already in parent may therefore be found instead of
    // the new one.
    inflater.inflate(R.layout.chat_event_preview_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatEventPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID looked up is chatInvitePreviewInclude while the field is chatInvitePreview. The
      // view found is the included layout's root and is handed to the nested binding.
      id = R.id.chatInvitePreviewInclude;
      View chatInvitePreview = ViewBindings.findChildViewById(rootView, id);
      if (chatInvitePreview == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children. If one is missing it throws
      // from there, naming that child, before the remaining lookups in this method run.
      ChatGroupPreviewPlaceholderBinding binding_chatInvitePreview = ChatGroupPreviewPlaceholderBinding.bind(chatInvitePreview);

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      MessageItemBinding binding_errorLayout = MessageItemBinding.bind(errorLayout);

      id = R.id.eventAction;
      View eventAction = ViewBindings.findChildViewById(rootView, id);
      if (eventAction == null) {
        break missingId;
      }
      CellEventActionBinding binding_eventAction = CellEventActionBinding.bind(eventAction);

      id = R.id.eventDate;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.eventImage;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.eventInfo;
      ConstraintLayout eventInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventInfo == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      EmojiTextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.eventView;
      MaterialCardView eventView = ViewBindings.findChildViewById(rootView, id);
      if (eventView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // rootView is passed without a cast because it is the parent container, whose type this
      // layout does not fix.
      return new ChatEventPreviewItemBinding(rootView, binding_chatInvitePreview, binding_errorLayout, binding_eventAction, eventDate, eventImage, eventInfo, eventTitle, eventView, infoLayout, shimmer);
    }
    // Reached only through a break, so id names the first failing lookup, taken in order from
    // chatInvitePreviewInclude through shimmer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
