/*
 * Wraps an IRLMessage with the data around it (emoji reactions, metadata, an optional replied-to
 * message, three lists of user IDs and prompt response types) and sends all of it through a
 * Parcel. writeToParcel and MessageCreator follow one fixed layout: the inner message, each list
 * as a count followed by its items, the reply as a 0 or 1 flag followed by the message, and a
 * string list at the end. Both sides have to change together, because one field out of place
 * shifts every read after it.
 */
package com.pridalor.core.model.chat.message

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.pridalor.core.model.chat.emoji.IRLMessageEmojiUser
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata

@Keep
data class Message(
    val irlMessage: IRLMessage,
    var emojis: List<IRLMessageEmojiUser> = emptyList(),
    var metadata: List<IRLMessageMetadata> = emptyList(),
    var replyMessage: IRLMessage? = null,
    var repliedUserIDs: List<Long> = emptyList(),
    var subscribedUserIDs: List<Long> = emptyList(),
    var silencedUserIDs: List<Long> = emptyList(),
    var promptResponseTypes: List<String> = emptyList(),
) : Parcelable {
    /**
     * Forwards to the wrapped message, so two Messages with the same irlMessage key share a key
     * whatever their other lists hold.
     */
    val primaryKey: String
        get() = irlMessage.primaryKey

    override fun describeContents(): Int {
        return 0
    }

    val isDeleted: Boolean
        get() = irlMessage.isDeleted

    override fun writeToParcel(out: Parcel, flags: Int) {
        irlMessage.writeToParcel(out, flags)
        out.writeInt(emojis.size)
        for (e in emojis) {
            e.writeToParcel(out, flags)
        }
        out.writeInt(metadata.size)
        for (m in metadata) {
            m.writeToParcel(out, flags)
        }
        // The property is a var, so it is copied to a local to allow a smart cast to non-null.
        val replyMessage = replyMessage
        if (replyMessage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            replyMessage.writeToParcel(out, flags)
        }
        // Each ID list is written as its size and then its longs, so [5, 9] becomes 2, 5, 9.
        out.writeInt(repliedUserIDs.size)
        for (r in repliedUserIDs) {
            out.writeLong(r)
        }
        out.writeInt(subscribedUserIDs.size)
        for (r in subscribedUserIDs) {
            out.writeLong(r)
        }
        out.writeInt(silencedUserIDs.size)
        for (r in silencedUserIDs) {
            out.writeLong(r)
        }
        out.writeStringList(promptResponseTypes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = MessageCreator()
    }

    class MessageCreator : Parcelable.Creator<Message> {
        /**
         * Reads fields in exactly the order writeToParcel writes them. Each count read here is
         * used as the list's capacity and as the loop bound, so a count of 0 gives an empty list.
         */
        override fun createFromParcel(parcel: Parcel): Message {
            val irlMessage = IRLMessage.CREATOR.createFromParcel(parcel)
            val emojiLength = parcel.readInt()
            val emojis = ArrayList<IRLMessageEmojiUser>(emojiLength)
            for (i in 0 until emojiLength) {
                emojis.add(IRLMessageEmojiUser.CREATOR.createFromParcel(parcel))
            }
            val metadataLength = parcel.readInt()
            val metadata = ArrayList<IRLMessageMetadata>(metadataLength)
            for (i in 0 until metadataLength) {
                metadata.add(IRLMessageMetadata.CREATOR.createFromParcel(parcel))
            }
            // Any nonzero flag means a reply message follows.
            val replyMessage: IRLMessage? = if (parcel.readInt() == 0) {
                null
            } else {
                IRLMessage.CREATOR.createFromParcel(parcel)
            }
            val repliedUserIDLength = parcel.readInt()
            val repliedUserIDs = ArrayList<Long>(repliedUserIDLength)
            for (i in 0 until repliedUserIDLength) {
                repliedUserIDs.add(parcel.readLong())
            }
            val subscribedUserIDLength = parcel.readInt()
            val subscribedUserIDs = ArrayList<Long>(subscribedUserIDLength)
            for (i in 0 until subscribedUserIDLength) {
                subscribedUserIDs.add(parcel.readLong())
            }
            val silencedUserIDLength = parcel.readInt()
            val silencedUserIDs = ArrayList<Long>(silencedUserIDLength)
            for (i in 0 until silencedUserIDLength) {
                silencedUserIDs.add(parcel.readLong())
            }
            // writeToParcel always writes a non-null list, so the !! only throws on a Parcel built
            // some other way.
            val promptResponseTypes = parcel.createStringArrayList()!!
            return Message(
                irlMessage,
                emojis,
                metadata,
                replyMessage,
                repliedUserIDs,
                subscribedUserIDs,
                silencedUserIDs,
                promptResponseTypes,
            )
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
