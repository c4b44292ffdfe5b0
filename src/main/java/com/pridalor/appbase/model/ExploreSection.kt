/*
 * Holds one explore section that Gson fills from snake_case JSON keys, and flattens it to a Parcel
 * and back field by field. The companion can also build a bare local section from just a title and
 * a key.
 */
package com.pridalor.appbase.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExploreSection(
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("gradient_end")
    val gradientEnd: String,
    @SerializedName("gradient_start")
    val gradientStart: String,
    val id: Int,
    val image: String,
    val name: String,
    @SerializedName("section_key")
    val sectionKey: String,
    @SerializedName("updated_at")
    val updatedAt: String?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Only createdAt and
     * updatedAt may come back null; the other strings are forced non-null with !!, so a null there
     * throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(createdAt)
        writeString(gradientEnd)
        writeString(gradientStart)
        writeInt(id)
        writeString(image)
        writeString(name)
        writeString(sectionKey)
        writeString(updatedAt)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExploreSection> {
            override fun createFromParcel(parcel: Parcel): ExploreSection {
                return ExploreSection(parcel)
            }

            override fun newArray(size: Int): Array<ExploreSection?> {
                return arrayOfNulls(size)
            }
        }

        const val SECTION_FOLLOWING = "network"
        const val SECTION_SEARCH_PEOPLE = "SECTION_SEARCH_PEOPLE"
        const val SECTION_SEARCH_PLAN = "SECTION_SEARCH_PLAN"

        /**
         * Builds a section with no timestamps, empty gradient and image strings and id 0, so only
         * name and sectionKey carry values. For example, create("People", SECTION_SEARCH_PEOPLE)
         * gives name "People" and sectionKey "SECTION_SEARCH_PEOPLE".
         */
        fun create(title: String, key: String): ExploreSection = ExploreSection(
            null,
            gradientEnd = "",
            gradientStart = "",
            id = 0,
            image = "",
            name = title,
            sectionKey = key,
            updatedAt = null
        )
    }
}
