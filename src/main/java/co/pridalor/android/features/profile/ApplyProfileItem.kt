/*
 * Applies a profile item's state directly, with no view tracking.
 */
package co.pridalor.android.features.profile

import app.ui.items.ProfileItem

private suspend fun ProfileViewModel.applyProfileItem(profileItem: ProfileItem?) {
  applyUserState(profileItem)
}
