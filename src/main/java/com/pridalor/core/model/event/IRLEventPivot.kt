/*
 * Holds one event's per-user state: mute time, attendance flags, last open date and archive
 * status. It implements Muteable through muteUntil and isArchived. Dates are parcelled as
 * Serializable so that null passes through, and booleans are written as 1 or 0 ints. The creator's
 * positional arguments must follow the write order.
 */
package com.pridalor.core.model.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.mute.Muteable
import java.util.Date

@Keep
data class IRLEventPivot(
    var eventId: Long = 0L,
    override var muteUntil: Date? = null,
    var attending: Boolean = false,
    var didTapNextTime: Boolean = false,
    var interested: Boolean = false,
    var lastOpenDate: Date? = null,
    override val isArchived: Boolean = false,
) : Parcelable,
    Muteable {
    /**
     * Resets only the three attendance flags. The mute time, lastOpenDate and archive status are
     * kept.
     */
    fun clearAttendingStatus() {
        attending = false
        didTapNextTime = false
        interested = false
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeLong(eventId)
        // writeSerializable accepts null, which lets an unset date survive the round trip and be
        // read back with a cast to Date?.
        dest.writeSerializable(muteUntil)
        dest.writeInt(if (attending) 1 else 0)
        dest.writeInt(if (didTapNextTime) 1 else 0)
        dest.writeInt(if (interested) 1 else 0)
        dest.writeSerializable(lastOpenDate)
        dest.writeInt(if (isArchived) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = IRLEventPivotCreator()
    }

    class IRLEventPivotCreator : Parcelable.Creator<IRLEventPivot> {
        /**
         * The positional arguments follow the write order: eventId, muteUntil, attending,
         * didTapNextTime, interested, lastOpenDate, isArchived. Any nonzero int reads as true.
         */
        override fun createFromParcel(source: Parcel): IRLEventPivot =
            IRLEventPivot(
                source.readLong(),
                source.readSerializable() as Date?,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readSerializable() as Date?,
                source.readInt() != 0,
            )

        override fun newArray(size: Int): Array<IRLEventPivot?> = arrayOfNulls(size)
    }
}
