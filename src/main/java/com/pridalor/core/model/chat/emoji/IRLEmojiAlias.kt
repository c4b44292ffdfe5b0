/*
 * Parcelable pair of an emoji and one alias string; writeToParcel and CREATOR must keep the order
 * emoji, then alias.
 */
package com.pridalor.core.model.chat.emoji

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IRLEmojiAlias(
	val emoji:                      String,
	val alias:                      String
) : Parcelable {
	
	override fun describeContents() = 0
	
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(emoji)
		out.writeString(alias)
	}
	
	companion object {
		
		const val FIELD_ALIAS      = "alias"
		
		@JvmField val CREATOR = object: Parcelable.Creator<IRLEmojiAlias> {
			override fun createFromParcel(parcel: Parcel) = IRLEmojiAlias(
				emoji = parcel.readString()!!,
				alias = parcel.readString()!!
			)
			
			override fun newArray(size: Int): Array<IRLEmojiAlias?> = arrayOfNulls(size)
		}
	}
}
