/*
 * Describes a nationality by phone code, country code and name, parcelled as three strings in that
 * order. Equality and hashing use phoneCode only, so two instances that differ just in code or
 * name count as equal in sets and maps.
 */
package com.pridalor.appbase.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Nationality(var phoneCode: String, var code: String, var name: String) : Parcelable {
    /**
     * Another Nationality compares by phoneCode alone; anything else, including null, falls back
     * to the identity check inherited from Any.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is Nationality) {
            return phoneCode == other.phoneCode
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return phoneCode.hashCode()
    }

    override fun toString(): String = "Nationality(phoneCode=$phoneCode, code=$code, name=$name)"

    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(phoneCode)
        writeString(code)
        writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Nationality> {
        override fun createFromParcel(parcel: Parcel): Nationality {
            return Nationality(parcel)
        }

        override fun newArray(size: Int): Array<Nationality?> {
            return arrayOfNulls(size)
        }
    }
}
