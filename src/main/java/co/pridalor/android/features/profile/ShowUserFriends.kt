/*
 * Emits a navigation event to show a user's friends, with a type code derived from two flags.
 */
package co.pridalor.android.features.profile

import co.pridalor.android.features.profile.ProfileViewModel.ProfileNavigationEvent

private suspend fun ProfileViewModel.showUserFriends(
  showFriends: Boolean,
  showFollowers: Boolean,
  userName: String,
) {
  // Both flags give 0, friends alone gives 1, and anything else gives 2.
  val userFriendsType = when {
    showFriends && showFollowers -> 0
    showFriends && !showFollowers -> 1
    else -> 2
  }
  reportSheetEvents.emit(
    ProfileNavigationEvent.ShowUserFriendsFragment(
      userFriendsType,
      userName
    )
  )
}
