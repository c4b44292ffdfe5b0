package com.pridalor.ui.contacts

/**
 * What ContactsFragment tells the parent fragment that hosts it: the contacts permission as it
 * stands on each resume, and a tap on the permission dialog's Settings button.
 */
interface ContactsListener {
    fun onPermissionChanged(granted: Boolean)

    fun onOpenSettings()
}
