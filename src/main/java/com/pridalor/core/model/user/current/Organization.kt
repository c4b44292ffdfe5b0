/*
 * Wraps an organization record with an optional user and parcels them together. The organization's
 * fields are written inline, then an int flag tells the reader whether user data follows.
 */
package com.pridalor.core.model.user.current

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.pridalor.core.model.people.IRLUser

@Keep
data class Organization(
	val irlOrganization: IRLOrganization,
	val organizationUser: IRLUser? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// This writes inline, not as a nested Parcelable, so the creator must call
		// IRLOrganization.CREATOR directly at the same position.
		irlOrganization.writeToParcel(parcel, flags)
		// Presence flag for the optional user, followed by the user itself
		if (organizationUser == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			organizationUser.writeToParcel(parcel, flags)
		}
	}

	companion object {
		@JvmField @Suppress("unused")
		val CREATOR: Parcelable.Creator<Organization> = OrganizationCreator()
	}

	class OrganizationCreator : Parcelable.Creator<Organization> {
		override fun createFromParcel(parcel: Parcel): Organization {
			// A flag of 0 gives a null user and reads nothing more; any nonzero value, such as the
			// 1 written above, reads an IRLUser next.
			return Organization(
				IRLOrganization.CREATOR.createFromParcel(parcel),
				if (0 != parcel.readInt()) IRLUser.CREATOR.createFromParcel(parcel) else null
			)
		}

		override fun newArray(size: Int): Array<Organization?> {
			return arrayOfNulls(size)
		}
	}
}
