/*
 * Feeds mutual-friend states into the view model's friendsState and skips the write when the new
 * state equals the current one.
 */
package co.pridalor.android.features.profile

import friends.state.MutualFriendsState
import kotlinx.coroutines.flow.FlowCollector

internal class MutualFriendsCollector(
  private val model: ProfileViewModel
) : FlowCollector<MutualFriendsState> {
  override suspend fun emit(value: MutualFriendsState) {
    // Equal states are not reassigned, which keeps redundant values out of friendsState.
    if (this@MutualFriendsCollector.model.friendsState.value != value) {
      this@MutualFriendsCollector.model.friendsState.value = value
    }
  }
}
