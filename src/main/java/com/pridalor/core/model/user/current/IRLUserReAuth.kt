/*
 * Holds an email, a user id and a type string, and round-trips them through a Parcel in a fixed
 * order. The email and type can be changed; the id cannot.
 */
package com.pridalor.core.model.user.current

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class IRLUserReAuth(
	var email: String = "",
	val userId: Long,
	var type: String = ""
): Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(email)
		parcel.writeLong(userId)
		parcel.writeString(type)
	}

	companion object {

		@JvmField @Suppress("unused")
		val CREATOR: Parcelable.Creator<IRLUserReAuth> = IRLUserReAuthCreator()

		@Suppress("unused")
		const val FIELD_EMAIL_ID = "email"
	}

	class IRLUserReAuthCreator : Parcelable.Creator<IRLUserReAuth> {
		override fun createFromParcel(parcel: Parcel): IRLUserReAuth {
			// Reads in the order they were written (string, long, string); the non-null asserts
			// expect writeToParcel to have stored non-null strings.
			return IRLUserReAuth(parcel.readString()!!, parcel.readLong(), parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<IRLUserReAuth?> {
			return arrayOfNulls(size)
		}
	}
}
