/*
 * Wraps a list of ExploreSection values so the whole list can travel through an Android Parcel.
 * writeToParcel writes the count first and then each section in order, and the private constructor
 * rebuilds them in that same order.
 */
package com.pridalor.appbase.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ExploreResponse(var collections: List<ExploreSection>) : Parcelable {
    /**
     * Reads the count that writeToParcel wrote first, then exactly that many sections; the read
     * order must match the write order or later fields shift.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt().let { size ->
        ArrayList<ExploreSection>(size).also { list ->
            repeat(size) { list.add(ExploreSection.CREATOR.createFromParcel(parcel)) }
        }
    })

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(collections.size)
        for (section in collections) {
            section.writeToParcel(this, 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExploreResponse> {
        override fun createFromParcel(parcel: Parcel): ExploreResponse {
            return ExploreResponse(parcel)
        }

        override fun newArray(size: Int): Array<ExploreResponse?> {
            return arrayOfNulls(size)
        }
    }
}
