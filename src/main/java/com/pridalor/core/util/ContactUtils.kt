/*
 * Reads the device contacts provider into the app's Contact model and builds the add label.
 * retrieveContacts runs one query over the Data table, gathers names, phones and e-mails per
 * contact id in three maps, then joins them.
 */
package com.pridalor.core.util

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import app.core.PhoneNumberUtils
import co.pridalor.android.R
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLContact
import com.pridalor.core.model.people.IRLContactEmail
import com.pridalor.core.model.people.IRLContactPhone

object ContactUtils {

    /** The title of a contact's row that offers to add them: "Add <name>". */
    fun makeAddLabel(context: Context, name: String?): String = context.getString(R.string.add_contact_label, name.orEmpty())

    /**
     * The phone's contacts that have a phone number or an e-mail address, one Contact each, in the
     * order the contacts provider gives them. Phone numbers are put in E.164 form for the given
     * country; one that does not parse is kept as written. Needs READ_CONTACTS.
     */
    fun retrieveContacts(context: Context, countryCode: String): List<Contact> {
        // Insertion order keeps contacts in the order of their first row; the query passes no sort
        // order.
        val contacts = LinkedHashMap<Long, IRLContact>()
        val phones = HashMap<Long, MutableList<IRLContactPhone>>()
        val emails = HashMap<Long, MutableList<IRLContactEmail>>()
        // Read by position below: 0 contact id, 1 mime type, 2 to 4 DATA1 to DATA3, 5 display
        // name, 6 photo.
        val projection = arrayOf(Data.CONTACT_ID, Data.MIMETYPE, Data.DATA1, Data.DATA2, Data.DATA3, Data.DISPLAY_NAME, Data.PHOTO_URI)
        val selection = "${Data.MIMETYPE} IN (?, ?, ?)"
        val args = arrayOf(Phone.CONTENT_ITEM_TYPE, Email.CONTENT_ITEM_TYPE, StructuredName.CONTENT_ITEM_TYPE)
        context.contentResolver.query(Data.CONTENT_URI, projection, selection, args, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val data = cursor.getString(2)
                // A contact's first row creates it, so its name and picture come from that row.
                val contact = contacts.getOrPut(id) {
                    IRLContact(id, name = cursor.getString(5), fullName = cursor.getString(5), pictureUrl = cursor.getString(6))
                }
                when (cursor.getString(1)) {
                    StructuredName.CONTENT_ITEM_TYPE -> {
                        // DATA2 and DATA3 hold the given and family names; both stay null when
                        // DATA1 is null.
                        contact.firstName = data?.let { cursor.getString(3) }
                        contact.lastName = data?.let { cursor.getString(4) }
                    }
                    Phone.CONTENT_ITEM_TYPE -> if (!data.isNullOrBlank()) {
                        // An empty formatted result falls back to the stored number; DATA2 and
                        // DATA3 give phone type and label.
                        val phone = PhoneNumberUtils.INSTANCE.formatNumber(data, countryCode, PhoneNumberUtil.PhoneNumberFormat.E164).ifEmpty { data }
                        phones.getOrPut(id) { mutableListOf() }.add(IRLContactPhone(id, phone, cursor.getInt(3), cursor.getString(4)))
                        // The first phone row sets the main phone; e-mails below follow the same
                        // rule.
                        if (contact.phone == null) contact.phone = phone
                    }
                    Email.CONTENT_ITEM_TYPE -> if (!data.isNullOrBlank()) {
                        emails.getOrPut(id) { mutableListOf() }.add(IRLContactEmail(id, data, cursor.getInt(3), cursor.getString(4)))
                        if (contact.email == null) contact.email = data
                    }
                }
            }
        }
        // Contacts with only a name row are dropped: a name row plus one e-mail row gives one
        // e-mail and no phones.
        return contacts.values
            .filter { it.phone != null || it.email != null }
            .map { Contact(it, emails[it.id].orEmpty(), phones[it.id].orEmpty()) }
    }
}
