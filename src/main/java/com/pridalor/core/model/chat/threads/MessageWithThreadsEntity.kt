/*
 * Bundles a message with its thread replies so the pair can travel in a Parcel. The parcel holds
 * the parent message, then the reply count, then each reply. Every message is written by
 * IRLMessage's own writeToParcel and read back by IRLMessage.CREATOR, so both sides must stay in
 * step.
 */
package com.pridalor.core.model.chat.threads

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.pridalor.core.model.chat.message.IRLMessage

@Keep
data class MessageWithThreadsEntity(
    val message: IRLMessage,
    val threadMessages: List<IRLMessage> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        message.writeToParcel(out, flags)
        // The count goes before the replies so the reader knows how many to read; an empty list
        // writes 0 and reads back as an empty list.
        out.writeInt(threadMessages.size)
        threadMessages.forEach { it.writeToParcel(out, flags) }
    }

    class ThreadsEntityCreator : Parcelable.Creator<MessageWithThreadsEntity> {
        override fun createFromParcel(parcel: Parcel): MessageWithThreadsEntity {
            val message = IRLMessage.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // The list is presized to the count, so a count of 3 leads to three createFromParcel
            // calls filling it in order.
            val threadMessages = ArrayList<IRLMessage>(size)
            repeat(size) {
                threadMessages.add(IRLMessage.CREATOR.createFromParcel(parcel))
            }

            return MessageWithThreadsEntity(
                message = message,
                threadMessages = threadMessages
            )
        }

        override fun newArray(size: Int): Array<MessageWithThreadsEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageWithThreadsEntity> = ThreadsEntityCreator()
    }
}
