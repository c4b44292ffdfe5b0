package co.pridalor.android.features.chat.headers

import app.social.DataItem
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.user.Friend

/**
 * The rows of a chat's message list that are no message: written from the chat adapters, which
 * show them (ChatAdapter, ChatMessageAdapter, NonFriendViewHolder, DirectMessageProfileViewHolder).
 */

/** A direct message's other person, shown above the first message: [user] with the friend. */
data class UserAdditionalInfoItem(val user: FriendItem) : DataItem()

/** A direct message with someone who is no friend: the invite/block bar for [friend]. */
data class NonFriendItem(val friend: Friend?) : DataItem()

/** The line above the first unread message. */
class NewMessageIndicatorItem : DataItem()
