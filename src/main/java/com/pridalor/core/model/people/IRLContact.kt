/*
 * Holds one person from the user's contacts or a friend suggestion: names, phone, email, picture,
 * suggestion reason, friend-button text and state, weight and mutual friend count.
 * firstNameLastNamePhoneOrEmail builds a display label on demand, and generateFullName stores a
 * joined name in fullName. Writing to a Parcel and reading back through ParcelCreator depend on
 * both sides using the same field order and types, because the parcel stores values by position
 * only.
 */
package com.pridalor.core.model.people

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Locale
import com.pridalor.core.extensions.isValidString

@Keep
data class IRLContact(
        val id: Long,
        var label: String? = null,
        var isUnknownContact: Boolean = false,
        var phone: String? = null,
        var pictureUrl: String? = null,
        var key: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var email: String? = null,
        var name:String? = null,
        var suggestedReason: String?=null,
        var friendButtonSuccessCopy:String?=null,
        var friendButtonCopy:String? = null,
        var wasFriendButtonTapped:Boolean = false,
        var fullName:String? = null,
        var contactWeight:Int = 0,
        var mutualFriendCount:Int=0
) : Parcelable {

    companion object {
        const val FIELD_CONTACT_ID = "contactId"

        @JvmField
        val CREATOR: Parcelable.Creator<IRLContact> = ParcelCreator()

    }

    fun firstNameLastNamePhoneOrEmail(): String {
        val first = this.firstName
        val last = this.lastName

        // Both parts must pass isValidString; each is capitalized with the default locale, so
        // "ada" and "lovelace" gives "Ada Lovelace".
        if (first.isValidString() && last.isValidString()) return "${first!!.capitalize(Locale.getDefault())} ${last!!.capitalize(Locale.getDefault())}"
        if (first.isValidString()) return first!!.capitalize(Locale.getDefault())
        if (last.isValidString()) return last!!.capitalize(Locale.getDefault())
        // Used only when neither name part passes isValidString: phone wins over email, and an
        // empty string is returned when both are null.
        return phone ?: email ?: ""
    }

    fun generateFullName() {
        // Only null is checked here, not isValidString, so empty parts are kept: first "Ann" with
        // last "" gives "Ann ", and both null leaves fullName null.
        this.fullName = if (firstName != null && lastName != null) {
            "$firstName $lastName"
        } else if (firstName != null) {
            firstName
        } else {
            lastName
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(label)
        // Booleans go into the parcel as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isUnknownContact) 1 else 0)
        dest.writeString(phone)
        dest.writeString(pictureUrl)
        dest.writeString(key)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        dest.writeString(name)
        dest.writeString(suggestedReason)
        dest.writeString(friendButtonSuccessCopy)
        dest.writeString(friendButtonCopy)
        dest.writeInt(if(wasFriendButtonTapped)1 else 0)
        dest.writeString((fullName))
        dest.writeInt((contactWeight))
        dest.writeInt(mutualFriendCount)
    }

    class ParcelCreator : Parcelable.Creator<IRLContact> {
        /**
         * Positional read in write order: a long, a string, an int flag, ten strings, an int flag,
         * a string, then two ints; adding or reordering a field means changing writeToParcel and
         * this list together.
         */
        override fun createFromParcel(parcel: Parcel) = IRLContact(
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()!=0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt())

        override fun newArray(size: Int): Array<IRLContact?> {
            return arrayOfNulls(size)
        }
    }


}
