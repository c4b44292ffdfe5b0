/*
 * Declares what a chat screen's view must handle: binding list rows, showing attachment, member,
 * reply and option menus, errors and snackbars, and acting on single messages (copy, delete,
 * forward, reply, pin, open, edit). It also covers opening profiles, chats, conversations and
 * groups, and refreshing reactions, reply previews, waiting status and member lists. It inherits
 * the invite callbacks of InviteActionListener and holds no state of its own. The nested helper
 * calls updateReplyMessage with the force flag left out.
 */
package chat.view;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.items.ChatMetaDataItem;

import co.pridalor.android.features.createinvite.inviteaction.InviteActionListener;

import com.pridalor.core.model.ResponseType;
import com.pridalor.core.model.items.ChatItem;

import app.callback.ActionCallback;

import java.util.List;
import java.util.Set;

public interface ChatActionsView extends InviteActionListener {
   void bindViewHolder(RecyclerView.ViewHolder holder);

   void showAttachmentMenu(String id, ChatMetaDataItem item);

   void showMemberMenu(String memberId, ChatMetaDataItem item);

   void selectMessage(ChatItem message);

   void showReactionsForMessage(long messageId, ChatItem message);

   void updateReactions(String messageId, Set<? extends ResponseType> reactions);

   void showError(String error);

   void showInviteError(String errorMessage);

   void showReplyTo(String id, ChatMetaDataItem item);

   void scrollToMessage(long messageId);

   void updateReplyMessage(ChatItem message, boolean force);

   void showMessageOptions(ChatItem message, boolean isOwnMessage, ActionCallback callback);

   void updateWaitingStatus(ChatItem message);

   void showSnackbar(String message);

   void copyMessage(ChatItem message);

   void deleteMessage(ChatItem message);

   void forwardMessage(ChatItem message);

   void replyToMessage(ChatItem message);

   void showMessageInfo(ChatItem message);

   void pinMessage(ChatItem message);
   void openMessage(ChatItem message);
   void editMessage(ChatItem message);

   boolean isMessageSelected(String messageId);

   void openProfile(String userId, String displayName);

   void openChat(String chatId);

   void openConversation(String conversationId, String title, boolean isGroup);

   void openGroup(String groupId, String name);

   void updateMembers(String status, List<String> members);

   final class DefaultImpls {
      // Bit 2 of mask selects the default value false for the second argument.
      public static void updateReplyMessage$default(ChatActionsView view, ChatItem message, boolean force, int mask, Object handler) {
         // A non-null handler is rejected with UnsupportedOperationException before the view is
         // touched.
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateReplyMessage");
         }
         // Example: mask 2 with force true calls updateReplyMessage(message, false), while mask 0
         // passes force through unchanged; other mask bits have no effect.
         view.updateReplyMessage(message, (mask & 2) != 0 ? false : force);
      }
   }
}
