/*
 * Carries an IRL explore section together with its events, groups, users and contacts so the whole
 * set can pass through an Android Parcel. writeToParcel writes the section first and then each
 * list as a count followed by its items, and the private parcel constructor reads them back in
 * that same order, so the two must always change together. Naming the companion object CREATOR
 * gives the class the static CREATOR field that Parcel reading looks up.
 */
package com.pridalor.core.model.explore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pridalor.core.model.event.ExploreEvent
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.user.User

@Keep
data class ExploreSection(
    val irlExploreSection: IRLExploreSection,
    val events: List<ExploreEvent> = emptyList(),
    var groups: List<Group> = emptyList(),
    val users: List<User> = emptyList(),
    val contacts: List<Contact> = emptyList(),
) : Parcelable {
    // Each list is read as its size followed by that many items.
    private constructor(parcel: Parcel) : this(
        irlExploreSection = IRLExploreSection.CREATOR.createFromParcel(parcel),
        events = List(parcel.readInt()) { ExploreEvent.CREATOR.createFromParcel(parcel) },
        groups = List(parcel.readInt()) { Group.CREATOR.createFromParcel(parcel) },
        users = List(parcel.readInt()) { User.CREATOR.createFromParcel(parcel) },
        contacts = List(parcel.readInt()) { Contact.CREATOR.createFromParcel(parcel) },
    )

    /**
     * Order is section, events, groups, users, contacts; for example two events and no groups
     * write 2, event, event, then 0 before the users count.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        irlExploreSection.writeToParcel(parcel, flags)
        parcel.writeInt(events.size)
        for (event in events) {
            event.writeToParcel(parcel, flags)
        }
        parcel.writeInt(groups.size)
        for (group in groups) {
            group.writeToParcel(parcel, flags)
        }
        parcel.writeInt(users.size)
        for (user in users) {
            user.writeToParcel(parcel, flags)
        }
        parcel.writeInt(contacts.size)
        for (contact in contacts) {
            contact.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 marks that no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExploreSection> {
        override fun createFromParcel(parcel: Parcel): ExploreSection {
            return ExploreSection(parcel)
        }

        /**
         * The array starts filled with nulls, one slot per requested size.
         */
        override fun newArray(size: Int): Array<ExploreSection?> {
            return arrayOfNulls(size)
        }
    }
}
