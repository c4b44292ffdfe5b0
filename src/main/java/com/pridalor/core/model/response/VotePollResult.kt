/*
 * Carries a nullable result string from a poll vote and writes it to a Parcel as one string that
 * CREATOR reads back.
 */
package com.pridalor.core.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VotePollResult(var result: String?) : Parcelable {

    /**
     * True only for exactly "added"; null, other text or different case give false.
     */
    fun isAdded(): Boolean {
        return "added".equals(result)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(result)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VotePollResult> {
            override fun createFromParcel(parcel: Parcel): VotePollResult = with(parcel) {
                VotePollResult(readString())
            }

            override fun newArray(size: Int): Array<VotePollResult?> = arrayOfNulls(size)
        }
    }
}
