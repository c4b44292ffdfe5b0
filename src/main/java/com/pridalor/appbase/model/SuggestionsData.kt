/*
 * Wraps the suggested_plans and filters lists from a response and parcels them as two
 * count-prefixed runs of items. Each item is written by its own writeToParcel and read back by its
 * class's CREATOR, so the nested classes define the layout inside each run.
 */
package com.pridalor.appbase.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuggestionsData(
        @SerializedName("suggested_plans")
        var plans: MutableList<SuggestionPlan>,
        @SerializedName("filters")
        var filters: MutableList<SuggestedPlanFiler>
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the reader knows how many plans to read before the filter run
        // starts; an empty list writes just 0.
        parcel.writeInt(plans.size)
        for (plan in plans){
            plan.writeToParcel(parcel, 0)
        }
        parcel.writeInt(filters.size)
        for (filer in filters){
            filer.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuggestionsData> {
        override fun createFromParcel(parcel: Parcel): SuggestionsData {
            return SuggestionsData(
                    mutableListOf<SuggestionPlan>()
                        .apply {
                            // The first apply block runs completely before the second argument is
                            // evaluated, so all plans are read before the filter count; with two
                            // plans and one filter the parcel holds 2, plan, plan, 1, filter.
                            val entries = parcel.readInt()
                            repeat(entries){
                                add(SuggestionPlan.createFromParcel(parcel))
                            }
                        },
                    mutableListOf<SuggestedPlanFiler>()
                        .apply {
                            val entries = parcel.readInt()
                            repeat(entries){
                                add(SuggestedPlanFiler.createFromParcel(parcel))
                            }
                        })
        }

        override fun newArray(size: Int): Array<SuggestionsData?> {
            return arrayOfNulls(size)
        }
    }
}
