/*
 * Holds one suggested-plan filter parsed by Gson from the annotated JSON keys and passed between
 * Android components as a Parcelable. writeToParcel and createFromParcel must use the same field
 * order: id, name, flagged priority, card image, full-screen image.
 */
package com.pridalor.core.model.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuggestedPlanFiler(
    var id: Long,
    var name: String,
    var priority: Int?,
    @SerializedName("card_image")
    var cardImage: String,
    @SerializedName("full_screen_image")
    var fullScreenImage: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // Copying to a local lets the null check smart-cast, which a var property does not allow.
        val priority = this.priority
        // Null is written as a lone 0 flag; a priority of 5 is written as 1 then 5.
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
        parcel.writeString(cardImage)
        parcel.writeString(fullScreenImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality and hash use only id, so filters sharing an id compare equal whatever their other
     * fields.
     */
    override fun equals(other: Any?) = other is SuggestedPlanFiler && other.id == id

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuggestedPlanFiler> {
            override fun createFromParcel(parcel: Parcel): SuggestedPlanFiler {
                return SuggestedPlanFiler(
                    parcel.readLong(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SuggestedPlanFiler?> {
                return arrayOfNulls(size)
            }
        }
    }
}
