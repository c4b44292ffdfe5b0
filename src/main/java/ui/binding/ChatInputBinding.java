/*
 * Binds the chat input layout. It covers send, cancel, voice and media buttons, a composer
 * container, title, hint and avatar views, an attachments row, the message edit text, two spacers,
 * a close image and a divider. It also covers a nested reply section, which is bound as a
 * WaveformMessageBinding. bind looks up all fifteen children by id in a fixed order, stops at the
 * first one that is absent and reports its resource name in a NullPointerException. On success
 * every field is non-null. It works only on a view tree that has already been inflated.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.pridalor.chat.ui.widgets.IRLChatEditText;

import com.google.android.material.button.MaterialButton;

import co.pridalor.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ChatInputBinding implements ViewBinding {
   /**
    * bind casts the given root to ConstraintLayout only after every child has been found, so a
    * root of another type fails late with ClassCastException.
    */
   private final ConstraintLayout rootView;
   public final MaterialButton sendButton;
   public final MaterialButton cancelButton;
   public final ConstraintLayout composerContainer;
   public final TextView titleText;
   public final ImageView avatarImage;
   public final LinearLayout attachmentsLayout;
   public final IRLChatEditText messageInput;
   public final Space startSpace;
   public final Space endSpace;
   public final MaterialButton voiceButton;
   /**
    * A binding rather than a view, giving typed access to the reply section's waveform, playback
    * and status children.
    */
   public final WaveformMessageBinding replyBinding;
   public final MaterialButton mediaButton;
   public final ImageView closeImage;
   public final TextView hintText;
   public final View dividerView;

   /**
    * Private: instances come only from bind, which has checked every argument for null.
    */
   private ChatInputBinding(ConstraintLayout rootView, MaterialButton sendButton, MaterialButton cancelButton, ConstraintLayout composerContainer, TextView titleText, ImageView avatarImage, LinearLayout attachmentsLayout, IRLChatEditText messageInput, Space startSpace, Space endSpace, MaterialButton voiceButton, WaveformMessageBinding replyBinding, MaterialButton mediaButton, ImageView closeImage, TextView hintText, View dividerView) {
      this.rootView = rootView;
      this.sendButton = sendButton;
      this.cancelButton = cancelButton;
      this.composerContainer = composerContainer;
      this.titleText = titleText;
      this.avatarImage = avatarImage;
      this.attachmentsLayout = attachmentsLayout;
      this.messageInput = messageInput;
      this.startSpace = startSpace;
      this.endSpace = endSpace;
      this.voiceButton = voiceButton;
      this.replyBinding = replyBinding;
      this.mediaButton = mediaButton;
      this.closeImage = closeImage;
      this.hintText = hintText;
      this.dividerView = dividerView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static ChatInputBinding bind(View rootView) {
      // id is reassigned before each lookup, so when one fails it still holds the id of the
      // missing view for the message at the end.
      int id = R.id.send_button;
      MaterialButton sendButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
      if (sendButton != null) {
         id = R.id.cancel_button;
         MaterialButton cancelButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
         if (cancelButton != null) {
            id = R.id.composer_container;
            ConstraintLayout composerContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (composerContainer != null) {
               id = R.id.title_text;
               TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (titleText != null) {
                  id = R.id.avatar_image;
                  ImageView avatarImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (avatarImage != null) {
                     id = R.id.attachments_layout;
                     LinearLayout attachmentsLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                     if (attachmentsLayout != null) {
                        id = R.id.message_input;
                        IRLChatEditText messageInput = (IRLChatEditText)ViewBindings.findChildViewById(rootView, id);
                        if (messageInput != null) {
                           id = R.id.start_space;
                           Space startSpace = (Space)ViewBindings.findChildViewById(rootView, id);
                           if (startSpace != null) {
                              id = R.id.end_space;
                              Space endSpace = (Space)ViewBindings.findChildViewById(rootView, id);
                              if (endSpace != null) {
                                 id = R.id.voice_button;
                                 MaterialButton voiceButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
                                 if (voiceButton != null) {
                                    id = R.id.reply;
                                    // The reply child is fetched as a plain View and then bound as
                                    // a nested binding. WaveformMessageBinding.bind throws on its
                                    // own if one of that section's views is missing, and that ends
                                    // this bind too.
                                    View replyView = ViewBindings.findChildViewById(rootView, id);
                                    if (replyView != null) {
                                       WaveformMessageBinding replyBinding = WaveformMessageBinding.bind(replyView);
                                       id = R.id.media_button;
                                       MaterialButton mediaButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
                                       if (mediaButton != null) {
                                          id = R.id.close_image;
                                          ImageView closeImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                          if (closeImage != null) {
                                             id = R.id.hint_text;
                                             TextView hintText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                             if (hintText != null) {
                                                id = R.id.divider_view;
                                                View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                if (dividerView != null) {
                                                   // Example: if hint_text is absent, the chain stops
                                                   // after close_image and nothing below it is looked
                                                   // up; control reaches this constructor only when all
                                                   // fifteen checks pass.
                                                   return new ChatInputBinding((ConstraintLayout)rootView, sendButton, cancelButton, composerContainer, titleText, avatarImage, attachmentsLayout, messageInput, startSpace, endSpace, voiceButton, replyBinding, mediaButton, closeImage, hintText, dividerView);
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the stored id into its full resource name, in the package:id/entry
      // form, for the error text.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
