/*
 * Wraps a suggested group together with a list of suggested user ids and makes the pair Parcelable
 * by hand. writeToParcel writes the wrapped group first, then the id count, then each id.
 * ParcelCreator reads them back in that same order, so the two methods must change together.
 */
package com.pridalor.core.model.group

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SuggestedGroup(
    val irlSuggestedGroup: IRLSuggestedGroup,
    var suggestedUserIds: List<Long> = emptyList(),
) : Parcelable {

    fun getId(): Long = irlSuggestedGroup.id

    /**
     * Returns false when other is not a SuggestedGroup, and compares only the wrapped groups,
     * never suggestedUserIds.
     */
    fun isSameContent(other: Any): Boolean =
        (other as? SuggestedGroup)?.let { irlSuggestedGroup.isSameContent(it.irlSuggestedGroup) }
            ?: false

    fun isSameSuggestedGroup(o: Any?): Boolean =
        (o as? SuggestedGroup)?.let { irlSuggestedGroup.isSameSuggestedGroup(it.irlSuggestedGroup) }
            ?: false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        irlSuggestedGroup.writeToParcel(out, flags)
        // The count tells createFromParcel how many longs follow: ids [4, 9] are written as 2, 4,
        // 9.
        out.writeInt(suggestedUserIds.size)
        suggestedUserIds.forEach { out.writeLong(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestedGroup> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<SuggestedGroup> {
        override fun createFromParcel(source: Parcel): SuggestedGroup {
            // Reads the wrapped group through its own creator, which must consume exactly what its
            // writeToParcel wrote.
            val suggestedGroup = parcelableCreator<IRLSuggestedGroup>().createFromParcel(source)
            val size = source.readInt()
            val suggestedUserIds = ArrayList<Long>(size)
            var i = 0
            while (i != size) {
                suggestedUserIds.add(source.readLong())
                i++
            }
            return SuggestedGroup(suggestedGroup, suggestedUserIds)
        }

        override fun newArray(size: Int): Array<SuggestedGroup?> {
            return arrayOfNulls(size)
        }
    }
}
