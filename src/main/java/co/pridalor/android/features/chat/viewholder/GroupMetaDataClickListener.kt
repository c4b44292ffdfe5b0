/*
 * Routes touches on a group metadata preview to the holder's actionListener for one chat: a tap
 * calls openMessage, a long press calls showMessageInfo, and a double tap calls showReplyTo with
 * the state's first metadata item, doing nothing when that list is empty.
 */
package co.pridalor.android.features.chat.viewholder

import android.view.View
import com.pridalor.core.model.items.ChatItem
import app.chat2.ChatGroupMetaDataViewState
import app.ui.ViewTouchListener

class GroupMetaDataClickListener(
    private val state: ChatGroupMetaDataViewState,
    private val holder: ChatViewHolder,
    private val chat: ChatItem
) : ViewTouchListener {

    override fun onTap(v: View): Boolean {
        holder.actionListener?.openMessage(chat)

        return true
    }

    override fun onDoubleTap(v: View): Boolean {
        state.metadata.firstOrNull()?.let {
            holder.actionListener?.showReplyTo(chat.data.primaryKey, it)
        }

        return true
    }

    override fun onLongClick(v: View) {
        holder.actionListener?.showMessageInfo(chat)
    }
}
