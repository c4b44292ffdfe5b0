package co.pridalor.android.network.repositories

import android.content.Context
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.flatMap
import co.pridalor.android.features.people.data.SignUpInvitableRemoteMediator
import api.FriendsService
import api.UserApi
import app.chat.model.ItemConverter
import app.chat.model.ShareableItemFilter
import app.people.ContactSource
import app.people.FriendLookup
import app.people.UserDataSource
import app.prefs.AppPreferences
import com.pridalor.android.core.data.entities.json.user.InvitablesJson
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.datasources.user.InvitableDataSource
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.people.Invitable
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.User
import app.social.DataItem
import com.pridalor.core.network.Api
import dispatchers.DispatcherProvider
import invite.EventRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import retrofit2.Response
import paging.PagingKey

/**
 * The people a user can invite: fetched page by page from the server and kept in the local
 * invitables index, from which the lists page.
 */
class FriendsRepository(
    private val context: Context,
    private val friendsApi: UserApi,
    private val friendsService: FriendsService,
    private val userDataSource: UserDataSource,
    private val eventRepository: EventRepository,
    private val friendLookup: FriendLookup,
    private val groupDataSource: GroupDataSource,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val invitableDataSource: InvitableDataSource,
    private val contactSource: ContactSource,
    private val appPreferences: AppPreferences,
    private val dispatcherProvider: DispatcherProvider,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Fetches the page of the group's invitables that pagingKey points at and stores it under the
     * group's key and the search text (a refresh replaces what is stored). Returns how many were
     * stored, or null when the call failed; the error goes to onError.
     */
    suspend fun fetchGroupInvitables(
        groupId: Long?,
        groupKey: String?,
        searchText: String,
        pagingKey: PagingKey,
        onError: suspend (Throwable) -> Unit,
    ): Int? = fetchInvitables(pagingKey, onError, { friendsService.getGroupInvitables(groupId, groupKey, searchText, it) }) {
        invitableDataSource.saveGroupInvitables(groupKey ?: "", searchText, it, pagingKey.isLoading())
    }

    /** As fetchGroupInvitables, for the people who can be invited to an event. */
    suspend fun fetchEventInvitables(
        eventId: Long?,
        eventKey: String?,
        searchText: String,
        pagingKey: PagingKey,
        onError: suspend (Throwable) -> Unit,
    ): Int? = fetchInvitables(pagingKey, onError, { friendsService.getEventInvitables(eventId, eventKey, searchText, it) }) {
        invitableDataSource.saveEventInvitables(eventKey ?: "", searchText, it, pagingKey.isLoading())
    }

    /** As fetchGroupInvitables, for the people a direct message can go to. */
    suspend fun fetchDMInvitables(
        searchText: String,
        pagingKey: PagingKey,
        onError: suspend (Throwable) -> Unit,
    ): Int? = fetchInvitables(pagingKey, onError, { friendsService.getDmInvitables(searchText, it) }) {
        invitableDataSource.saveDmInvitables(searchText, it, pagingKey.isLoading())
    }

    /** As fetchGroupInvitables, for the contacts who can be asked to sign up. */
    suspend fun fetchSignUpInvitables(
        searchText: String,
        pagingKey: PagingKey,
        onError: suspend (Throwable) -> Unit,
    ): Int? = fetchInvitables(pagingKey, onError, { friendsService.getSignUpInvitables(searchText, it) }) {
        invitableDataSource.saveSignUpInvitables(searchText, it, pagingKey.isLoading())
    }

    /**
     * The event's stored invitables for the search text, as friend items; those the selection
     * holds come checked.
     */
    suspend fun loadFriendForEventFromDb(eventKey: String?, searchText: String, selection: ShareableItemFilter): List<DataItem> =
        toFriendItems(invitableDataSource.getEventInvitables(eventKey, searchText), selection)

    /** As loadFriendForEventFromDb, for the people who can be invited to a group. */
    suspend fun loadFriendForGroupsFromDb(groupKey: String?, searchText: String, selection: ShareableItemFilter): List<DataItem> =
        toFriendItems(invitableDataSource.getGroupInvitables(groupKey, searchText), selection)

    /** As loadFriendForEventFromDb, for the people a direct message can go to (nothing checked). */
    suspend fun loadFriendToMessageFromDb(searchText: String): List<DataItem> =
        toFriendItems(invitableDataSource.getDmInvitables(searchText), null)

    /** Whether the contacts may be synced, so that the lists need no sync prompt. */
    val isCacheValid: Boolean
        get() = appPreferences.isContactsSyncAllowed()

    /** The stored contacts who can be asked to sign up, as friend items, on every change. */
    fun loadLocalSignUpInvitableFlow(searchText: String): Flow<List<DataItem>> =
        invitableDataSource.signUpInvitablesFlow(searchText).map { toFriendItems(it, null) }

    /** The stored mutual friends of the user, paged (MutualFriendListViewModel). */
    fun getFriendPagingSource(userKey: String): PagingSource<Int, User> = friendRoomDataSource.getFriendsPagingSource(userKey)

    /** The stored marker of the user's next page of mutual friends, or null (GetFriendsNextPageUseCase). */
    suspend fun loadNextPageMarker(userKey: String): NextPageMarker? = friendRoomDataSource.loadNextPageMarker(userKey)

    /**
     * The contacts who can be asked to sign up, matching the search text, paged from the local
     * index as friend items while the mediator fetches them from the server.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun getSignUpInvitableSource(searchText: String): Flow<PagingData<DataItem>> =
        Pager(
            config = PagingConfig(pageSize = 50),
            remoteMediator = SignUpInvitableRemoteMediator(this, dispatcherProvider, searchText),
            pagingSourceFactory = { invitableDataSource.signUpInvitablesPagingSource(searchText) },
        ).flow.map { page -> page.flatMap { toFriendItems(listOf(it), null) } }

    private fun toFriendItems(invitables: List<Invitable>, selection: ShareableItemFilter?): List<DataItem> =
        invitables.mapNotNull { invitable ->
            val friend = invitable.user?.let { Friend.fromUserAccount(it) }
                ?: invitable.contact?.let { Friend.fromContact(it) }
                ?: return@mapNotNull null
            val item: DataItem = FriendItem(friend, false, false, true, false, null, null, -1)
            if (selection?.accept(item) == true) ItemConverter.withChecked(item, true) else item
        }

    /**
     * One page: the call with the pending marker, the save (on the io dispatcher: the parser reads
     * stored users without suspending, and callers such as InviteMembersViewModel load on the main
     * thread), then the next page's marker kept.
     */
    private suspend fun fetchInvitables(
        pagingKey: PagingKey,
        onError: suspend (Throwable) -> Unit,
        call: suspend (String?) -> Response<InvitablesJson>,
        save: suspend (InvitablesJson) -> Int,
    ): Int? {
        val json = Api.callWithCustomResponse({ call(pagingKey.pending) }, onError) ?: return null
        val saved = withContext(ioDispatcher) { save(json) }
        pagingKey.pending = json.nextPageMarker
        pagingKey.setLoading(false)
        return saved
    }
}
