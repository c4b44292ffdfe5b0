/*
 * Renders one chat view state onto the fragment's views: visibility flags, the disable message,
 * the add-content button, and then the toolbar and slow-mode state. It runs again for each
 * emission and sets every view it touches each time, so nothing carries over from an earlier
 * state.
 */
package co.pridalor.android.features.chat

import android.view.View
import chatlist.EndlessRecyclerViewScrollListener
import chat.ChatViewState
import com.pridalor.ui.extentions.setVisibleOrGone
import kotlinx.coroutines.flow.FlowCollector

class ChatViewStateCollector(private val chatFragment: ChatFragment) : FlowCollector<ChatViewState> {
    override suspend fun emit(value: ChatViewState) {
        with(chatFragment.bindingOf()) {
            publicChatIndicator.visibility = if (value.isPublicChatIndicatorVisible) View.VISIBLE else View.GONE
            actionCard.visibility = if (value.isEventActionCardVisible) View.VISIBLE else View.GONE
            // The flag is inverted here, so a false isChatInputVisible hides the whole input row.
            chatActionLayout.root.visibility = if (value.isChatInputVisible.not()) View.GONE else View.VISIBLE
            chatDisableText.setVisibleOrGone(value.isChatDisableMessageVisible)
            chatDisableText.text = value.chatDisableMessage

            val vmiState = value.addContentButtonState

            addContentButton.setVisibleOrGone(vmiState.isVisible)
            addContentButton.text = vmiState.description
            addContentButton.setIconResource(vmiState.icon)

            // Attached only once, and only when the chat adapter already exists
            if (value.isTrendingIndicatorVisible) {
                // Once a listener is stored, later states skip this block. If there is no adapter
                // yet, nothing is stored, so the next state with the flag set tries again.
                if (chatFragment.getChatListener() == null) {
                    chatFragment.getChatAdapter()?.let { adapter ->
                        val listener = EndlessRecyclerViewScrollListener(chatFragment.requireContext(), adapter)
                        chatFragment.setChatListener(listener)
                        recyclerView.h(listener)
                    }
                }
            }
            if (value.isEventActionCardVisible) {
                // Asks the activity to rebuild its options menu. This is skipped while the
                // fragment has no activity.
                chatFragment.activity?.invalidateOptionsMenu()
            }
            chatFragment.updateToolbar(value.toolbar)
            chatFragment.updateSlowModeState(value.slowModeState)
        }
    }
}
