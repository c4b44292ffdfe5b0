/*
 * Holds one Google account's ids, email, optional phone, name and image fields, and a
 * default-account flag, and writes them into a Parcel by hand. writeToParcel writes the fields in
 * constructor order, and GoogleAccountCreator reads them back in that same order, with isDefault
 * carried as a 1 or 0 int.
 */
package com.pridalor.core.model.user.current

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IRLGoogleAccount(
    var accountId: Long,
    var userId: Long = 0,
    var email: String,
    var phone: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var image: String? = null,
    var isDefault: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeLong(accountId)
        out.writeLong(userId)
        out.writeString(email)
        out.writeString(phone)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(image)
        out.writeInt(if (isDefault) 1 else 0)
    }

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<IRLGoogleAccount> = GoogleAccountCreator()
    }

    class GoogleAccountCreator : Parcelable.Creator<IRLGoogleAccount> {
        /**
         * email is non-null, so its read uses !!. A parcel whose email slot holds null throws
         * instead of building the account.
         */
        override fun createFromParcel(parcel: Parcel) =
            IRLGoogleAccount(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int) = arrayOfNulls<IRLGoogleAccount>(size)
    }
}
