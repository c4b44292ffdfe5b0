package com.pridalor.core.repository

import android.content.Context
import androidx.lifecycle.LiveData
import api.ContactsApi
import api.UserApi
import app.core.ContactPayload
import app.modal.ShowContactModalManager
import retrofit2.Response as ApiResponse
import app.people.ContactSource
import app.people.FriendLookup
import app.repository.ApiSuccessResponse
import app.util.CountryLocator
import app.util.LogUtils.debug
import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.response.RawResponse
import com.pridalor.core.model.user.Friend
import com.pridalor.core.network.Api
import com.pridalor.core.util.ContactUtils
import kotlinx.coroutines.flow.Flow

class ContactRepository(
    private val context: Context,
    private val contactsApi: ContactsApi,
    private val userApi: UserApi,
    private val peopleGroupDataSource: FriendLookup,
    private val contactsDataSource: ContactSource,
    private val showContactModalManager: ShowContactModalManager,
) {

    companion object {
        private val TAG = ContactRepository::class.java.simpleName
    }

    suspend fun getContactsAsFriends(limitIds: List<Long>) = contactsDataSource.getContacts(limitIds).map(Friend::fromContact)

    suspend fun inviteContact(serverId: Long, name: String? = null, contact: String? = null) {

        val rawResponse = Api.call {
            userApi.followByPhoneOrEmail(name, contact)
        }

        // A null response means the follow call failed. The id is then not recorded, so the same
        // contact can be invited again.
        rawResponse?.let {
            addContactId(serverId)
            debug(TAG, it.toString())
        }
    }

    /**
     * Observes the contacts and returns a LiveData of Resource<List<String>>.
     *
     * @param shouldUpload A boolean indicating whether the contacts should be uploaded.
     * @return A LiveData of Resource<List<String>>.
     */
    fun observeContacts(shouldUpload: Boolean): LiveData<Resource<List<String>>> {

        // Get country code
        val countryCode = CountryLocator.getCountryCode(context)

        // Build response
        return object :
            NetworkBoundResourceV2<List<String>, RawResponse<List<String>>>() {

            // This is filled by loadFromDbSuspend and read by fetchFromNetwork. The sync therefore
            // depends on the database load having run first.
            private var contacts: List<Contact>? = null

            override suspend fun loadFromDbSuspend(): List<String>? {

                // Get contacts
                contacts = ContactUtils.retrieveContacts(context, countryCode)

                return loadFromDb()
            }

            override suspend fun fetchFromNetwork(): ApiResponse<RawResponse<List<String>>>? {

                contacts?.let {
                    // Sync contacts with server
                    return contactsApi.syncContacts(ContactPayload.instance.toPayload(it, shouldUpload))
                }

                // If no contacts were loaded, nothing is sent to the server.
                return null
            }

            override fun processResponse(response: ApiSuccessResponse<RawResponse<List<String>>>): List<String>? {

                // The result may be null when the server body carries no data.
                return response.body.data
            }

        }.load()
    }

    /**
     * This runs a one-shot sync and discards the result. Unlike observeContacts, nothing is
     * returned to observe.
     */
    suspend fun syncContacts(shouldUpload: Boolean) {

        // Get country code
        val countryCode = CountryLocator.getCountryCode(context)

        // Retrieve contacts
        val contacts = ContactUtils.retrieveContacts(context, countryCode)

        // Sync contacts with server
        val payload = ContactPayload.instance.toPayload(contacts, shouldUpload)

        Api.call {
            contactsApi.syncContacts(payload)
        }
    }

    fun getContactIds(): MutableSet<Long> = contactsDataSource.getCachedIds()

    fun addContactId(serverId: Long) {
        // This adds to whatever set getCachedIds returns, and nothing else here records the id.
        getContactIds().add(serverId)
    }

    suspend fun updateFriend(friend: Friend): Boolean = peopleGroupDataSource.checkFriend(friend)

    fun shouldShowContactModal(): Boolean = showContactModalManager.shouldShow()
}
