/*
 * Parcelable record of one user's reaction with one emoji in one chat. It holds the reaction's own
 * key, the chat and emoji keys, the user id, two timestamps and a deleted flag. writeToParcel and
 * CREATOR must read and write the fields in the same order, field for field.
 */
package com.pridalor.core.model.chat.emoji

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IRLMessageEmojiUser(
	var chatEmojiUserPrimaryKey:                String,
	var chatPrimaryKey:                         String,
	var emojiPrimaryKey:                        String,
	var userId:                                 Long = 0,
	var reactedTimeStamp:                       Double = 0.0,
	var firstReactedTimeStamp:                  Double = 0.0,
	var isDeleted:                              Boolean = false
) : Parcelable {
	
	override fun describeContents() = 0
	
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(chatEmojiUserPrimaryKey)
		out.writeString(chatPrimaryKey)
		out.writeString(emojiPrimaryKey)
		out.writeLong(userId)
		out.writeDouble(reactedTimeStamp)
		out.writeDouble(firstReactedTimeStamp)
		// The flag is stored as an int, 1 or 0, and is read back as true for any non-zero value.
		out.writeInt(if (isDeleted) 1 else 0)
	}
	
	companion object {
		const val FIELD_CHAT_EMOJI_USER_KEY        = "chatEmojiUserPrimaryKey"
		
		/**
		 * Joins the parts with colons: chat "c1", user 42 and "❤️" give "c1:42:❤️".
		 */
		fun buildPrimaryKey(chatPk: String, userId: Long, emoji: String) = "$chatPk:$userId:$emoji"
		
		@JvmField val CREATOR = object: Parcelable.Creator<IRLMessageEmojiUser> {
			override fun createFromParcel(parcel: Parcel) = IRLMessageEmojiUser(
				chatEmojiUserPrimaryKey      = parcel.readString()!!,
				chatPrimaryKey               = parcel.readString()!!,
				emojiPrimaryKey              = parcel.readString()!!,
				userId                       = parcel.readLong(),
				reactedTimeStamp             = parcel.readDouble(),
				firstReactedTimeStamp        = parcel.readDouble(),
				isDeleted                    = parcel.readInt() != 0
			)
			
			override fun newArray(size: Int): Array<IRLMessageEmojiUser?> = arrayOfNulls(size)
		}
	}
}
