package com.pridalor.core.model.people

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.pridalor.core.extensions.containsIgnoreDiacritics
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.extensions.isValidText

import java.util.ArrayList
import java.util.Locale

import parsing.parseEffects

/**
 * Contact pairs one IRLContact with its extra email and phone rows. Both lists default to empty,
 * so a contact built from the base record alone has no extra entries.
 */
@Keep
data class Contact(
    val irlContact: IRLContact,
    val emails: List<IRLContactEmail> = ArrayList(),
    val phones: List<IRLContactPhone> = ArrayList()
) : Parcelable {

    /**
     * Returns true on the first field that contains the query. It checks, in order, the base
     * record's names, email and phone, then every extra email and phone, then the base record's
     * combined display string. A null field gives null, which never equals true, so it is skipped.
     */
    fun contains(query: String): Boolean {
        // Check main fields first
        if (irlContact.firstName?.containsIgnoreDiacritics(query) == true) return true
        if (irlContact.lastName?.containsIgnoreDiacritics(query) == true) return true
        if (irlContact.email?.containsIgnoreDiacritics(query) == true) return true
        if (irlContact.phone?.containsIgnoreDiacritics(query) == true) return true

        // Check collections
        if (emails.any { it.email.containsIgnoreDiacritics(query) }) return true
        if (phones.any { it.phone.containsIgnoreDiacritics(query) }) return true

        return getFirstNameLastNamePhoneOrEmail().containsIgnoreDiacritics(query)
    }

    /**
     * Takes the first character of the capitalized display text. For first "ana" and last "lee"
     * the text is "Ana Lee" and the result is "A". Returns null when isValidCharSequence rejects
     * the text.
     */
    fun getFirstInitial(): String? {
        val text = getFirstNameLastNameOrEmail()
        return if (text.isValidCharSequence()) text[0].toString() else null
    }

    private fun getFirstNameLastNameOrEmail(): String {
        val first = irlContact.firstName
        val last = irlContact.lastName
        return when {
            first != null && last != null -> "${first.capitalize(Locale.getDefault())} ${last.capitalize(Locale.getDefault())}"
            first != null -> first.capitalize(Locale.getDefault())
            last != null -> last.capitalize(Locale.getDefault())
            else -> irlContact.email ?: ""
        }
    }

    /**
     * Falls back to the email only when the phone is null, not when it is blank.
     */
    fun getPhoneOrEmail(): String? =
        irlContact.phone ?: irlContact.email

    /**
     * Keys rows by address so equal addresses collapse, with later rows replacing earlier ones.
     * The base email is wrapped with the contact's id only when no extra row already holds it.
     * Output order follows the HashMap, not the input order.
     */
    fun getUniqueEmails(): List<IRLContactEmail> {
        return HashMap<String, IRLContactEmail>().apply {
            emails.forEach { this[it.email] = it }
            irlContact.email?.let { email ->
                if (!containsKey(email)) {
                    this[email] = IRLContactEmail(irlContact.id, email)
                }
            }
        }.values.toList()
    }

    /**
     * Same merge as getUniqueEmails, keyed by phone string.
     */
    fun getUniquePhones(): List<IRLContactPhone> {
        return HashMap<String, IRLContactPhone>().apply {
            phones.forEach { this[it.phone] = it }
            irlContact.phone?.let { phone ->
                if (!containsKey(phone)) {
                    this[phone] = IRLContactPhone(irlContact.id, phone)
                }
            }
        }.values.toList()
    }

    fun generateFullName() =
        irlContact.generateFullName()

    fun getDefaultColorIndex() = irlContact.id.toInt()

    fun getFirstNameLastNamePhoneOrEmail() =
        irlContact.firstNameLastNamePhoneOrEmail()

    /**
     * A valid base email or any extra row is enough; the extra rows themselves are not checked.
     */
    fun hasEmails() =
        irlContact.email.isValidText() || emails.isNotEmpty()

    fun hasPhones() =
        irlContact.phone.isValidText() || phones.isNotEmpty()

    override fun describeContents(): Int {
        return 0
    }

    /** Writes this instance to the given [out]. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the base record, then the email count and each email, then the phone count and
        // each phone. ContactCreator reads them back in exactly this order, so both sides must
        // change together.
        with (out) {
            irlContact.writeToParcel(out, flags)

            writeInt(emails.size)
            emails.forEach { it.writeToParcel(out, flags) }

            writeInt(phones.size)
            phones.forEach { it.writeToParcel(out, flags) }
        }
    }

    /**
     * Adds 1 each for a valid email, phone and picture URL, then a weight for each parsed effect
     * in the name. The weight is added to the current contactWeight and never reset. For example,
     * email and phone plus one heart and one other effect adds 1+1+3+2 = 7.
     */
    fun calculateExtraWeight() {
        if (irlContact.email.isValidText()) irlContact.contactWeight++
        if (irlContact.phone.isValidText()) irlContact.contactWeight++
        if (irlContact.pictureUrl.isValidText()) irlContact.contactWeight++
        val name = irlContact.name
        if (name != null) {
            // When parseEffects returns null, no effect weight is added.
            name.parseEffects()?.forEach {
                irlContact.contactWeight += if (HEART_EMOJIS_ID.contains(it.id())) HEART_EMOJI_WEIGHT else NON_HEART_EMOJI_WEIGHT
            }
        }
    }

    class ContactCreator : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            val contact = IRLContact.CREATOR.createFromParcel(parcel)
            val emailCount = parcel.readInt()
            // The count read just before sizes the list and bounds the repeat loop.
            val emails = ArrayList<IRLContactEmail>(emailCount)
            repeat(emailCount) {
                emails.add(IRLContactEmail.CREATOR.createFromParcel(parcel))
            }
            val phoneCount = parcel.readInt()
            val phones = ArrayList<IRLContactPhone>(phoneCount)
            repeat(phoneCount) {
                phones.add(IRLContactPhone.CREATOR.createFromParcel(parcel))
            }
            return Contact(contact, emails, phones)
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /** Helper field for Java. */
        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = ContactCreator()
        /**
         * Effect ids in this set score HEART_EMOJI_WEIGHT; any other id scores
         * NON_HEART_EMOJI_WEIGHT.
         */
        private val HEART_EMOJIS_ID = hashSetOf(983906, 983867, 985548, 983769, 983766,
            983777, 983768, 985955, 984405, 985954, 983778, 983764, 983784, 983447, 983787, 983763, 983781, 983061,
            983765, 984292, 986456, 983782, 983288, 985781)
        const val HEART_EMOJI_WEIGHT = 3
        const val NON_HEART_EMOJI_WEIGHT = 2
    }

}
