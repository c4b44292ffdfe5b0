/*
 * Pairs a user id with a subscription user id and writes both to a Parcel as two longs, which the
 * nested creator reads back.
 */
package com.pridalor.core.model.user.current

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class IRLUserSubscription(
	val userId: Long,
	val subscriptionUserId: Long
): Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(userId)
		parcel.writeLong(subscriptionUserId)
	}

	companion object {

		@JvmField @Suppress("unused")
		val CREATOR: Parcelable.Creator<IRLUserSubscription> = IRLUserSubscriptionCreator()

		@Suppress("unused")
		const val FIELD_SUBSCRIPTION_USER_ID = "subscriptionUserId"
	}

	class IRLUserSubscriptionCreator : Parcelable.Creator<IRLUserSubscription> {
		override fun createFromParcel(parcel: Parcel): IRLUserSubscription {
			// Kotlin evaluates arguments left to right, so the first long read becomes userId and
			// the second becomes subscriptionUserId, matching writeToParcel.
			return IRLUserSubscription(parcel.readLong(), parcel.readLong())
		}

		override fun newArray(size: Int): Array<IRLUserSubscription?> {
			return arrayOfNulls(size)
		}
	}
}
