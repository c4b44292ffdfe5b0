/*
 * Wraps an IRL poll option together with the votes cast for it and makes the pair Parcelable.
 * writeToParcel writes the option, then the vote count, then each vote, and the creator reads
 * those pieces back in the same order, so both sides must change together.
 */
package com.pridalor.core.model.poll

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PollOption(
    val irlPollOption: IRLPollOption,
    val votes: List<PollVote>
): Parcelable {
    /**
     * Both keys are read through from the wrapped option rather than stored separately.
     */
    val optionKey
        get() = irlPollOption.optionKey
    val pollKey
        get() = irlPollOption.pollKey

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        irlPollOption.writeToParcel(out, flags)
        out.writeInt(votes.size)
        for(poll in votes) {
            poll.writeToParcel(out, flags)
        }
    }

    class PollOptionCreator: Parcelable.Creator<PollOption> {
        override fun createFromParcel(parcel: Parcel): PollOption {
            val option = IRLPollOption.CREATOR.createFromParcel(parcel)
            // The count prefix tells the reader how many vote records follow; for example, 3 means
            // exactly three PollVote entries are read next.
            val size = parcel.readInt()
            val voteList: ArrayList<PollVote> = ArrayList(size)
            for(i in 0 until size) {
                voteList.add(PollVote.CREATOR.createFromParcel(parcel))
            }
            return PollOption(option, voteList)
        }

        override fun newArray(size: Int): Array<PollOption?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PollOption> = PollOptionCreator()
    }
}
