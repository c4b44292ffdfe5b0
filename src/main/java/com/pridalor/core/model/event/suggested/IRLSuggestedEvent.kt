/*
 * Parcelable model of a suggested event. writeToParcel writes the fields in a fixed order, and
 * EventCreator reads them back in that same order, so the two lists must stay in step. Nullable
 * doubles are written with an int presence flag because Parcel has no nullable double.
 */
package com.pridalor.core.model.event.suggested

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date

@Keep
data class IRLSuggestedEvent(
    var notificationId: String,
    var title: String? = null,
    var startDate: Date? = null,
    var date: Date? = null,
    var locationName: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var description: String? = null,
    var image: String? = null,
    var link: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notificationId)
        parcel.writeString(title)
        // Dates go through Serializable, so a null date is written as null and comes back as null
        // through the Date? cast.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(date)
        parcel.writeString(locationName)
        // A flag of 0 means null. A flag of 1 is followed by the value: latitude 48.1 writes 1
        // then 48.1, while a null latitude writes only 0.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude!!)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude!!)
        }
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Holds the name of the notificationId property.
         */
        const val FIELD_SUGGESTED_EVENT_ID = "notificationId"

        @JvmField
        val CREATOR: Parcelable.Creator<IRLSuggestedEvent> = EventCreator()
    }

    class EventCreator : Parcelable.Creator<IRLSuggestedEvent> {
        override fun createFromParcel(parcel: Parcel): IRLSuggestedEvent {
            // Arguments are read in exactly the order writeToParcel writes them. The first string
            // is asserted non-null, so a parcel carrying a null notificationId throws here.
            return IRLSuggestedEvent(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IRLSuggestedEvent?> {
            return arrayOfNulls(size)
        }
    }
}
