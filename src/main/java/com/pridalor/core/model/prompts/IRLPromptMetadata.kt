/*
 * Holds a prompt's title, its allowed response type names, a recurrence flag and an optional
 * template id. It writes them to a Parcel in that field order, and the creator reads them back in
 * the same order.
 */
package com.pridalor.core.model.prompts

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class IRLPromptMetadata(
    val title: String,
    val permittedResponseTypes: List<String>,
    val recurring: Boolean,
    val templateId: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeStringList(permittedResponseTypes)
        // The recurring flag is stored as int 1 or 0; on read, any non-zero int counts as true.
        out.writeInt(if (recurring) 1 else 0)
        out.writeString(templateId)
    }

    class IRLPromptMetadataCreator: Parcelable.Creator<IRLPromptMetadata> {
        override fun createFromParcel(parcel: Parcel): IRLPromptMetadata {
            // Title and the response type list must be non-null in the parcel, or the !! throws;
            // templateId may be null.
            return IRLPromptMetadata(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IRLPromptMetadata?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<IRLPromptMetadata> = IRLPromptMetadataCreator()
    }
}
