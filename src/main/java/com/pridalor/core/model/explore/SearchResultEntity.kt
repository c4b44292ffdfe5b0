/*
 * Holds one search hit: an entity id with its SearchPriority, the search key, a position index, a
 * show-on-top flag and an optional update time, and carries it through a Parcel. writeToParcel and
 * EntityParcelCreator handle the fields in the same order, so the two must change together.
 */
package com.pridalor.core.model.explore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SearchResultEntity(
    var entityId: Long,
    var entityPriority: SearchPriority,
    var searchKey: String = "",
    var index: Int = 0,
    var showOnTop: Boolean = false,
    val updatedTime: Long? = null
) : Parcelable {
    companion object {

        const val SEARCH_ENTITY_ID = "entityId"
        const val SEARCH_ENTITY_PRIORITY = "entityPriority"
        const val SHOW_ON_TOP = "showOnTop"

        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultEntity> = EntityParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.entityId)
        // The priority is sent as its enum name; valueOf on read throws if the name matches no
        // SearchPriority constant.
        out.writeString(this.entityPriority.name)
        out.writeString(this.searchKey)
        out.writeInt(this.index)
        // Written as 1 for true and 0 for false; the reader treats any non-zero value as true.
        out.writeInt(if (this.showOnTop) 1 else 0)
        // A marker int lets null survive the round trip: null writes only 0, while a time of 5
        // writes 1 and then 5.
        if (this.updatedTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(this.updatedTime)
        }
    }

    class EntityParcelCreator : Parcelable.Creator<SearchResultEntity> {
        override fun createFromParcel(parcel: Parcel): SearchResultEntity {
            // Arguments are evaluated left to right, which gives the read order matching
            // writeToParcel; the marker int is read before deciding whether to read the long.
            return SearchResultEntity(
                parcel.readLong(),
                SearchPriority.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(count: Int): Array<SearchResultEntity?> {
            return arrayOfNulls(count)
        }
    }

}
