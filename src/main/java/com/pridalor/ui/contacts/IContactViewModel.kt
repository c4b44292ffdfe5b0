/*
 * Shared contact-invite logic that a view model gets by implementing this interface and supplying
 * a scope, dispatchers, repositories, an analytics sender and a state flow. initContactsModal asks
 * the repository on the io dispatcher and pushes a loaded state into events, which uiState exposes
 * read-only. inviteContact returns a cold flow that emits loading, then either one success or one
 * error; nothing runs until it is collected.
 */
package com.pridalor.ui.contacts

import app.invite.analytics.InviteAnalyticsSender
import com.pridalor.core.analytics.invite.InviteAnalyticsEvent
import com.pridalor.core.repository.ContactRepository
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.UserBaseRepository
import contacts.ContactData
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import app.util.LogUtils
import kotlin.math.abs

interface IContactViewModel {
    val scope: CoroutineScope
    val dispatchers: DispatcherProvider
    val contactRepository: ContactRepository
    val userBaseRepository: UserBaseRepository
    val analytics: InviteAnalyticsSender
    val events: MutableStateFlow<ContactsState>

    val uiState: StateFlow<ContactsState>
        get() = events.asStateFlow()

    fun markContactInvited()

    fun initContactsModal() {
        scope.launch(dispatchers.io) {
            // When the modal should not show, nothing is emitted, so events keeps its current
            // value.
            if (contactRepository.shouldShowContactModal()) {
                events.emit(ContactsState.LoadedState.INSTANCE)
            }
        }
    }

    fun inviteContact(
        contactData: ContactData,
        source: InviteAnalyticsEvent.InviteSource? = null
    ): Flow<Resource<ContactItem>> = flow {
        emit(Resource.loading())
        try {
            val invite = contactData.dataToInvite
            val result: Resource<ContactItem> = when {
                invite == null ->
                    Resource.success(ContactItem.Unavailable(contactData.contactDisplayName))

                // Phone invites are not sent here. The id is recorded, and an Invitable item is
                // returned with the number, the first name (empty if null) and the cached message
                // for the caller to use.
                invite.isPhone() -> {
                    contactRepository.addContactId(contactData.contactId)
                    source?.let {
                        analytics.send(
                            InviteAnalyticsEvent(
                                it,
                                abs(contactData.contactId)
                            )
                        )
                    }
                    val message = userBaseRepository.getCachedString()
                    Resource.success(
                        ContactItem.Invitable(
                            invite.value,
                            contactData.firstName.orEmpty(),
                            message
                        )
                    )
                }

                else -> {
                    // Only the repository call is moved to io; the other steps run in the
                    // collector's context.
                    withContext(dispatchers.io) {
                        contactRepository.inviteContact(contactData.contactId, contact = invite.value)
                    }
                    // This runs only after the repository invite returns without throwing.
                    markContactInvited()
                    Resource.success(ContactItem.Unavailable(contactData.contactDisplayName))
                }
            }
            emit(result)
        } catch (t: Throwable) {
            LogUtils.error(this@IContactViewModel::class.java.simpleName, "inviteContact", t)
            emit(Resource.error<ContactItem>(t))
        }
    }
}
