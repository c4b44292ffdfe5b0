/*
 * Requests at most 3 mutual friends for the given user key through the view model's mutual-friends
 * use case.
 */
package co.pridalor.android.features.profile

import co.pridalor.android.features.friends.usecases.FetchMutualFriendsUseCase
import com.pridalor.core.model.people.IRLUser

internal suspend fun fetchMutualFriends(model: ProfileViewModel, userKey: String): List<IRLUser> {
  return model.fetchMutualFriendsUseCase
    .doWork(
      FetchMutualFriendsUseCase.Params(
        userKey = userKey,
        limit = 3
      )
    )
}
