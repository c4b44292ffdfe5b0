package app.directmessage.item

import android.content.Context

import app.chat.formatCount
import app.mute.Muteable
import app.resources.R

import com.pridalor.core.model.avatar.AvatarComponent
import com.pridalor.core.model.chat.LastChat
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend

// Kotlin, so that GroupItem's properties can implement it; DirectMessageItem implements it from Java.
interface ChatItem {
    val currentUserPivot: Muteable?
    val key: String
    val title: String?
    val indicator: String?
    fun getMainAvatar(): AvatarComponent?
    val isAvatarImage: Boolean
    val lastChat: LastChat?
    val name: String
    val subtitle: String?
    var isSearchResultFlag: Boolean
    val memberCount: Int
    val commonGroupsCount: Int
    val isVisible: Boolean

    val creator: Friend?
    val status: Int
    val statusText: String?

    fun getUserToShow(currentUserId: Long): IRLUser?

    val id: Long

    object ChatItemDefaults {
        @JvmStatic
        fun getMemberCountText(chat: ChatItem, context: Context): String {
            val memberCount = chat.memberCount
            // The raw count picks the plural form, while the text shows the compactly formatted
            // count.
            return context.resources.getQuantityString(R.plurals.members_count, memberCount, memberCount.formatCount())
        }

        /**
         * Fallback for chats that have no count of their own to report.
         */
        @JvmStatic
        fun getDefaultCount(chat: ChatItem): Int = 0

        /**
         * Fallback for chats with no single user to show.
         */
        @JvmStatic
        fun getDefaultUser(chat: ChatItem, currentUserId: Long): IRLUser? = null
    }
}
