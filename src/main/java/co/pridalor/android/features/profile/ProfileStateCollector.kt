/*
 * Re-applies the friend held in the current profile state to the view model, and does nothing
 * while that state is null.
 */
package co.pridalor.android.features.profile

import app.group4.JoinGroupStatusCount
import app.ui.items.ProfileItem

internal suspend fun collectProfileStatus(model: ProfileViewModel, list: List<JoinGroupStatusCount>) {
  val profileItem: ProfileItem? = model.userProfileState.value
  if (profileItem != null) {
    model.setProfileFriend(profileItem.friend)
  }
}
