/*
 * Wraps a category id string for passing through a Parcel, and builds string keys from lists of
 * category ids. The id is the only field written, so the parcel constructor reads exactly one
 * string back.
 */
package com.pridalor.core.model.explore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IRLExploreCategories(
    var id: String = "",
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val FIELD_CATEGORY_ID: String = "categoryId"

        @JvmField
        val CREATOR: Parcelable.Creator<IRLExploreCategories> = object : Parcelable.Creator<IRLExploreCategories> {
            override fun createFromParcel(parcel: Parcel): IRLExploreCategories {
                return IRLExploreCategories(parcel)
            }

            override fun newArray(size: Int): Array<IRLExploreCategories?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Joins the ids with underscores and appends the flag, so [3, 7] with true gives
         * "3_7_true" and an empty list with false gives "_false".
         */
        fun categoryKey(categories: List<Long>, includeTopicEvents: Boolean): String =
            "${categories.joinToString("_")}_$includeTopicEvents"
    }
}
