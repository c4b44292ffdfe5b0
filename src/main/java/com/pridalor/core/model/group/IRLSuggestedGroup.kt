/*
 * Describes a suggested group that can be passed in Android bundles, with Gson mapping its
 * snake_case JSON keys onto fields. Identity is decided by id alone, and content by image and
 * title.
 */
package com.pridalor.core.model.group

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Keep
@Parcelize
data class IRLSuggestedGroup(
    var id: Long = 0,
    @SerializedName("created_at")
    var createdAt: String? = null,
    var image: String? = null,
    @SerializedName("recurring_event_title_name")
    var recurringTitleName: String? = null,
    @SerializedName("recurring_frequency")
    var recurringFrequency: String? = null,
    var title: String = "",
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    var description: String? = null
) : Parcelable {

    /**
     * A null other gives false, and a matching id counts as the same group even if other fields
     * differ.
     */
    fun isSameSuggestedGroup(other: IRLSuggestedGroup?): Boolean {
        return other != null && this.id == other.id
    }

    /**
     * A null other gives false because title is non-nullable; dates, description and recurrence
     * are not compared.
     */
    fun isSameContent(other: IRLSuggestedGroup?): Boolean {
        return this.image == other?.image && this.title == other?.title
    }

    fun getRecurringString(): String? = recurringTitleName

    companion object {
        const val FIELD_SUGGESTED_GROUP_ID = "id"
    }
}
