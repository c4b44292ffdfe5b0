/*
 * Shows a friend celebration for the new friend request fetched through the view model, but only
 * for a positive interval.
 */
package co.pridalor.android.viewmodel

class NewFriendRequestListener(private val viewModel: MainViewModel) {

    suspend operator fun invoke(interval: Long) {
        // Zero or negative intervals do nothing.
        if (interval <= 0L)
            return
        // No pending request ends the call without a celebration.
        val newFriend = viewModel.getNewFriendRequest().getNewFriendRequest() ?: return
        val friendId = newFriend.id
        // A missing key is passed on as an empty string.
        val friendKey = newFriend.key ?: ""
        viewModel.showFriendCelebration(friendId, friendKey)
    }

}
