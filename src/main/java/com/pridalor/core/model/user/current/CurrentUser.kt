/*
 * Bundles an IRLCurrentUser with an optional User, five lists of related records and an optional
 * Organization, and parcels them in a fixed order. writeToParcel writes irlCurrentUser, a presence
 * flag and the user, the five lists each prefixed by its size, then a presence flag and the
 * organization. createFromParcel reads them back in exactly that order, so any change to one side
 * must be mirrored on the other. The events and pastEvents fields are not parceled, so they come
 * back empty after a round trip.
 */
package com.pridalor.core.model.user.current

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.pridalor.core.model.event.Event
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.User

@Keep
data class CurrentUser(
    val irlCurrentUser: IRLCurrentUser,
    var user: User? = null,
    var completeProfileItems: List<IRLUserCompleteProfile> = listOf(),
    var usersBlocked: List<IRLUser> = listOf(),
    var googleAccounts: List<GoogleAccount> = listOf(),
    var reAuths: List<IRLUserReAuth> = listOf(),
    var subscriptions: List<IRLUser> = listOf(),
    var organization: Organization? = null
) : Parcelable {
    /**
     * Declared in the body, so both lists are left out of equals, hashCode, copy and toString as
     * well as the parcel.
     */
    var events: List<Event> = listOf()
    var pastEvents: List<Event> = listOf()

    /**
     * Read from irlCurrentUser rather than user, so it is available even when user is null.
     */
    val userId: Long
        get() = irlCurrentUser.userId

    val key: String?
        get() = user?.irlUser?.key

    /**
     * False when user is null, so an instance without a user never counts as signed up.
     */
    val isSignedUp: Boolean
        get() = user?.irlUser?.signedUp ?: false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        irlCurrentUser.writeToParcel(out, flags)

        // A leading 1/0 marks whether the nullable user follows
        user?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        // Each list is written as its size followed by its elements; a size of 2 tells the reader
        // to read exactly two items next.
        out.writeInt(completeProfileItems.size)
        completeProfileItems.forEach { item ->
            item.writeToParcel(out, flags)
        }

        out.writeInt(usersBlocked.size)
        usersBlocked.forEach { user ->
            user.writeToParcel(out, flags)
        }

        out.writeInt(googleAccounts.size)
        googleAccounts.forEach {
            it.writeToParcel(out, flags)
        }

        out.writeInt(reAuths.size)
        reAuths.forEach {
            it.writeToParcel(out, flags)
        }

        out.writeInt(subscriptions.size)
        subscriptions.forEach {
            it.writeToParcel(out, flags)
        }

        // Same flag scheme as user: 1 followed by the organization, or a lone 0.
        if(organization != null) {
            out.writeInt(1)
            organization?.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CurrentUser> {

        override fun createFromParcel(parcel: Parcel): CurrentUser {
            val irlCurrentUser = IRLCurrentUser.CREATOR.createFromParcel(parcel)
            var user: User? = null
            // Any nonzero flag means a User follows; writeToParcel only ever writes 1 or 0.
            val userParcel = parcel.readInt()
            if (userParcel != 0) {
                user = User.CREATOR.createFromParcel(parcel)
            }
            val completeProfileItemsCount = parcel.readInt()
            // Capacity comes from the count read just before; a count of 0 gives an empty list and
            // the loop does not run.
            val completeProfileItems =
                ArrayList<IRLUserCompleteProfile>(completeProfileItemsCount)
            for (i in 0 until completeProfileItemsCount) {
                completeProfileItems.add(IRLUserCompleteProfile.CREATOR.createFromParcel(parcel))
            }
            val userBlockedSize = parcel.readInt()
            val usersBlocked =
                ArrayList<IRLUser>(userBlockedSize)
            for (i in 0 until userBlockedSize) {
                usersBlocked.add(IRLUser.CREATOR.createFromParcel(parcel))
            }

            val googleAccountSize = parcel.readInt()
            val googleAccounts = ArrayList<GoogleAccount>(googleAccountSize)
            for (i in 0 until googleAccountSize) {
                googleAccounts.add(GoogleAccount.CREATOR.createFromParcel(parcel))
            }

            val userReAuthSize = parcel.readInt()
            val userReAuths = ArrayList<IRLUserReAuth>(userReAuthSize)
            for (i in 0 until userReAuthSize) {
                userReAuths.add(IRLUserReAuth.CREATOR.createFromParcel(parcel))
            }

            val subscriptionsSize = parcel.readInt()
            val subscriptions = ArrayList<IRLUser>(subscriptionsSize)
            for(i in 0 until subscriptionsSize) {
                subscriptions.add(IRLUser.CREATOR.createFromParcel(parcel))
            }

            var organization: Organization? = null
            // This flag is read only after all five lists, matching the write order.
            val organizationParcel = parcel.readInt()
            if (organizationParcel != 0) {
                organization = Organization.CREATOR.createFromParcel(parcel)
            }
            // Arguments are positional in constructor order, so swapping two lists of the same
            // type, such as usersBlocked and subscriptions, would still compile.
            return CurrentUser(
                irlCurrentUser,
                user,
                completeProfileItems,
                usersBlocked,
                googleAccounts,
                userReAuths,
                subscriptions,
                organization
            )
        }

        /**
         * Used by the platform to build typed arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<CurrentUser?> {
            return arrayOfNulls<CurrentUser?>(size)
        }

    }
}
