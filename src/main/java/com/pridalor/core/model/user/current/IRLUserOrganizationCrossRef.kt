/*
 * Carries a user id and an organization id and writes them to an Android Parcel as two longs,
 * which the nested creator reads back in the same order.
 */
package com.pridalor.core.model.user.current

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class IRLUserOrganizationCrossRef(
	val userId: Long,
	val organizationId: Long
): Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(userId)
		parcel.writeLong(organizationId)
	}

	companion object {
		/**
		 * JvmField turns CREATOR into a static Java field, which is the form the Parcelable
		 * framework looks for.
		 */
		@JvmField @Suppress("unused")
		val CREATOR: Parcelable.Creator<IRLUserOrganizationCrossRef> = IRLUserOrganizationCrossRefCreator()
	}

	class IRLUserOrganizationCrossRefCreator : Parcelable.Creator<IRLUserOrganizationCrossRef> {
		override fun createFromParcel(parcel: Parcel): IRLUserOrganizationCrossRef {
			return IRLUserOrganizationCrossRef(
				parcel.readLong(),
				parcel.readLong()
			)
		}

		override fun newArray(size: Int): Array<IRLUserOrganizationCrossRef?> {
			return arrayOfNulls(size)
		}
	}
}
