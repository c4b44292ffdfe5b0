/*
 * Wraps an IRLExploreSection with the events, groups, users and contacts shown in it, and makes
 * the whole bundle Parcelable. writeToParcel writes the wrapped section and then each list as a
 * count followed by its items, and SectionParcelCreator reads them back in that same order, so the
 * two must change together. The kind predicates compare the wrapped sectionKey against the
 * companion constants, except isGroupSection, which looks only at whether groups holds anything.
 * Content and identity checks delegate to the wrapped section and ignore the lists.
 */
package com.pridalor.core.model.explore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.user.User

@Keep
data class LegacyExploreSection(
    val irlExploreSection: IRLExploreSection,
    val events: List<Event> = emptyList(),
    var groups: List<Group> = emptyList(),
    var users: List<User> = emptyList(),
    val contacts: List<Contact> = emptyList()
) : Parcelable {

    companion object {
        const val SECTION_SEARCH_EVENT = "SECTION_SEARCH_EVENT"
        const val SECTION_SEARCH_PEOPLE = "SECTION_SEARCH_PEOPLE"
        const val SECTION_DISCOVER_PEOPLE = "SECTION_DISCOVER_PEOPLE"
        /**
         * No predicate below checks this key, so a section with it counts as an explore section
         * and as neither people nor plan.
         */
        const val SECTION_FOLLOWING = "network"

        @JvmField
        val CREATOR: Parcelable.Creator<LegacyExploreSection> = SectionParcelCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Each list is written as its size and then its items, so the reader knows how many to read:
     * two events write 2 and both events before the groups count.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        irlExploreSection.writeToParcel(out, flags)

        out.writeInt(events.size)
        events.forEach { it.writeToParcel(out, flags) }

        out.writeInt(groups.size)
        groups.forEach { it.writeToParcel(out, flags) }

        out.writeInt(users.size)
        users.forEach { it.writeToParcel(out, flags) }

        out.writeInt(contacts.size)
        contacts.forEach { it.writeToParcel(out, flags) }
    }

    /**
     * Decided by contents, not sectionKey, so a section with any key reports true once groups
     * holds one item.
     */
    fun isGroupSection(): Boolean {
        return groups.isNotEmpty()
    }

    fun isPeopleSection(): Boolean {
        return irlExploreSection.sectionKey == SECTION_SEARCH_PEOPLE || irlExploreSection.sectionKey == SECTION_DISCOVER_PEOPLE
    }

    fun isPlanSection(): Boolean {
        return irlExploreSection.sectionKey == SECTION_SEARCH_EVENT
    }

    /**
     * True for every key except the three search and discover constants, including
     * SECTION_FOLLOWING and unrecognised keys.
     */
    fun isExploreSection(): Boolean {
        return when (irlExploreSection.sectionKey) {
            SECTION_SEARCH_EVENT -> false
            SECTION_SEARCH_PEOPLE -> false
            SECTION_DISCOVER_PEOPLE -> false
            else -> true
        }
    }

    fun isSearchPeople(): Boolean {
        return SECTION_SEARCH_PEOPLE == irlExploreSection.sectionKey
    }

    fun isSearchPlan(): Boolean {
        return SECTION_SEARCH_EVENT == irlExploreSection.sectionKey
    }

    fun isDiscoverScreenSection(): Boolean {
        return irlExploreSection.sectionKey == SECTION_DISCOVER_PEOPLE
    }

    /**
     * Only the wrapped sections are compared; the lists are not inspected, and any argument that
     * is not a LegacyExploreSection, null included, gives false.
     */
    fun isSameContent(other: Any?): Boolean {
        return if (other is LegacyExploreSection) {
            irlExploreSection.isSameContent(other.irlExploreSection)
        } else {
            false
        }
    }

    /**
     * A null argument reaches IRLExploreSection.isSameSection as null, and that method decides the
     * result.
     */
    fun isSameSection(section: LegacyExploreSection?): Boolean {
        return irlExploreSection.isSameSection(section?.irlExploreSection)
    }

    /**
     * Returns a new sorted list and leaves events untouched; the sort is stable, so events with
     * equal dates keep their relative order.
     */
    fun eventsOrderByDate(): List<Event> {
        return events.sortedWith(EventDateComparator())
    }

    class EventDateComparator : Comparator<Event> {
        override fun compare(first: Event, second: Event): Int {
            // compareValues places a null date before any non-null one.
            return compareValues(first.irlEvent.date, second.irlEvent.date)
        }
    }

    class SectionParcelCreator : Parcelable.Creator<LegacyExploreSection> {
        override fun createFromParcel(parcel: Parcel): LegacyExploreSection {

            // Reads must mirror writeToParcel exactly: the wrapped section, then events, groups,
            // users and contacts, each preceded by its count.
            val irlExploreSection = IRLExploreSection.CREATOR.createFromParcel(parcel)

            var count = parcel.readInt()
            // The count presizes the list; a count of zero gives an empty list and reads no items.
            var events: MutableList<Event> = ArrayList(count)
            for (i in 0 until count) {
                events.add(Event.CREATOR.createFromParcel(parcel))
            }

            count = parcel.readInt()
            var groups: MutableList<Group> = ArrayList(count)
            for (i in 0 until count) {
                groups.add(Group.CREATOR.createFromParcel(parcel))
            }

            count = parcel.readInt()
            var users: MutableList<User> = ArrayList(count)
            for (i in 0 until count) {
                users.add(User.CREATOR.createFromParcel(parcel))
            }

            count = parcel.readInt()
            var contacts: MutableList<Contact> = ArrayList(count)
            for (i in 0 until count) {
                contacts.add(Contact.CREATOR.createFromParcel(parcel))
            }

            return LegacyExploreSection(irlExploreSection, events, groups, users, contacts)
        }

        override fun newArray(count: Int): Array<LegacyExploreSection?> {
            return arrayOfNulls(count)
        }
    }
}
