package co.pridalor.android.network.repositories

import android.content.Context
import android.location.Location
import api.ChatApi
import api.FriendsService
import api.ProfileApi
import api.UserApi
import api.UserProfileApi
import api.UserUpdateApi
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.enums.DataType
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.subscriptions.SubscriptionGroup
import com.pridalor.core.network.Api
import com.pridalor.core.repository.IUserRepository
import com.pridalor.core.repository.Resource
import di.singleton.ContactDataSource
import app.chat.getSimpleClassName
import extensions.withoutEmpty
import invite.EventRepository
import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.util.LogUtils
import people.ProfileDataSource
import app.prefs.AppPreferences
import app.core.RequestParams
import subscription.repository.SubscriptionRepository
import java.util.TimeZone

class UserRepository(
    private val userApi: UserApi,
    private val profileApi: UserProfileApi,
    private val friendsService: FriendsService,
    private val completeProfileApi: UserUpdateApi,
    private val sessionApi: ProfileApi,
    private val authDataSource: AppPreferences,
    private val chatApi: ChatApi,
    private val eventDataSource: EventRepository,
    private val preferences: ContactDataSource,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val groupDataSource: GroupDataSource,
    private val profileDataSource: ProfileDataSource,
    private val batchDataSource: SubscriptionRepository,
    private val context: Context,
    private val scope: CoroutineScope,
) : IUserRepository {

    suspend fun getSelf() {
        val json = Api.call {
            getUserApi().fetchSelf()
        }
        json?.let {
            authDataSource.firebaseAuth = it.token
            it.user
            // Every non-null self response ends in a NullPointerException here.
            throw NullPointerException()
        }

    }

    suspend fun updateUser(birthdate: Date?, pathToImageToUpload: String?) {
        // The request is skipped only when both are null; either one alone still sends an update.
        if (birthdate == null && pathToImageToUpload == null) return
        val params = RequestParams.birthdayParams(birthdate)
        // With no path, the update is sent without an image part.
        val imagePart = pathToImageToUpload?.let {
            Api.createPart(File(it), "picture", DataType.IMAGE.toMediaType())
        }
        val json = Api.call {
            getUserApi().updateUserWithAvatar(params.withoutEmpty(), imagePart)
        }
        json?.let {
            getUserDataSource().saveUser(it.user)
        }
    }

    suspend fun createFriendItem(userId: Long): FriendItem? {
        val friend = getUserDataSource().findFriend(userId)
        // Only the locally stored friend is checked; an unknown id gives null.
        return if (friend != null) FriendItem.FACTORY.create(friend) else null
    }

    suspend fun getSubscriptionsSync() {
        val result = Api.call {
            profileApi.getSubscriptions()
        } ?: return
        // A failure while saving is only logged and not rethrown, so the caller cannot tell that
        // nothing was stored.
        try {
            saveUsers(result)
        } catch (error: Throwable) {
            LogUtils.error("getSubscriptionsSync", error.message, error)
        }
    }

    fun updateUserCalendar(calendarEnabled: Boolean, eventId: Long): Flow<Resource<Unit>> {
        return networkBoundResource(
            fetch = {
                Api.call {
                    getUserApi().updateCalendar(calendarEnabled, eventId)
                }
            },
            saveFetchResult = {
                getUserDataSource().updateCalendar(calendarEnabled, eventId)
            }
        )
    }

    fun delete(): Flow<Resource<*>> {
        // The API is read when delete() is called, not when the returned flow is collected.
        val api = getUserApi()
        return networkBoundResource(
            fetch = {
                Api.call {
                    api.deleteUser()
                }
            }
        )
    }

    fun getSuggestedSubscriptions(): Flow<Resource<List<SubscriptionGroup>>> {
        // Both are captured when the flow is built, so the lambdas use these instances.
        val dataSource = batchDataSource
        val api = profileApi
        return networkBoundResource(
            query = { dataSource.getSuggestedSubscriptions() },
            fetch = {
                Api.call {
                    api.getSuggestedSubscriptions()
                }
            },
            saveFetchResult = { response ->
                dataSource.write {
                    saveSuggestedSubscriptionGroups(response)
                }
            }
        )
    }

    suspend fun updateUserLocation(location: Location?) {
        val params = RequestParams.locationParams(
            location,
            TimeZone.getDefault(),
            authDataSource.downloadToken
        )
        // A failed request goes to the handler and yields null, so the stored user is left
        // unchanged.
        val result = Api.callWithErrorHandler({
            getUserApi().updateUser(params)
        }, { error ->
            LogUtils.error(
                getSimpleClassName(this),
                "updateUserLocation",
                error
            )
        })

        result?.let {
            getUserDataSource().saveUser(it.user)
        }
    }

    companion object {
        // Picks the next-page marker that matches the profile group filter.
        private fun nextPageMarker(id: String, group: FilterProfileGroup, cursor: String): NextPageMarker {
            // This `when` is an expression with no else branch, so adding a FilterProfileGroup
            // value stops compilation until it gets a branch here.
            return when (group) {
                FilterProfileGroup.COMMON -> NextPageMarker.forCommonGroups(id, cursor)
                FilterProfileGroup.PUBLIC -> NextPageMarker.forPublicGroups(id, cursor)
                FilterProfileGroup.PUBLIC_CREATED -> NextPageMarker.forPublicCreatedGroups(id, cursor)
            }
        }
    }

}
