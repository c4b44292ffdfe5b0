/*
 * Pairs an IRL poll vote with the user who cast it, where that user is optional, and makes the
 * pair Parcelable. The vote is written first, then an int flag, then the user only when one is
 * present; the creator reads in the same order.
 */
package com.pridalor.core.model.poll

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.pridalor.core.model.user.User

@Keep
data class PollVote(
    val irlPollVote: IRLPollVote,
    val user: User? = null
) : Parcelable {
    val pollKey
        get() = irlPollVote.pollKey
    val voteKey
        get() = irlPollVote.voteKey

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        this.irlPollVote.writeToParcel(out, flags)
        // Flag 0 marks a missing user and 1 a present one, so the reader knows whether user data
        // follows or the record ends here.
        user.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
    }

    class PollVoteCreator: Parcelable.Creator<PollVote> {
        override fun createFromParcel(parcel: Parcel): PollVote {
            val vote = IRLPollVote.CREATOR.createFromParcel(parcel)
            val voter = if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
            return PollVote(vote, voter)
        }

        override fun newArray(size: Int): Array<PollVote?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PollVote> = PollVoteCreator()
    }

}
