/*
 * Records a view when the item's friend id is non-null and differs from the current friend's, then
 * applies the item.
 */
package co.pridalor.android.features.profile

import app.ui.items.ProfileItem

private suspend fun ProfileViewModel.applyFriendItem(friendProfileItem: ProfileItem?) {
  val newUserId = friendProfileItem?.friend?.id
  if (newUserId != null) {
    val currentUserId = currentFriend?.id
    if (currentUserId != newUserId) {
      trackUserViewed(newUserId)
    }
  }
  applyUserState(friendProfileItem)
}
