/*
 * Starts the profile's list fetches concurrently for one friend and waits for all of them. Any
 * exception caught while they run is logged instead of rethrown.
 */
package co.pridalor.android.features.profile

import app.chat.getSimpleClassName
import app.util.LogUtils
import com.pridalor.core.model.user.Friend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.fetchProfileLists(
  model: ProfileViewModel,
  friend: Friend
) {
  // A friend without a key gets no fetches at all.
  val userId = friend.key ?: return
  runCatching {
    // Verified friends get their created public groups, and everyone else gets public sample
    // groups.
    val deferredPublicGroups = if (friend.isVerified) {
      async {
        fetchPublicGroups(model, userId)
      }
    } else {
      async {
        fetchPublicSampleGroups(model, userId)
      }
    }
    val deferredMutualFriends = async {
      fetchMutualFriends(
        model,
        userId
      )
    }
    val deferredUpcomingEventsResult = async {
      fetchUpcomingEvents(
        model,
        userId,
        friend
      )
    }
    // Common groups are fetched only when the viewer is not a friend and the profile is
    // unverified; otherwise the null skips the await below.
    val deferredCommonGroups = if (model.isFriend || friend.isVerified) {
      null
    } else {
      async {
        fetchCommonGroups(model, userId)
      }
    }
    // The results are not used here; awaiting only ensures every fetch finishes or fails before
    // returning.
    deferredPublicGroups.await()
    deferredCommonGroups?.await()
    deferredMutualFriends.await()
    deferredUpcomingEventsResult.await()
  }.onFailure { ex ->
    LogUtils.error(getSimpleClassName(), "getProfileGroups", ex)
  }
}
