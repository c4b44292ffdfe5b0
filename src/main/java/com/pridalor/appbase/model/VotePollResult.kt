/*
 * Wraps the result string of a poll vote and parcels it as a single nullable string.
 */
package com.pridalor.appbase.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VotePollResult(
        var result: String?
) : Parcelable {

    /**
     * True when the server reported the vote as 'added'.
     */
    fun isAdded(): Boolean {
        // Plain string equality: a null result or any other text, including different casing,
        // gives false.
        return result == "added"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VotePollResult> {
        override fun createFromParcel(parcel: Parcel): VotePollResult {
            return VotePollResult(parcel.readString())
        }

        override fun newArray(size: Int): Array<VotePollResult?> {
            return arrayOfNulls(size)
        }
    }
}
