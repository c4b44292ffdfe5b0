package com.pridalor.core.model.chat.message

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import java.util.UUID

/**
 * A stored chat message: its own key, the key of its chat, the text and media it carries, its send
 * status and its place in a thread.
 */
@Keep
data class IRLMessage(
    var primaryKey: String,
    var chatKey: String? = null,
    var timestamp: Double = 0.0,
    var message: String? = null,
    var messageType: String? = null,
    var url: String? = null,
    var sendStatus: Int = 0,
    var isDeleted: Boolean = false,
    var modifiedAt: Double = 0.0,
    var isTrendingChat: Boolean = false,
    var userId: Long? = null,
    var contactId: Long? = null,
    var replyChatKey: String? = null,
    var imageUrl: String? = null,
    var videoUrl: String? = null,
    var videoMillisecondsDuration: Long? = null,
    var audioUrl: String? = null,
    var audioMillisecondsDuration: Long? = null,
    var mediaWidth: Int? = null,
    var mediaHeight: Int? = null,
    var thumbnail: String? = null,
    var parentMessageKey: String? = null,
    var isParentMessage: Boolean = false,
    var threadMessagesCount: Int = 0,
    var threadEntityId: Long? = null,
    var threadEntityName: String? = null,
    var welnovelTemplate: String? = null,
    var welnovelText: String? = null,
    var welnovelId: String? = null,
    var promptTitle: String? = null,
    var pollKey: String? = null,
    var canRetry: Boolean = false,
    var error: ChatError? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    /** A message that carries an image, a video or a voice note; those go out through the media upload. */
    fun isMediaMessage(): Boolean = imageUrl != null || videoUrl != null || audioUrl != null

    // Every field is Serializable, so the parcel carries the message as one serialized value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IRLMessage> {
            override fun createFromParcel(parcel: Parcel): IRLMessage = parcel.readSerializable() as IRLMessage

            override fun newArray(size: Int): Array<IRLMessage?> = arrayOfNulls(size)
        }

        /** A new key for a message made on this device. */
        fun generatePrimaryKey(): String = UUID.randomUUID().toString()

        /** The key that ties a message sent to the server to the local copy. */
        fun generateNonce(): String = UUID.randomUUID().toString()
    }
}
