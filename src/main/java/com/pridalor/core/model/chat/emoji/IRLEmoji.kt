/*
 * Parcelable model of one emoji with its description, category, comma-joined tags and priority,
 * plus helpers that measure an emoji's rendered width and count grid columns. writeToParcel and
 * CREATOR handle the five fields in the same order, so a new field must go at the same position in
 * both.
 */
package com.pridalor.core.model.chat.emoji

import android.content.Context
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.core.DisplayUtils

@Keep
data class IRLEmoji(
	var emoji:                      String,
	var emojiDescription:           String,
	var category:                   String,
	var tags:                       String = "",
	var priority:                   Int = 0
) : Parcelable {
	
	override fun describeContents() = 0
	
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(emoji)
		out.writeString(emojiDescription)
		out.writeString(category)
		out.writeString(tags)
		out.writeInt(priority)
	}
	
	companion object {
		const val FIELD_EMOJI_KEY           = "emoji"
		const val EMOJI_HEART               = "❤️"
		private const val EMOJI_SIZE        = 39
		private const val WINDOWS_PADDING   = 48
		
		/**
		 * Returns whether [emoji], measured with a default [Paint], is wider than 7 px.
		 */
		fun isWiderThanLimit(emoji: String) =  (Paint().measureText(emoji)) > 7f
		
		/**
		 * Number of emoji columns of [emojiSize] dp that fit in the window width minus [windowsPadding] dp.
		 */
		fun calculateColumnCount(context: Context, emojiSize: Int, windowsPadding: Int): Int {
			val emojiDimensionConverted = DisplayUtils.dipToPx(emojiSize, context)
			// Integer division drops partial columns: at density 3, a 1080 px window minus 48 dp
			// (144 px) leaves 936 px, and 936 / 117 px (39 dp) gives 8.
			return (DisplayUtils.getWindowWidth(context) - DisplayUtils.dipToPx(windowsPadding, context)) / emojiDimensionConverted
		}
		
		@JvmField val CREATOR = object: Parcelable.Creator<IRLEmoji> {
			override fun createFromParcel(parcel: Parcel) = IRLEmoji(
				emoji = parcel.readString()!!,
				emojiDescription = parcel.readString()!!,
				category = parcel.readString()!!,
				tags = parcel.readString()!!,
				priority = parcel.readInt()
			)
			
			override fun newArray(size: Int): Array<IRLEmoji?> = arrayOfNulls(size)
		}
	}
}
