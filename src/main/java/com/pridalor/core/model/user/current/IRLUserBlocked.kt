/*
 * Records that one user has blocked another as a pair of ids, which are parcelled as two longs in
 * constructor order.
 */
package com.pridalor.core.model.user.current

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IRLUserBlocked(
    val userId: Long,
    val userBlockedId: Long

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IRLUserBlocked> = IRLUserBlockedCreator()

        /**
         * Equals the property name userBlockedId; keep the two in step when renaming.
         */
        const val FIELD_BLOCKED_USER_ID = "userBlockedId"
    }

    class IRLUserBlockedCreator: Parcelable.Creator<IRLUserBlocked> {
        override fun createFromParcel(parcel: Parcel): IRLUserBlocked = IRLUserBlocked (
            parcel.readLong(),
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<IRLUserBlocked?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    /**
     * The write order must mirror createFromParcel: userId first, then userBlockedId. Swapping
     * them would silently reverse who blocked whom.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(userId)
        out.writeLong(userBlockedId)

    }
}
