/*
 * A parcelable data record for one explore section, holding its id, priority, gradient endpoints,
 * image, name, key, entity type, two flags and an optional location id. The two comparison helpers
 * differ from the generated equals: one matches by id alone, the other by a subset of fields. The
 * companion builds sections from a title and key, with the id derived from the key's hash code,
 * and formats group key strings. writeToParcel and CREATOR must handle the eleven fields in the
 * same order, or unparceling shifts values into the wrong fields.
 */
package com.pridalor.core.model.explore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IRLExploreSection(
    var id: Long = 0,

    var priority: Int = 0,

    var gradientEnd: String = "",

    var gradientStart: String = "",

    var image: String = "",

    var name: String = "",

    var sectionKey: String = "",

    var entityType: String = "",

    var isExpandSection: Boolean = false,

    var isOtherCollection: Boolean = false,

    var locationId: String? = null
) : Parcelable {

    /**
     * Matches on id only, so sections with equal ids but different names still count as the same;
     * a null argument gives false.
     */
    infix fun isSameSection(section: IRLExploreSection?): Boolean =
        section != null && id == section.id

    /**
     * Only id, name, priority, sectionKey and entityType are compared; gradients, image, both
     * flags and locationId are ignored, so a change in those alone does not count as a content
     * change.
     */
    fun isSameContent(other: Any?): Boolean {
        return other is IRLExploreSection &&
                id == other.id &&
                name == other.name &&
                priority == other.priority &&
                sectionKey == other.sectionKey &&
                entityType == other.entityType
    }

    companion object {
        const val SECTION_UFC_COLOR = "DD3263"
        const val FIELD_SECTION_KEY = "sectionKey"

        /**
         * The id is key.hashCode() widened to Long, so the same key always gives the same id, and
         * two keys with equal hash codes collide; entityType stays empty and both flags stay
         * false.
         */
        fun create(
            title: String,
            key: String,
            priority: Int = -1,
            gradientStart: String = "25ad7b",
            gradientEnd: String = "40c58c"
        ): IRLExploreSection =
            IRLExploreSection(
                id = key.hashCode().toLong(),
                priority = priority,
                gradientEnd = gradientEnd,
                gradientStart = gradientStart,
                image = "",
                name = title,
                sectionKey = key
            )

        fun idToString(id: Long) = id.toString()

        /**
         * For example, id 42 gives "explore-groups-42".
         */
        fun groupKey(id: Long) = "explore-groups-$id"

        fun ufcGroupKey(id: Long) = "explore-groups-ufc-$id"

        @JvmField
        val CREATOR = object : Parcelable.Creator<IRLExploreSection> {
            // Reads in exactly the order writeToParcel writes; the six strings are non-null
            // asserted and throw if absent, while locationId may be null; any nonzero int reads as
            // true.
            override fun createFromParcel(source: Parcel) = IRLExploreSection(
                source.readLong(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<IRLExploreSection>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(priority)
        dest.writeString(gradientEnd)
        dest.writeString(gradientStart)
        dest.writeString(image)
        dest.writeString(name)
        dest.writeString(sectionKey)
        dest.writeString(entityType)
        // Booleans are stored as 1 or 0 because the creator decodes them with != 0.
        dest.writeInt((if (isExpandSection) 1 else 0))
        dest.writeInt((if (isOtherCollection) 1 else 0))
        dest.writeString(locationId)
    }
}
