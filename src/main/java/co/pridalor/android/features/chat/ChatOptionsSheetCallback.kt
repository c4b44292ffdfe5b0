/*
 * Turns a tapped bottom-sheet option, identified by its string resource id, into one action on a
 * single chat message, and is invoked as a function with that sheet item. Most branches hand off
 * to the chat fragment or its view model, copy writes to the system clipboard, and remove-user
 * opens an invite dialog. An id matching no branch does nothing.
 */
package co.pridalor.android.features.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import app.ui.common2.DialogFactory
import app.ui.showTextToast
import co.pridalor.android.R
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.items.ChatData
import com.pridalor.core.model.items.ChatItem
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.adapter.BasicSheetItem

/**
 * Callback das opções da mensagem de chat (adicionar emoji, copiar, excluir, remover usuário,
 * responder, retry, salvar, compartilhar e abrir thread), escolhidas pelo id do item da folha.
 */
@Suppress("detekt:LongMethod")
internal class ChatOptionsSheetCallback(
    private val context: Context,
    private val chatData: ChatData,
    private val fragment: ChatFragment,
    private val item: ChatItem,
    private val isPollMessage: Boolean,
) : (BasicSheetItem) -> Unit {
    override fun invoke(sheetItem: BasicSheetItem) {
        when (sheetItem.id) {
            R.string.add_emoji_reaction -> {
                fragment.chatViewModel.openEmojiPicker(chatData.primaryKey)
            }

            R.string.copy -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Only the message title is copied, not its media URL.
                val clip = ClipData.newPlainText("ChatApp", chatData.title)
                clipboard.setPrimaryClip(clip)
                showTextToast(context, "Copied", Toast.LENGTH_SHORT)
            }

            R.string.delete -> {
                // Poll messages are sent down a separate delete path from ordinary messages.
                if (isPollMessage) fragment.onDeletePollRequested(item) else fragment.onDeleteMessageRequested(item)
            }

            R.string.remove_user -> {
                // If there is no current event, or the message has neither a user nor a contact,
                // this returns quietly and no dialog is shown. A user is chosen over a contact
                // when both exist.
                val event = fragment.chatViewModel.event ?: return
                val friend = chatData.user ?: chatData.contact ?: return
                DialogFactory.showInviteDialog(
                    context,
                    friend.displayName,
                    true,
                    SendEventInviteListener(fragment, event, friend),
                )
            }

            R.string.reply -> {
                fragment.updateReplyMessage(item, true)
            }

            R.string.retry -> {
                fragment.chatViewModel.retry(item)
                // Any pending reply is cleared after the retry by passing null.
                fragment.updateReplyMessage(null)
            }

            R.string.save_to_gallery -> {
                fragment.onSaveGifRequested(chatData.mediaUrl)
            }

            R.string.share -> {
                fragment.onShareRequested(chatData.mediaUrl, item.data.key)
            }

            R.string.thread_open,
            R.string.thread_start,
            -> {
                // A null message key is passed on as an empty string, so the click handler is
                // still called.
                fragment.chatViewModel.onThreadMessageClick(item.data.key ?: "")
            }
        }
    }
}
