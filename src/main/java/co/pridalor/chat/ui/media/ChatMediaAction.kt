package co.pridalor.chat.ui.media

import androidx.paging.CombinedLoadStates
import app.social.DataItem

/** What the media tab's screen tells its view model. */
sealed class ChatMediaAction {
    /** Show the media of the channel [channelId]. */
    data class Load(val channelId: String) : ChatMediaAction()

    /** The user tapped a cell. */
    data class ItemClicked(val item: DataItem) : ChatMediaAction()

    /** The list's paging load states changed. */
    data class LoadStatesChanged(val loadStates: CombinedLoadStates) : ChatMediaAction()

    /** The user scrolled the list, so the next finished load does not jump back to the top. */
    object Scrolled : ChatMediaAction()
}
