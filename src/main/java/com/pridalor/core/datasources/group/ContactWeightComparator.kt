/*
 * Orders contacts by IRL contact weight, lowest first; compareValues puts a null weight before any
 * non-null one.
 */
package com.pridalor.core.datasources.group

import com.pridalor.core.model.people.Contact

import java.util.Comparator

class ContactWeightComparator<T> : Comparator<Contact> {
    override fun compare(contact: Contact, otherContact: Contact): Int {
        return compareValues(contact.irlContact.contactWeight, otherContact.irlContact.contactWeight)
    }
}
