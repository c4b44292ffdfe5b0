/*
 * Bundles a poll row with its optional creator User and its options, which Room loads through the
 * relation that matches option rows on pollKey. The whole group is parcelled: the IRLPoll fields
 * first, then a 0 or 1 creator flag followed by the User when present, then an option count
 * followed by each option. PollCreator reads them back in that same order.
 */
package com.pridalor.core.model.poll

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Relation

import com.pridalor.core.model.user.User

import java.util.ArrayList

@Keep
data class Poll(
	val irlPoll: IRLPoll,
	val creator: User? = null,

	@Relation(parentColumn = IRLPoll.FIELD_POLL_KEY, entityColumn = IRLPoll.FIELD_POLL_KEY, entity = IRLPollOption::class)
	val pollOptions: List<PollOption>,
) : Parcelable {
	val pollKey get() = irlPoll.pollKey

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		irlPoll.writeToParcel(out, flags)
		if (creator != null) {
			out.writeInt(1)
			creator.writeToParcel(out, flags)
		} else {
			out.writeInt(0)
		}

		// The count goes first so the reader knows how many options follow; an empty list writes 0
		// and reads back as an empty list.
		out.writeInt(pollOptions.size)
		for (option in pollOptions) {
			option.writeToParcel(out, flags)
		}
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<Poll> = PollCreator()
	}

	class PollCreator : Parcelable.Creator<Poll> {
		override fun newArray(size: Int): Array<Poll?> {
			return arrayOfNulls(size)
		}

		override fun createFromParcel(parcel: Parcel): Poll {
			// IRLPoll's creator consumes exactly the fields IRLPoll wrote, which leaves the parcel
			// at the creator flag.
			val irlPoll = IRLPoll.CREATOR.createFromParcel(parcel)
			val creator = if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)

			val pollOptionsSize = parcel.readInt()
			val pollOptions = ArrayList<PollOption>(pollOptionsSize)
			for (i in 0 until pollOptionsSize) {
				pollOptions.add(PollOption.CREATOR.createFromParcel(parcel))
			}

			return Poll(irlPoll, creator, pollOptions)
		}
	}
}
