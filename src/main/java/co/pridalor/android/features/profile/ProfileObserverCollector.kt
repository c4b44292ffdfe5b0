/*
 * Collects profile items and, for each item that has a friend, refreshes the header, app bar
 * listener, menu and friend state, then cancels the user's notification once.
 */
package co.pridalor.android.features.profile

import app.ui.items.ProfileItem
import com.pridalor.notification.NotificationUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [ProfileItem] published by [ProfileViewModel] and applies the profile header,
 * toolbar, menu, and friend-state updates.
 */
internal suspend fun ProfileFragment.collectProfileObservers(items: Flow<ProfileItem?>) {
    // collectLatest cancels an unfinished block when a newer item arrives; a null item or a null
    // friend skips that emission.
    items.collectLatest { profileItem ->
        val friend = profileItem?.friend ?: return@collectLatest
        updateProfileHeader(friend, profileItem.isCurrentUserProfile())
        // A new listener is set for each item, so toolbar updates use the latest friend and item.
        binding.appBarLayout.setAppBarStateListener(ToolbarChangeListener(this, friend, profileItem))
        invalidateMenu()
        updateFriendState()
        if (friend.isDeleted) {
            showDeletedState()
        }
        // The shown flag is set before cancelling, so later items skip this block.
        if (!hasShownAlert()) {
            markShown(true)
            val context = requireContext()
            NotificationUtil.cancelUserNotification(context, userNotificationId())
        }
    }
}
