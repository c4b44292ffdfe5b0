/*
 * Holds the metadata a chat message carries about a linked event, group, poll or prompt, plus an
 * integer fetch status, and flattens it to and from an Android Parcel. The status is stored as a
 * raw Int, and fetchingStatus maps it to and from ObjectFetchingStatus, with any unknown code
 * reading as NONE. writeToParcel and MetadataCreator.createFromParcel must keep the same field
 * order: four strings, then each nullable Long as a 0/1 presence flag followed by its value, then
 * status. The companion helpers compare a type string with the MetaDataType labels.
 */
package com.pridalor.core.model.chat.metadata

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class IRLMessageMetadata(
    var metadataId: String,
    var primaryKey: String,
    var type: String,
    var key: String,
    var groupId: Long? = null,
    var eventId: Long? = null,
    var status: Int = ObjectFetchingStatus.NONE.code
) : Parcelable {

    /**
     * The type property holds one of these labels as a plain string, and the companion checks
     * compare it exactly and case-sensitively.
     */
    enum class MetaDataType(val label: String) {
        EVENT("irl/event"),
        GROUP("irl/group"),
        POLL("irl/poll"),
        PROMPT("irl/prompt")
    }

    /**
     * These codes are what status stores and what goes into the parcel, so changing a code changes
     * how existing values decode.
     */
    enum class ObjectFetchingStatus(val code: Int) {
        FETCHED(0),
        FAILED(1),
        NONE(2),
        NOT_FOUND(3),
        LOADING(4)
    }

    /**
     * For example, status 3 reads as NOT_FOUND, while 7 or -1 fall to the else branch and read as
     * NONE; the setter stores the enum's code.
     */
    var fetchingStatus: ObjectFetchingStatus
        get() =
            when (status) {
                ObjectFetchingStatus.FETCHED.code -> ObjectFetchingStatus.FETCHED
                ObjectFetchingStatus.FAILED.code -> ObjectFetchingStatus.FAILED
                ObjectFetchingStatus.NOT_FOUND.code -> ObjectFetchingStatus.NOT_FOUND
                ObjectFetchingStatus.LOADING.code -> ObjectFetchingStatus.LOADING
                else -> ObjectFetchingStatus.NONE
            }
        set(value) {
            status = value.code
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(metadataId)
        out.writeString(primaryKey)
        out.writeString(type)
        out.writeString(key)
        // A 0 flag means null and nothing follows, and a 1 flag means a Long follows;
        // createFromParcel reads the flag before deciding whether to read the Long.
        if (groupId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(groupId!!)
        }
        if (eventId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(eventId!!)
        }
        // The raw Int is written rather than fetchingStatus, so an out-of-range code survives a
        // round trip unchanged.
        out.writeInt(status)
    }

    class MetadataCreator : Parcelable.Creator<IRLMessageMetadata> {
        override fun createFromParcel(parcel: Parcel): IRLMessageMetadata {
            // The four properties are non-null Strings, so parcels produced by writeToParcel never
            // trip these !! assertions.
            val metadataId = parcel.readString()!!
            val primaryKey = parcel.readString()!!
            val type = parcel.readString()!!
            val key = parcel.readString()!!
            val groupId = if (parcel.readInt() == 0) null else parcel.readLong()
            val eventId = if (parcel.readInt() == 0) null else parcel.readLong()
            val status = parcel.readInt()

            return IRLMessageMetadata(
                metadataId = metadataId,
                primaryKey = primaryKey,
                type = type,
                key = key,
                groupId = groupId,
                eventId = eventId,
                status = status
            )
        }

        override fun newArray(size: Int): Array<IRLMessageMetadata?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        const val FIELD_METADATA_ID = "metadataId"

        @JvmField
        val CREATOR: Parcelable.Creator<IRLMessageMetadata> = MetadataCreator()

        fun isGroup(type: String): Boolean {
            return type == MetaDataType.GROUP.label
        }

        fun isEvent(type: String): Boolean {
            return type == MetaDataType.EVENT.label
        }

        fun isPoll(type: String): Boolean {
            return type == MetaDataType.POLL.label
        }

        fun isPrompt(type: String): Boolean {
            return type == MetaDataType.PROMPT.label
        }
    }
}
