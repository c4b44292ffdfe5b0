/*
 * Bundles one category with its hashtags so both travel through an Android Parcel as a single
 * value. writeToParcel hands the category to its own writer, then writes the hashtag count
 * followed by each hashtag. CREATOR reads them back in that same order, so any change to one side
 * must be matched on the other.
 */
package com.pridalor.core.model.hashtag

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class HashtagCategory(
    val irlHashtagCategory: IRLHashtagCategory,
    val hashtags: List<IRLHashtag> = emptyList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        irlHashtagCategory.writeToParcel(parcel, flags)
        parcel.writeInt(hashtags.size)
        hashtags.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HashtagCategory> = object : Parcelable.Creator<HashtagCategory> {
            override fun createFromParcel(parcel: Parcel): HashtagCategory {
                // The category is read first because writeToParcel writes it before the hashtag
                // count; reading the count first would misalign every later field.
                val irlHashtagCategory = IRLHashtagCategory.CREATOR.createFromParcel(parcel)
                // Hashtags are written as a count followed by each entry
                val size = parcel.readInt()
                val hashtags = ArrayList<IRLHashtag>(size)
                for (index in 0 until size) {
                    hashtags.add(IRLHashtag.CREATOR.createFromParcel(parcel))
                }
                return HashtagCategory(irlHashtagCategory, hashtags)
            }

            override fun newArray(size: Int) = arrayOfNulls<HashtagCategory>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
