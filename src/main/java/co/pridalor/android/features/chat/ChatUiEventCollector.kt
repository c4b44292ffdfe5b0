/*
 * Turns each one-off chat event into a call on the chat fragment, such as navigation, opening
 * sheets, toasts, keyboard changes or showing an error. Every event first clears the loading
 * indicator, and then a single when picks the fragment call that matches the event.
 */
package co.pridalor.android.features.chat

import com.pridalor.ui.extentions.hideKeyboard
import extensions.showError
import extensions.showKeyboard
import extensions.showToast
import kotlinx.coroutines.flow.FlowCollector

class ChatUiEventCollector(private val chatFragment: ChatFragment) : FlowCollector<ChatEvent> {
    override suspend fun emit(chatEvent: ChatEvent) {
        // Runs before the dispatch for every event, so any event ends a pending load, including
        // events that only change the keyboard or show a toast.
        chatFragment.hideLoading()
        // Events that carry data are matched by type and pass their fields to the fragment. Object
        // events are matched by equality with their single INSTANCE, so each of those branches
        // fires only for that one shared value.
        when (chatEvent) {
            is ChatEvent.NavigateToBreakoutRoom -> chatFragment.navigateToBreakoutRoom(chatEvent.groupId)
            is ChatEvent.ShowChatOptions -> chatFragment.showChatOptions(chatEvent)
            is ChatEvent.NavigateToBrareRioScreen -> chatFragment.navigateToBrareRioScreen(chatEvent.messageKey)
            is ChatEvent.ShowChatSendOptions -> chatFragment.showChatSendOptions(chatEvent.options)
            is ChatEvent.NavigateToAddEmojiScreen -> chatFragment.navigateToAddEmojiScreen(chatEvent)
            is ChatEvent.ShowReactionSheet -> chatFragment.showReactionSheet(chatEvent)
            is ChatEvent.ShowError -> chatFragment.showError(chatEvent.throwable)
            is ChatEvent.ShowStarredMessages -> chatFragment.handleBackPressed()
            is ChatEvent.NavigateToPollBrowser -> chatFragment.navigateToPollBrowser(chatEvent)
            is ChatEvent.CancelChatNotifications -> chatFragment.cancelChatNotifications(chatEvent)
            is ChatEvent.ShowGroupAtCapacity -> chatFragment.showGroupAtCapacity(chatEvent.groupId, chatEvent.groupKey)
            ChatEvent.ShowChatNotFound.INSTANCE -> chatFragment.showToast(chatFragment.getString(co.pridalor.android.R.string.slow_mode_rate_limit_changed))
            ChatEvent.ShowMediaGallery.INSTANCE -> chatFragment.showMediaGallery()
            // Reads the input field's current text from the view binding and passes it on as a
            // plain string.
            ChatEvent.ShowChatSearch.INSTANCE -> chatFragment.onGifRequested(chatFragment.bindingOf().chatActionLayout.chatInput.text.toString())
            ChatEvent.NavigateToNewPoll.INSTANCE -> chatFragment.navigateToNewPoll()
            ChatEvent.ShowPollResults.INSTANCE -> chatFragment.resetChatState()
            ChatEvent.DismissChat.INSTANCE -> chatFragment.dismissChat()
            // Runs two steps in order: the members flag is set to false, and then the chat
            // refreshes.
            ChatEvent.ShowChatMembers.INSTANCE -> {
                chatFragment.setChatMembersVisible(false)
                chatFragment.refreshChat()
            }

            ChatEvent.ShowPinnedMessages.INSTANCE -> chatFragment.hideKeyboard()
            ChatEvent.ShowLoadingIndicator.INSTANCE -> chatFragment.bindingOf().chatActionLayout.chatInput.showKeyboard()
            is ChatEvent.ShareMedia -> chatFragment.shareMedia(chatEvent.shareUrl, chatEvent.messageKey)
        }
    }
}
