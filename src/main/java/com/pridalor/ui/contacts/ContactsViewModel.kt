/*
 * View model that passes ContactsFragment the contact sync from ContactRepository.
 */
package com.pridalor.ui.contacts

import androidx.lifecycle.LiveData
import com.pridalor.core.repository.ContactRepository
import com.pridalor.core.repository.Resource
import com.pridalor.ui.viewmodel.IRLViewModel
import javax.inject.Inject

/**
 * ContactsFragment's view model: syncs the phone's contacts with the server.
 */
class ContactsViewModel @Inject constructor(
    private val contactRepository: ContactRepository,
) : IRLViewModel() {

    /**
     * Returns the repository's LiveData directly and passes forceSync through unchanged; nothing
     * is stored here.
     */
    fun syncContacts(forceSync: Boolean): LiveData<Resource<List<String>>> =
        contactRepository.observeContacts(forceSync)
}
