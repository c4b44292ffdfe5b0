/*
 * Holds one suggested plan with its color, optional date and filter, parsed by Gson and sent
 * between Android components as a Parcelable. The filter is written inline by its own
 * writeToParcel and read back through its CREATOR directly, so no class name is stored and both
 * sides must keep this exact order.
 */
package com.pridalor.core.model.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuggestionPlan(
    var id: Long,
    var name: String,
    var priority: Int?,
    @SerializedName("hex_color")
    var hexColor: String,
    @SerializedName("date")
    var date: String?,
    var filter: SuggestedPlanFiler
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        val priority = this.priority
        // Same flag scheme as the filter: 0 alone for null, otherwise 1 followed by the value.
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
        parcel.writeString(hexColor)
        // date may be null and writeString carries that null, while name and hexColor are read
        // back with !!, which throws on null.
        parcel.writeString(date)
        filter.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two plans with the same id are equal even if name, date or filter differ.
     */
    override fun equals(other: Any?) = other is SuggestionPlan && other.id == id

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuggestionPlan> {
            override fun createFromParcel(parcel: Parcel): SuggestionPlan {
                return SuggestionPlan(
                    parcel.readLong(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    SuggestedPlanFiler.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SuggestionPlan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
