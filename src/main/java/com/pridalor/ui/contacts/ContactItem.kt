package com.pridalor.ui.contacts

/**
 * The outcome of inviting a contact: a phone contact to share the invite text with, or a contact
 * that is only noticed by name (no invite data, or invited by email).
 */
sealed class ContactItem {
    data class Invitable(
        val phoneNumber: String,
        val firstName: String,
        val shareUrl: String?,
    ) : ContactItem()

    data class Unavailable(val message: String) : ContactItem()
}
