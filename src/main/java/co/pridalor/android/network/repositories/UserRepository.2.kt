package co.pridalor.android.network.repositories

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.friends2.UpdatedUserInfo
import app.people.UserRepository2
import app.prefs.AppPreferences
import app.ui.items.ProfileItem
import app.util.LogUtils
import api.ChatApi
import api.FriendsService
import api.ProfileApi
import api.UserApi
import api.UserProfileApi
import api.UserUpdateApi
import co.pridalor.android.features.profile.ProfileViewModel.GroupsState
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.response.UserUpdatedResponse
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.User
import com.pridalor.core.network.Api
import com.pridalor.core.repository.IUserRepository
import com.pridalor.core.repository.Resource
import di.singleton.ContactDataSource
import dispatchers.DispatcherProvider
import invite.EventRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import subscription.repository.SubscriptionRepository

class UserRepository(
    override val userApi: UserApi,
    private val profileApi: UserProfileApi,
    private val profileApi2: FriendsService,
    private val sessionApi: ProfileApi,
    private val completeProfileApi: UserUpdateApi,
    private val settingsStore: AppPreferences,
    private val chatApi: ChatApi,
    private val contactDataSource: ContactDataSource,
    private val eventRepository: EventRepository,
    override val friendRepository: UserRepository2,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val groupDataSource: GroupDataSource,
    private val cacheStore: SubscriptionRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context,
    override val broadcaster: LocalBroadcastManager
) : IUserRepository {

    fun updateEmail(email: String): Flow<Resource<UserUpdatedResponse>> {
        // flowOn(Dispatchers.IO) moves the remote fetch off the collector's thread.
        return networkBoundResource(
                fetchFromRemote = {
                    Api.call {
                        userApi.updateEmail(IdentifyByEmail(email))
                            .map { it }
                            .unwrap()
                    }
                }
        ).flowOn(Dispatchers.IO)
    }

    suspend fun blockUserSync(id: Long) {
        val result = Api.call { userApi.blockFriend(id) }
        // The friend is marked private only when the call returns a non-null result. Otherwise
        // local state stays as it was.
        if (result != null) {
            friendRepository.setPrivate(id, true)
        }
    }

    suspend fun getProfilePublicGroupsState(identityID: String?, peopleCount: Int):
            Flow<GroupsState> {
        // With no identity there is nothing to query, so an empty state is returned without a
        // request. A null result from the lookup also falls back to empty.
        if (identityID == null) return flowOf(GroupsState.empty())
        return getProfileGroupsState(identityID, FilterProfileGroup.PUBLIC, peopleCount)
            ?: flowOf(GroupsState.empty())

    }

    fun updateEmailByGmail(email: String): Flow<Resource<UserUpdatedResponse>> {
        return networkBoundResource(
                fetchFromRemote = {
                    Api.call {
                        userApi.updateEmailByGmail(IdentifyByEmail(email))
                                .map { it }
                                .unwrap()
                    }
                }
        ).flowOn(Dispatchers.IO)
    }

    suspend fun checkHasActivity(unreadMessagesDate: Long?) {
        // Activity counts only for a positive date. Null, zero or a negative value all mean there
        // is no activity.
        val hasActivityValue = unreadMessagesDate != null && unreadMessagesDate > 0
        // This flag is set on the caller's context before the switch to the io dispatcher, so it
        // is already in place when the dispatcher work starts.
        friendRepository.setSyncEnabled(hasActivityValue)

        withContext(dispatcherProvider.io()) {
            checkHasActivityInDispatcher(hasActivityValue)
        }
    }

    suspend fun getProfileState(id: Long?, identityID: String?): ProfileItem {
        // Only the first emitted item is taken, and collection stops after it.
        return getProfileStateFlow(id, identityID).first()
    }

    fun updatePhone(phone: String, isoCode: String): Flow<Resource<UserUpdatedResponse>> {
        return networkBoundResource(
            fetchFromRemote = {
                Api.call {
                    userApi.updatePhone(IdentifyByMobilePhone(phone, isoCode))
                            .map { it }
                            .unwrap()
                }
            }
        ).flowOn(Dispatchers.IO)
    }

    fun updateSubscribe(id: Long): Flow<Resource<List<IRLUser>>> {
        var subscribed = false

        return networkBoundResource(
            fetchFromRemote = { if (subscribed) {
                Api.call {
                    userApi.unblockFriend(id)
                            .map { null }
                            .map { emptyList<IRLUser>() }
                            .unwrap()
                }
            } else {
                Api.call {
                    userApi.blockFriend(id)
                            .map { null }
                            .map { emptyList<IRLUser>() }
                            .unwrap()
                }
            } }
        ).flowOn(Dispatchers.IO)
    }

    fun clearCurrentUserData(coroutineContext: CoroutineContext): LiveData<Throwable?> = liveData<Throwable?>(coroutineContext) {
            // The caches are cleared in this order. A throw at any step skips the remaining steps
            // and emits the throwable instead of null.
            try {
                firestoreDataSource.clearCache()
                friendRepository.clearCache()
                settingsStore.clearUserSession()
                chatDataSource.clearAllChannels()
                // Null signals success to observers. A non-null value is the failure.
                emit(null)
            } catch (ex: Throwable) {
                LogUtils.error(TAG, "clearCurrentUserData", ex)
                emit(ex)
            }
    }

    suspend fun getProfileStateFlow(id: Long?, identityId: String?): Flow<ProfileItem> {
        // Consecutive equal items are dropped. flowOn moves the upstream work, not the collector,
        // onto the main dispatcher.
        return getInternalProfileStateFlow(id, identityId).distinctUntilChanged().flowOn(dispatcherProvider.main())

    }

    fun toFriends(users: List<User>): List<Friend> {
        // This yields one Friend per user in the same order. An empty list gives an empty list.
        return users.map { user -> Friend.fromUser(user.irlUser) }
    }

    fun updateUser(newUser: UpdatedUserInfo): LiveData<Resource<Void>> {
        return object : NetworkBoundResource<Void>() {
            override suspend fun createCall() = userApi.updateUser(newUser)
        }.asLiveData()
    }

    fun toFriendItem(item: User): FriendItem {
        return FriendItem(Friend.fromUserModel(item))
    }

    companion object {
        /**
         * Creates the first-page marker for the given profile group listing.
         */
        private fun buildMarker(
                uid: String,
                group: FilterProfileGroup,
                page: String
        ): NextPageMarker {
            // This when has no else branch, so any new FilterProfileGroup value needs its own
            // branch here.
            return when (group) {
                FilterProfileGroup.COMMON -> NextPageMarker.forCommonGroups(uid, page)
                FilterProfileGroup.PUBLIC -> NextPageMarker.forPublicGroups(uid, page)
                FilterProfileGroup.PUBLIC_CREATED -> NextPageMarker.forPublicCreatedGroups(uid, page)
            }
        }
    }
}
