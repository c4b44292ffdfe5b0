/*
 * Stores one poll's own row in the irl_poll table, keyed by pollKey, and carries it between
 * components as a Parcel. writeToParcel and IRLPollCreator.createFromParcel must keep the same
 * field order: key, title, timestamp, a presence flag with the optional creator id, view time,
 * then the three flags.
 */
package com.pridalor.core.model.poll

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity

@Keep
@Entity(tableName = "irl_poll", primaryKeys = [IRLPoll.FIELD_POLL_KEY])
data class IRLPoll(
	@ColumnInfo(name = IRLPoll.FIELD_POLL_KEY) var pollKey: String,
	@ColumnInfo var title: String,
	@ColumnInfo var timestamp: Long = 0,
	@ColumnInfo(name = IRLPoll.FIELD_CREATOR_USER_ID) val creatorUserId: Long? = null,
	@ColumnInfo var lastViewTime: Long = 0,
	@ColumnInfo var breakoutAllowed: Boolean = false,
	@ColumnInfo var canAddItems: Boolean = false,
	@ColumnInfo var showInline: Boolean = false,
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(pollKey)
		out.writeString(title)
		out.writeLong(timestamp)
		// A 0 or 1 int marks whether a creator id follows, because Parcel has no nullable long;
		// the reader checks this int before reading the long.
		if (creatorUserId != null) {
			out.writeInt(1)
			out.writeLong(creatorUserId)
		} else {
			out.writeInt(0)
		}
		out.writeLong(lastViewTime)
		// Booleans are written as ints, 1 for true and 0 for false, and read back as true for any
		// nonzero value.
		out.writeInt(if (breakoutAllowed) 1 else 0)
		out.writeInt(if (canAddItems) 1 else 0)
		out.writeInt(if (showInline) 1 else 0)
	}

	companion object {
		const val FIELD_POLL_KEY = "pollKey"
		const val FIELD_CREATOR_USER_ID = "creatorUserId"

		@JvmField val CREATOR: Parcelable.Creator<IRLPoll> = IRLPollCreator()
	}

	class IRLPollCreator : Parcelable.Creator<IRLPoll> {
		override fun newArray(size: Int): Array<IRLPoll?> {
			return arrayOfNulls(size)
		}

		override fun createFromParcel(parcel: Parcel): IRLPoll {
			// Kotlin evaluates these arguments left to right, so the reads follow the write order
			// exactly; the !! on both strings throws if either reads back null.
			return IRLPoll(parcel.readString()!!, parcel.readString()!!, parcel.readLong(),
				if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readLong(),
				parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)
		}
	}
}
