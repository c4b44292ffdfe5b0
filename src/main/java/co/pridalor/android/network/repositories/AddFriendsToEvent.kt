package co.pridalor.android.network.repositories

import app.chat.getSimpleClassName
import com.pridalor.core.network.Api
import com.pridalor.core.repository.Resource
import invite.InviteParamsBuilder
import kotlinx.coroutines.flow.flow
import app.social.DataItem
import app.util.LogUtils

internal suspend fun InviteRepository.addFriendsToEvent(eventId: Long, items: List<DataItem>, sendNotification: Boolean) = flow {
    // Loading is emitted before any work; failures in the request or save are emitted as an error
    // rather than thrown.
    emit(Resource.loading(null))

    try {
        val addFriendsRequestParams = InviteParamsBuilder.buildInviteParams(eventId, items, sendNotification)
        val addFriendsResponse = Api.call { inviteApi.addInvite(addFriendsRequestParams) }

        // A null response skips saving attendees yet still emits success.
        if (addFriendsResponse != null) {
            saveFriendsAsAttendees(eventId, items)
        }

        emit(Resource.success(null))
    } catch (exception: Throwable) {
        LogUtils.error(getSimpleClassName(), "addFriendsToEvent", exception)
        emit(Resource.error(exception))
    }
}
