/*
 * Holds one suggested plan with its colour string, optional date and the filter it belongs to, and
 * parcels it for passing between Android components. The parcel layout is id, name, marked
 * priority, hexColor and date, followed by the embedded SuggestedPlanFiler's own fields written
 * inline. Reading must therefore run in that same order and hand the parcel to the filter's
 * creator last.
 */
package com.pridalor.appbase.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuggestionPlan(
        var id: Int,
        var name: String,
        var priority: Int?,
        @SerializedName("hex_color")
        var hexColor: String,
        @SerializedName("date")
        var date: String?,
        var filter: SuggestedPlanFiler
): Parcelable {
        /**
         * date goes through writeString, which accepts null, so unlike priority it needs no
         * separate marker.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(name)
                if (priority != null){
                        parcel.writeInt(1)
                        parcel.writeInt(priority!!)
                } else {
                        parcel.writeInt(0)
                }
                parcel.writeString(hexColor)
                parcel.writeString(date)
                // The filter is written inline with no marker or type tag, so createFromParcel
                // must read it with SuggestedPlanFiler.createFromParcel at this exact position.
                filter.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<SuggestionPlan> {
                /**
                 * Only date is read without a non-null assertion, matching its nullable type; the
                 * filter read consumes the last of this plan's data and leaves the parcel
                 * positioned at whatever follows.
                 */
                override fun createFromParcel(parcel: Parcel): SuggestionPlan {
                        return SuggestionPlan(
                                parcel.readInt(),
                                parcel.readString()!!,
                                // a non-zero marker precedes a present priority
                                if (parcel.readInt() != 0) parcel.readInt() else null,
                                parcel.readString()!!,
                                parcel.readString(),
                                SuggestedPlanFiler.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<SuggestionPlan?> {
                        return arrayOfNulls(size)
                }
        }
}
