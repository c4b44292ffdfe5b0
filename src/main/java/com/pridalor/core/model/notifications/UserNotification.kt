/*
 * Wraps a raw notification record together with the users and suggestion objects attached to it,
 * and derives display text, ids and type checks from that record. formattedMessage collects
 * strings from the record, from boldedStrings and from both users' names, then swaps each plain
 * variant in the message for its bolded variant. pushNotificationId builds a stable integer from
 * the collapse id, or else from the object name and id. The Parcelable code writes the record
 * first and then each optional field behind a 0/1 presence flag, and the creator reads them back
 * in the same order.
 */
package com.pridalor.core.model.notifications

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.chat.HtmlHelper
import com.pridalor.core.extensions.addIfAbsentToList
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.extensions.wrapBold
import com.pridalor.core.extensions.wrapVariants
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.suggested.SuggestedEvent
import com.pridalor.core.model.group.SuggestedGroup
import com.pridalor.core.model.user.User

@Keep
data class UserNotification(
    val irlNotification: IRLUserNotification,
    var user: User? = null,
    var receiverUser: User? = null,
    var senderUser: User? = null,
    var boldedStrings: List<String> = emptyList(),
    var suggestedPollOptions: List<String> = emptyList(),
    var suggestedEvent: SuggestedEvent? = null,
    var suggestedGroup: SuggestedGroup? = null,
    var exploreActionData: ExploreNotificationAction? = null,
) : Parcelable {

    /**
     * Declared outside the constructor, so it is not written to the parcel and is left out of the
     * data class's equals, hashCode and copy.
     */
    var event: Event? = null

    // The message with every collected name and bolded text replaced by its bold form.
    val formattedMessage: String
        get() {
            // Holds each string to bold once: the record's own string goes in first, and later
            // additions are skipped when already present, so no text is replaced twice.
            val textToBold = arrayListOf<String>()

            // A null message falls back to an empty string, so formattedMessage never returns
            // null.
            var message = irlNotification.message ?: ""
            val boldedStr = irlNotification.boldedString

            if (boldedStr.isValidCharSequence()) {
                textToBold.add(boldedStr!!)
            }
            for (string in boldedStrings) {
                textToBold.addIfAbsentToList(string)
            }
            user?.irlUser?.displayName?.let {
                if (it.isValidCharSequence()) {
                    textToBold.addIfAbsentToList(it)
                }
            }
            user?.irlUser?.username?.let {
                if (it.isValidCharSequence()) {
                    textToBold.addIfAbsentToList(it)
                }
            }
            receiverUser?.irlUser?.displayName?.let {
                if (it.isValidCharSequence()) {
                    textToBold.addIfAbsentToList(it)
                }
            }
            receiverUser?.irlUser?.username?.let {
                if (it.isValidCharSequence()) {
                    textToBold.addIfAbsentToList(it)
                }
            }

            for (string in textToBold) {
                val boldedWrappedString = string.wrapBold()
                // The bold-wrapped string is rendered through HtmlHelper and its text is expanded
                // with wrapVariants, giving bolded variants that pair by index with the plain
                // ones, so both calls must return lists of the same length and order.
                val boldedVariants = HtmlHelper.toSpanned(boldedWrappedString).toString().wrapVariants()
                val unboldedVariants = string.wrapVariants()

                // The loop runs over the plain variants' indices, so a shorter bolded list would
                // throw here.
                for (j in unboldedVariants.indices) {
                    message = message.replace(unboldedVariants[j], boldedVariants[j])
                }
            }

            return message
        }

    val pushNotificationId: Int
        get() {
            // A collapse id takes priority, so every notification sharing it gets the same id.
            if (irlNotification.collapseId.isValidCharSequence()) {
                return irlNotification.collapseId.hashCode()
            }

            val objectId = irlNotification.objectId
            // An id that does not parse as a number counts as 0.
            val notificationId = irlNotification.notificationId.toLongOrNull() ?: 0L

            // For example, objectName "user" with objectId 42 hashes "user_42"; with objectId 0
            // and notificationId "17" it hashes "user_17".
            return "${irlNotification.objectName}_${if (objectId > 0) objectId else notificationId}".hashCode()
        }

    val userId: Long?
        get() = if (isUser) {
            irlNotification.objectId
        } else {
            user?.userId
        }

    /**
     * Only the user and receiver are included; senderUser is left out.
     */
    val users: List<User>
        get() = listOfNotNull(user, receiverUser)

    val isChatNotification: Boolean
        get() = irlNotification.reason == TYPE_CHAT

    val isCollapsed: Boolean
        get() = irlNotification.collapseId.isValidCharSequence()

    /**
     * A chat that carries a collapse id counts as collapsed, not as a conversation.
     */
    val isConversation: Boolean
        get() = isChatNotification && irlNotification.collapseId.isNullOrEmpty()

    val isDirectMessage: Boolean
        get() = irlNotification.isDirectMessage

    val isExploreAction: Boolean
        get() = exploreActions.contains(irlNotification.action)

    val isGroup: Boolean
        get() = irlNotification.isGroup

    val isInvite: Boolean
        get() = irlNotification.isInvite

    val isReactionNotification: Boolean
        get() = irlNotification.reason == "emoji_reaction"

    val isReasonDeleted: Boolean
        get() = irlNotification.isReasonDeleted

    val isSyncContacts: Boolean
        get() = irlNotification.isSyncContacts

    val isUser: Boolean
        get() = irlNotification.isUser

    val isUserTypeNotification: Boolean
        get() = irlNotification.objectName == "user"

    val notificationId: String
        get() = irlNotification.notificationId

    override fun describeContents() = 0

    /**
     * The write order here must match the argument order in createFromParcel exactly, or every
     * later field is read from the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        irlNotification.writeToParcel(out, flags)
        // Each nullable field is written as a 0 flag, or as a 1 flag followed by the object's own
        // parcel data.
        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user?.writeToParcel(out, flags)
        }
        if (receiverUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            receiverUser?.writeToParcel(out, flags)
        }
        if (senderUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            senderUser?.writeToParcel(out, flags)
        }
        // Both lists are non-null, so they are always written as lists and the creator's non-null
        // assertions hold for parcels written here.
        out.writeStringList(boldedStrings)
        out.writeStringList(suggestedPollOptions)
        if (suggestedEvent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            suggestedEvent?.writeToParcel(out, flags)
        }
        if (suggestedGroup == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            suggestedGroup?.writeToParcel(out, flags)
        }
        if (exploreActionData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            exploreActionData?.writeToParcel(out, flags)
        }
    }

    class UserNotificationCreator : Parcelable.Creator<UserNotification> {
        /**
         * Arguments are evaluated left to right, so each readInt consumes the presence flag
         * written just before its object.
         */
        override fun createFromParcel(parcel: Parcel) = UserNotification(
            IRLUserNotification.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            if (parcel.readInt() == 0) null else SuggestedEvent.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SuggestedGroup.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ExploreNotificationAction.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<UserNotification?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Actions that make isExploreAction true.
         */
        private val exploreActions = listOf("explore", "explore_category", "explore_section")

        const val ACCEPT_FRIEND_REQUEST_ACTION = "respond"
        const val ADD_FRIEND_ACTION = "add_friend"
        const val VIEW_ACTION = "view"
        const val TYPE_CHAT = "chated"

        @JvmField
        val CREATOR: Parcelable.Creator<UserNotification> = UserNotificationCreator()
    }
}
