/*
 * Holds typed references to the views of one chat message cell so callers never look views up by
 * ID. inflate builds the cell from R.layout.cell_chat_view and hands the root to bind. bind finds
 * each required child under that root, stops at the first one that is absent and throws, and
 * otherwise passes all of them to the private constructor. The nested seen-status include is
 * wrapped in its own SeenStatusBinding. Every field is final, so a binding describes one inflated
 * view tree for its whole life, and a new tree needs a new bind call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;
import co.pridalor.android.view_objects.chat.coloredtext.ColoredTextView;
import co.pridalor.android.view_objects.chat.reply.ReplyView;
import co.pridalor.android.view_objects.chat.spannablemessage.SpannableMessageView;
import co.pridalor.android.view_objects.chat.threadreplies.ThreadRepliesView;
import co.pridalor.android.view_objects.chatmediapreview.ChatAudioPreviewView;
import co.pridalor.android.view_objects.chatmediapreview.ChatMediaPreviewView;
import co.pridalor.chat.ui.components.ChatErrorView;
import co.pridalor.chat.ui.components.role.UserRoleTagView;

import com.pridalor.core.widget.EmojisView;
import com.pridalor.ui.widget.UserImageView;

public final class ChatCellBinding implements ViewBinding {
  /**
   * The cell's top-level view, returned by getRoot. bind casts whatever view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException before the binding
   * is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatAudioPreviewView audioPreviewView;

  /**
   * Found under R.id.barrierMessage, not under an ID matching the field name, so a rename on
   * either side must keep the two in step.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout chatView;

  @NonNull
  public final Guideline contentGuideline;

  @NonNull
  public final EmojisView emojisView;

  @NonNull
  public final ChatErrorView errorView;

  /**
   * A ViewStub placeholder, as are the next two fields. Once a stub is inflated it removes itself
   * from the hierarchy, but this field still refers to the stub. The inflated view therefore has
   * to be taken from the stub's inflate result or looked up afterwards.
   */
  @NonNull
  public final ViewStub eventMetaDataStubView;

  @NonNull
  public final ViewStub groupMetaDataStubView;

  @NonNull
  public final ViewStub linkMessageViewStubView;

  @NonNull
  public final ChatMediaPreviewView mediaPreviewView;

  @NonNull
  public final ConstraintLayout nameAndTimeView;

  @NonNull
  public final UserImageView profilePicture;

  @NonNull
  public final ReplyView replyView;

  @NonNull
  public final TextView sentWithWelnovelIndicator;

  @NonNull
  public final SpannableMessageView textViewChatMessage;

  @NonNull
  public final AppCompatTextView textViewChatTime;

  @NonNull
  public final ColoredTextView textViewName;

  /**
   * A binding for an included layout rather than a View. Its root was found by ID and wrapped with
   * SeenStatusBinding.bind, and the views inside it are reached through that binding's own fields.
   */
  @NonNull
  public final SeenStatusBinding textViewSeenStatus;

  @NonNull
  public final ThreadRepliesView threadReplies;

  @NonNull
  public final UserRoleTagView userRoleTag;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ChatCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatAudioPreviewView audioPreviewView, @NonNull Barrier barrier,
      @NonNull LinearLayout chatView, @NonNull Guideline contentGuideline,
      @NonNull EmojisView emojisView, @NonNull ChatErrorView errorView,
      @NonNull ViewStub eventMetaDataStubView, @NonNull ViewStub groupMetaDataStubView,
      @NonNull ViewStub linkMessageViewStubView, @NonNull ChatMediaPreviewView mediaPreviewView,
      @NonNull ConstraintLayout nameAndTimeView, @NonNull UserImageView profilePicture,
      @NonNull ReplyView replyView, @NonNull TextView sentWithWelnovelIndicator,
      @NonNull SpannableMessageView textViewChatMessage,
      @NonNull AppCompatTextView textViewChatTime, @NonNull ColoredTextView textViewName,
      @NonNull SeenStatusBinding textViewSeenStatus, @NonNull ThreadRepliesView threadReplies,
      @NonNull UserRoleTagView userRoleTag) {
    this.rootView = rootView;
    this.audioPreviewView = audioPreviewView;
    this.barrier = barrier;
    this.chatView = chatView;
    this.contentGuideline = contentGuideline;
    this.emojisView = emojisView;
    this.errorView = errorView;
    this.eventMetaDataStubView = eventMetaDataStubView;
    this.groupMetaDataStubView = groupMetaDataStubView;
    this.linkMessageViewStubView = linkMessageViewStubView;
    this.mediaPreviewView = mediaPreviewView;
    this.nameAndTimeView = nameAndTimeView;
    this.profilePicture = profilePicture;
    this.replyView = replyView;
    this.sentWithWelnovelIndicator = sentWithWelnovelIndicator;
    this.textViewChatMessage = textViewChatMessage;
    this.textViewChatTime = textViewChatTime;
    this.textViewName = textViewName;
    this.textViewSeenStatus = textViewSeenStatus;
    this.threadReplies = threadReplies;
    this.userRoleTag = userRoleTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout
    // parameters. When attachToParent is true, the root is added afterwards, which requires a
    // non-null parent. bind runs after any addView.
    View root = inflater.inflate(R.layout.cell_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When a lookup fails, the labeled block is left with
    // break, and id still names the view that was missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and only the first absent view is reported. For example,
      // if both replyView and userRoleTag are missing, the exception names replyView and
      // userRoleTag is never checked.
      id = R.id.audioPreviewView;
      ChatAudioPreviewView audioPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (audioPreviewView == null) {
        break missingId;
      }

      id = R.id.barrierMessage;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.chatView;
      LinearLayout chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.contentGuideline;
      Guideline contentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentGuideline == null) {
        break missingId;
      }

      id = R.id.emojisView;
      EmojisView emojisView = ViewBindings.findChildViewById(rootView, id);
      if (emojisView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ChatErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.eventMetaDataStubView;
      ViewStub eventMetaDataStubView = ViewBindings.findChildViewById(rootView, id);
      if (eventMetaDataStubView == null) {
        break missingId;
      }

      id = R.id.groupMetaDataStubView;
      ViewStub groupMetaDataStubView = ViewBindings.findChildViewById(rootView, id);
      if (groupMetaDataStubView == null) {
        break missingId;
      }

      id = R.id.linkMessageViewStubView;
      ViewStub linkMessageViewStubView = ViewBindings.findChildViewById(rootView, id);
      if (linkMessageViewStubView == null) {
        break missingId;
      }

      id = R.id.mediaPreviewView;
      ChatMediaPreviewView mediaPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (mediaPreviewView == null) {
        break missingId;
      }

      id = R.id.nameAndTimeView;
      ConstraintLayout nameAndTimeView = ViewBindings.findChildViewById(rootView, id);
      if (nameAndTimeView == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      UserImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.replyView;
      ReplyView replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.sentWithWelnovelIndicator;
      TextView sentWithWelnovelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sentWithWelnovelIndicator == null) {
        break missingId;
      }

      id = R.id.textViewChatMessage;
      SpannableMessageView textViewChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewChatMessage == null) {
        break missingId;
      }

      id = R.id.textViewChatTime;
      AppCompatTextView textViewChatTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewChatTime == null) {
        break missingId;
      }

      id = R.id.textViewName;
      ColoredTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewSeenStatus;
      View textViewSeenStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeenStatus == null) {
        break missingId;
      }
      // The include's root is bound separately. SeenStatusBinding.bind may throw for views missing
      // inside the include, and this block does not catch that.
      SeenStatusBinding binding_textViewSeenStatus = SeenStatusBinding.bind(textViewSeenStatus);

      id = R.id.threadReplies;
      ThreadRepliesView threadReplies = ViewBindings.findChildViewById(rootView, id);
      if (threadReplies == null) {
        break missingId;
      }

      id = R.id.userRoleTag;
      UserRoleTagView userRoleTag = ViewBindings.findChildViewById(rootView, id);
      if (userRoleTag == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view.
      return new ChatCellBinding((ConstraintLayout) rootView, audioPreviewView, barrier, chatView,
          contentGuideline, emojisView, errorView, eventMetaDataStubView, groupMetaDataStubView,
          linkMessageViewStubView, mediaPreviewView, nameAndTimeView, profilePicture, replyView,
          sentWithWelnovelIndicator, textViewChatMessage, textViewChatTime, textViewName,
          binding_textViewSeenStatus, threadReplies, userRoleTag);
    }
    // Runs only after a break from the block above. getResourceName turns the numeric ID into its
    // full package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
