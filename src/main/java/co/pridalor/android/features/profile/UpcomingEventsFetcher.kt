/*
 * Requests up to 3 upcoming events for a user, passing both the user key and the friend's id to
 * the user-events use case, and returns its Result2 count.
 */
package co.pridalor.android.features.profile

import app.result.Result2
import co.pridalor.android.features.createinvite.usecase.FetchUserEventsUseCase
import com.pridalor.core.api.EventFilter
import com.pridalor.core.model.user.Friend

internal suspend fun fetchUpcomingEvents(
  model: ProfileViewModel,
  userKey: String,
  friend: Friend
): Result2<Int> {
  return model.fetchUserEventsUseCase
    .doWork(
      FetchUserEventsUseCase.Params(
        userKey = userKey,
        friendId = friend.id,
        eventFilter = EventFilter.UPCOMING,
        limit = 3
      )
    )
}
