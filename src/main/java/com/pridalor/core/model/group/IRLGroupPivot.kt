/*
 * Holds per-group flags together with a mute-until date, and can be parcelled. equals and hashCode
 * compare the muted state from MuteUtils.isMuted instead of the raw date, so two pivots with
 * different mute dates can be equal and share a hash. The secondary constructor reads fields in
 * the order writeToParcel writes them.
 */
package com.pridalor.core.model.group

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.mute.MuteUtils
import app.mute.Muteable

import java.util.Date

@Keep
data class IRLGroupPivot(
    var groupId: Long = 0,
    override var muteUntil: Date? = null,
    var isPending: Boolean = false,
    var isRequested: Boolean = false,
    var isSeen: Boolean = false,
    override val isArchived: Boolean = false
) : Parcelable, Muteable {

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (this === other) {
            return true
        }

        // The mute state is compared instead of the exact mute date
        return when (other) {
            is IRLGroupPivot ->
                (other.groupId == groupId &&
                        other.isPending == isPending &&
                        other.isRequested == isRequested &&
                        other.isSeen == isSeen &&
                        other.isArchived == isArchived &&
                        MuteUtils.isMuted(other) == MuteUtils.isMuted(this)
                        )
            else -> false
        }
    }

    /**
     * Mixes the same fields as equals with the usual multiplier of 31, so pivots that are equal
     * under equals also hash alike. Each boolean adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + MuteUtils.isMuted(this).hashCode()
        result = 31 * result + (if (isPending) 1 else 0)
        result = 31 * result + (if (isRequested) 1 else 0)
        result = 31 * result + (if (isSeen) 1 else 0)
        result = 31 * result + (if (isArchived) 1 else 0)
        return result
    }

    /**
     * Booleans are stored as ints, and any nonzero value means true. muteUntil comes back null
     * when null was written.
     */
    constructor(parcel: Parcel) : this(
        groupId = parcel.readLong(),
        muteUntil = parcel.readSerializable() as Date?,
        isPending = parcel.readInt() != 0,
        isRequested = parcel.readInt() != 0,
        isSeen = parcel.readInt() != 0,
        isArchived = parcel.readInt() != 0
    )

    override fun describeContents() = 0

    /**
     * Assignment goes through Muteable.Muting rather than setting muteUntil directly.
     */
    fun mute(date: Date?) {
        Muteable.Muting.applyMuteUntil(this, date)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(groupId)
        // writeSerializable accepts null, so an unmuted pivot round-trips with no extra flag.
        dest.writeSerializable(muteUntil)
        dest.writeInt(if (isPending) 1 else 0)
        dest.writeInt(if (isRequested) 1 else 0)
        dest.writeInt(if (isSeen) 1 else 0)
        dest.writeInt(if (isArchived) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<IRLGroupPivot> {
        override fun createFromParcel(parcel: Parcel): IRLGroupPivot {
            return IRLGroupPivot(parcel)
        }

        override fun newArray(size: Int): Array<IRLGroupPivot?> {
            return arrayOfNulls(size)
        }
    }
}
