/*
 * Describes one calendar belonging to a user, with an optional email and hex color, a required
 * name and an enabled flag. writeToParcel writes six values that IRLUserCalendarCreator reads back
 * in the same order.
 */
package com.pridalor.core.model.user.current

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IRLUserCalendar(
    var calendarId: Long = 0L,
    val userId: Long,
    var email: String? = null,
    var hexColor: String? = null,
    var name: String,
    var isEnabled: Boolean = false

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IRLUserCalendar> = IRLUserCalendarCreator()

        /**
         * A hex color string; hexColor's own default is null, not this value.
         */
        const val DEFAULT_CALENDAR_COLOR = "#D2D1D9"

        const val FIELD_CALENDAR_ID = "calendarId"
    }

    class IRLUserCalendarCreator: Parcelable.Creator<IRLUserCalendar> {
        /**
         * The nullable email and hexColor are read without !!, while name must be non-null.
         * isEnabled travels as an int: true is written as 1 and false as 0, and any nonzero int
         * reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): IRLUserCalendar = IRLUserCalendar (
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<IRLUserCalendar?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(calendarId)
        out.writeLong(userId)
        out.writeString(email)
        out.writeString(hexColor)
        out.writeString(name)
        out.writeInt(if (isEnabled) 1 else 0)
    }
}
