/*
 * Wraps an IRLSuggestedEvent with lists of suggested group and user ids. It is parcelled as the
 * inner event's fields followed by each list as a count plus that many longs.
 * SuggestedEventCreator reads in the same order and delegates the first part to
 * IRLSuggestedEvent.CREATOR, so both classes' layouts must stay in step.
 */
package com.pridalor.core.model.event.suggested

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SuggestedEvent(
    val irlSuggestedEvent: IRLSuggestedEvent,
    var suggestedGroupIds: List<Long> = listOf(),
    var suggestedUserIds: List<Long> = listOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The inner event is written inline, with no nested Parcelable header, so the reader must
        // call IRLSuggestedEvent.CREATOR directly.
        irlSuggestedEvent.writeToParcel(parcel, flags)
        // Each list is prefixed with its size. For example, [7, 9] writes 2, 7, 9, and an empty
        // list writes only 0.
        parcel.writeInt(suggestedGroupIds.size)
        suggestedGroupIds.forEach { groupId -> parcel.writeLong(groupId) }
        parcel.writeInt(suggestedUserIds.size)
        suggestedUserIds.forEach { userId -> parcel.writeLong(userId) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestedEvent> = SuggestedEventCreator()
    }

    class SuggestedEventCreator : Parcelable.Creator<SuggestedEvent> {
        override fun createFromParcel(parcel: Parcel): SuggestedEvent {
            val incomingEvent: IRLSuggestedEvent =
                    IRLSuggestedEvent.CREATOR.createFromParcel(parcel)
            // Reads the count, then that many longs. A count of zero or less gives an empty list
            // because the range is empty.
            val suggestedGroupIds = arrayListOf<Long>().apply {
                val size = parcel.readInt()
                (0 until size).forEach { add(parcel.readLong()) }
            }
            val suggestedUserIds = arrayListOf<Long>().apply {
                val size = parcel.readInt()
                (0 until size).forEach { add(parcel.readLong()) }
            }

            return SuggestedEvent(incomingEvent, suggestedGroupIds, suggestedUserIds)
        }

        override fun newArray(size: Int): Array<SuggestedEvent?> {
            return arrayOfNulls(size)
        }
    }
}
