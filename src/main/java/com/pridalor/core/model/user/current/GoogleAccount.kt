/*
 * Pairs a Google account with its calendars and makes the pair Parcelable: the account is written
 * first, then the calendar count, then each calendar, and the creator reads them back in that same
 * order.
 */
package com.pridalor.core.model.user.current

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GoogleAccount(
    val irlGoogleAccount: IRLGoogleAccount,
    val userCalendars: List<IRLUserCalendar>
) : Parcelable {

    val accountId: Long
        get() = irlGoogleAccount.accountId

    override fun writeToParcel(out: Parcel, flags: Int) {
        irlGoogleAccount.writeToParcel(out, flags)
        // The count precedes the items so that reading knows how many calendars follow.
        out.writeInt(userCalendars.size)
        userCalendars.forEach { userCalendars ->
            userCalendars.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    class GoogleAccountCreator : Parcelable.Creator<GoogleAccount> {
        /**
         * Reads the count first, then exactly that many calendars; any change to the write order
         * must be mirrored here.
         */
        override fun createFromParcel(parcel: Parcel): GoogleAccount =
            GoogleAccount(IRLGoogleAccount.CREATOR.createFromParcel(parcel),
                (0 until parcel.readInt()).mapTo(mutableListOf()) { IRLUserCalendar.CREATOR.createFromParcel(parcel) })

        override fun newArray(size: Int): Array<GoogleAccount?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GoogleAccount> = GoogleAccountCreator()
    }
}
