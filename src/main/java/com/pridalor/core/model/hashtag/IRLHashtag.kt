/*
 * Holds one hashtag: its display name, its sanitized name and two optional timestamps.
 * writeToParcel flattens these into a Parcel one field at a time, and CREATOR rebuilds them in
 * exactly that order.
 */
package com.pridalor.core.model.hashtag

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.Date

@Keep
data class IRLHashtag(
    val name: String,
    val sanitizedName: String,

    var updatedAt: Date? = null,
    var createdAt: Date? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(sanitizedName)
        // The Date values go through Java serialization, so a null timestamp is written as null
        // and comes back as null.
        parcel.writeSerializable(updatedAt)
        parcel.writeSerializable(createdAt)
    }

    companion object {
        const val FIELD_HASHTAG_NAME = "name"

        @JvmField
        val CREATOR: Parcelable.Creator<IRLHashtag> = object : Parcelable.Creator<IRLHashtag> {
            override fun createFromParcel(parcel: Parcel) = IRLHashtag(
                name = parcel.readString()!!,
                sanitizedName = parcel.readString()!!,
                updatedAt = parcel.readSerializable() as Date?,
                createdAt = parcel.readSerializable() as Date?
            )

            override fun newArray(arraySize: Int) = arrayOfNulls<IRLHashtag>(arraySize)
        }
    }
}
