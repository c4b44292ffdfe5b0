/*
 * Holds one organization record that Gson fills from JSON and that Android can pass between
 * components as a Parcel. The serialized names map the snake_case and hyphenated JSON keys onto
 * the camelCase properties. writeToParcel and IRLOrganizationCreator must write and read the same
 * eleven fields in the same order and with matching types, or every later field is decoded from
 * the wrong bytes.
 */
package com.pridalor.core.model.user.current

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its members through code shrinking, so the property names Gson maps by
 * reflection stay intact.
 */
@Keep
data class IRLOrganization(
    var organizationId: Long = 0L,

    @SerializedName("alpha_two_code")
    var alphaTwoCode: String = "",

    var country: String = "",
    @SerializedName("state-province")
    var stateProvince: String = "",
    @SerializedName("created_at")
    var createdAt: Date? = null,
    var domains: String = "",
    var logo: String? = null,
    var name: String = "",
    var type: Int = 0,
    @SerializedName("updated_at")
    var updatedAt: Date? = null,

    var organizationUserId: Long = 0L

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IRLOrganization> = IRLOrganizationCreator()

        /**
         * Each constant spells a property name exactly, so renaming a property without updating
         * its constant breaks any lookup keyed by the string.
         */
        const val FIELD_ORGANIZATION_ID = "organizationId"
        const val FIELD_ORGANIZATION_USER_ID = "organizationUserId"
    }

    class IRLOrganizationCreator: Parcelable.Creator<IRLOrganization> {
        /**
         * Reads follow writeToParcel's order. The !! reads expect non-null strings, which holds
         * because those slots are written from non-null properties. logo is the only nullable
         * string slot.
         */
        override fun createFromParcel(parcel: Parcel) = IRLOrganization (
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as Date?,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readSerializable() as Date?,
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<IRLOrganization?> = arrayOfNulls(size)

    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(organizationId)
        out.writeString(alphaTwoCode)
        out.writeString(country)
        out.writeString(stateProvince)
        // Dates go through Java serialization, so a null createdAt or updatedAt writes a null
        // marker and reads back as null.
        out.writeSerializable(createdAt)
        out.writeString(domains)
        out.writeString(logo)
        out.writeString(name)
        out.writeInt(type)
        out.writeSerializable(updatedAt)
        out.writeLong(organizationUserId)
    }
}
