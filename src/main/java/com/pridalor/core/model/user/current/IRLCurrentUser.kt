/*
 * Carries the current user's profile image URLs, onboarding and header text, feature and activity
 * flags, optional organization and auth string, and writes them into a Parcel by hand so the
 * object can pass between Android components. writeToParcel and
 * CurrentUserCreator.createFromParcel must handle the same fields in the same order. Booleans
 * travel as 1 or 0 ints, and the nullable organizationId is preceded by a presence int.
 */
package com.pridalor.core.model.user.current

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * IRL User, represents the application's current user. This is the user who is currently logged in
 */
@Keep
data class IRLCurrentUser(
    val userId: Long,
    var profileBackgroundUrl: String? = null,
    var feedBackgroundUrl: String? = null,
    var defaultPictureUrl: String? = null,
    var wasFriendButtonTapped: Boolean = false,
    var onBoardingType: String? = null,
    var suggestionsHeaderCopy: String? = null,
    var optInFeatureFlagOn: Boolean = true,
    val organizationId: Long? = null,
    var hasActivity: Boolean = false,
    var auth: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeLong(userId)
        out.writeString(profileBackgroundUrl)
        out.writeString(feedBackgroundUrl)
        out.writeString(defaultPictureUrl)
        out.writeInt(if (wasFriendButtonTapped) 1 else 0)
        out.writeString(onBoardingType)
        out.writeString(suggestionsHeaderCopy)
        out.writeInt(if (optInFeatureFlagOn) 1 else 0)
        // A nullable Long has no direct Parcel form, so a flag int comes first: 0 means null and 1
        // means a Long follows. For example, organizationId 42 writes 1 and then 42.
        if (organizationId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(organizationId)
        }
        out.writeInt(if (hasActivity) 1 else 0)
        out.writeString(auth)
    }

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<IRLCurrentUser> = CurrentUserCreator()
    }

    class CurrentUserCreator : Parcelable.Creator<IRLCurrentUser> {
        /**
         * Values are read by position in exactly the write order, so adding or reordering a field
         * on only one side shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel) =
            IRLCurrentUser(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<IRLCurrentUser>(size)
    }
}
