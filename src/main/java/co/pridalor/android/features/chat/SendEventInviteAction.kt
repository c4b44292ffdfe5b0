/*
 * An action that sends an event invite to one friend. It shows the loader while the request runs
 * and routes failures to ChatOptionsErrorHandler, which shows the message and hides the loader.
 */
package co.pridalor.android.features.chat

import com.pridalor.core.model.event.Event
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.interfaces.LoadingObservable

class SendEventInviteAction(
    private val chatFragment: ChatFragment,
    private val event: Event,
    private val friend: Friend,
) : () -> Unit {
    override fun invoke() {
        sendEventInvite()
    }

    fun sendEventInvite() {
        (chatFragment as LoadingObservable).subscribeWithLoading(
            chatFragment.chatViewModelOf().sendEventInvite(event.irlEvent.eventId, friend),
            showLoader = true,
            ChatOptionsErrorHandler(chatFragment)
        )
    }
}
