/*
 * Bundles the suggested plans, filters and explore tag strings of one Gson response and flattens
 * them into a Parcel. Each list of plans or filters is written as its size followed by that many
 * inline entries, and createFromParcel reads them back in the same sequence, ending with the
 * string list. Equality and hashing ignore the order of elements.
 */
package com.pridalor.core.model.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuggestionsData(
    @SerializedName("suggested_plans")
    var plans: List<SuggestionPlan>,
    @SerializedName("filters")
    var filters: List<SuggestedPlanFiler>,
    @SerializedName("explore_tags")
    val exploreTags: List<String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells the reader how many entries follow; an empty list writes just 0.
        parcel.writeInt(plans.size)
        plans.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(filters.size)
        filters.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(exploreTags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares sizes, then checks that each list here contains every element of the other; plans
     * and filters match by id alone.
     */
    override fun equals(other: Any?) = other is SuggestionsData
            && plans.size == other.plans.size
            && filters.size == other.filters.size
            && exploreTags.size == other.exploreTags.size
            && plans.containsAll(other.plans)
            && filters.containsAll(other.filters)
            && exploreTags.containsAll(other.exploreTags)

    override fun hashCode(): Int {
        // Turning each list into a set makes the hash independent of element order; the three are
        // combined with the usual multiply-by-31 step.
        var result = plans.toSet().hashCode()
        result = 31 * result + filters.toSet().hashCode()
        result = 31 * result + exploreTags.toSet().hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuggestionsData> {
            override fun createFromParcel(parcel: Parcel): SuggestionsData {
                return SuggestionsData(
                    mutableListOf<SuggestionPlan>().also {
                        // The range end is evaluated once, so readInt takes the count before any
                        // plan is read, and each pass reads one plan.
                        for (i in 0 until parcel.readInt()) {
                            it.add(SuggestionPlan.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<SuggestedPlanFiler>().also {
                        for (i in 0 until parcel.readInt()) {
                            it.add(SuggestedPlanFiler.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<SuggestionsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
