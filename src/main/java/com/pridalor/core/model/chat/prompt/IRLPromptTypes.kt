/*
 * Pairs a primary key with a prompt type string and writes both to a Parcel. PromptTypesCreator
 * reads them back in the same order, primaryKey first.
 */
package com.pridalor.core.model.chat.prompt

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class IRLPromptTypes(
    val primaryKey: String,
    val promptType: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(primaryKey)
        out.writeString(promptType)
    }

    class PromptTypesCreator : Parcelable.Creator<IRLPromptTypes> {
        override fun createFromParcel(parcel: Parcel): IRLPromptTypes {
            // The locals channelId and key receive primaryKey and promptType, in that order; only
            // the read order ties them to the fields.
            val channelId = parcel.readString()!!
            val key  = parcel.readString()!!

            return IRLPromptTypes(
                primaryKey = channelId,
                promptType = key
            )
        }

        override fun newArray(size: Int): Array<IRLPromptTypes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val FIELD_PROMPT_TYPE = "promptType"

        @JvmField
        val CREATOR: Parcelable.Creator<IRLPromptTypes> = PromptTypesCreator()
    }
}
