/*
 * Wraps a people group's title as a Parcelable value, writing and reading the single title string
 * through a Parcel, and compares and hashes instances by that title alone.
 */
package com.pridalor.core.model.people

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IRLPeopleGroup(
    var peopleGroupTitle: String
) : Parcelable {

    /**
     * The title is read back as non-null, matching the single string writeToParcel stores.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(peopleGroupTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IRLPeopleGroup) return false

        if (peopleGroupTitle != other.peopleGroupTitle) return false

        return true
    }

    override fun hashCode(): Int {
        return peopleGroupTitle.hashCode()
    }

    override fun toString(): String {
        return "IRLPeopleGroup(" +
                "peopleGroupTitle=$peopleGroupTitle" +
                ")"
    }

    companion object {
        /**
         * Holds the property name as a string constant, identical to peopleGroupTitle.
         */
        const val FIELD_PEOPLE_TITLE = "peopleGroupTitle"

        @JvmField
        val CREATOR = object : Parcelable.Creator<IRLPeopleGroup> {
            override fun createFromParcel(parcel: Parcel) = IRLPeopleGroup(parcel)

            override fun newArray(size: Int) = arrayOfNulls<IRLPeopleGroup>(size)
        }
    }

}
