/*
 * Describes one suggested-plan filter entry that Gson fills from JSON, with the card_image and
 * full_screen_image keys mapped onto the image fields, and lets it be passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay in lockstep:
 * id, name, a presence marker with the optional priority, then the two image strings.
 * SuggestionPlan and SuggestionsData call these two methods directly to nest filters inside their
 * own parcels.
 */
package com.pridalor.appbase.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuggestedPlanFiler(
        var id: Int,
        var name: String,
        var priority: Int?,
        @SerializedName("card_image")
        var cardImage: String,
        @SerializedName("full_screen_image")
        var fullScreenImage: String
): Parcelable {
        /**
         * Field order here is the parcel layout, and createFromParcel reads in exactly this
         * sequence, so adding or reordering a field needs the same change there.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(name)
                // A nullable Int has no parcel slot of its own, so a 1 or 0 marker goes first:
                // priority 5 writes 1 then 5, while null writes only 0.
                if (priority != null){
                        parcel.writeInt(1)
                        parcel.writeInt(priority!!)
                } else {
                        parcel.writeInt(0)
                }
                parcel.writeString(cardImage)
                parcel.writeString(fullScreenImage)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<SuggestedPlanFiler> {
                /**
                 * Kotlin evaluates constructor arguments left to right, which is what keeps these
                 * reads in the write order.
                 */
                override fun createFromParcel(parcel: Parcel): SuggestedPlanFiler {
                        return SuggestedPlanFiler(
                                parcel.readInt(),
                                parcel.readString()!!,
                                // a non-zero marker precedes a present priority
                                if (parcel.readInt() != 0) parcel.readInt() else null,
                                parcel.readString()!!,
                                parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<SuggestedPlanFiler?> {
                        return arrayOfNulls(size)
                }
        }
}
