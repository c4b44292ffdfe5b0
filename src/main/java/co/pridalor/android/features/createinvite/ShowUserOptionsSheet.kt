/*
 * Asks the view model to show the user options sheet for a friend item, titled with the friend's
 * title, in detailed mode for this event.
 */
package co.pridalor.android.features.createinvite

import co.pridalor.android.features.options.user.UserOptionsScope
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.items.FriendItem

/**
 * Shows the user options sheet for the selected item.
 */
suspend fun showUserOptionsSheet(
    item: FriendItem,
    isOwner: Boolean,
    event: Event,
    viewModel: EventViewModel,
) {
    viewModel.dispatchAction(
        EventViewModel.Action.ShowUserOptionsSheet(
            userOptionsScopeFn = if (item.friend.upcomingInvites) {
                UserOptionsScope.PeopleListUser(
                    friendItem = item,
                    isOwner = isOwner,
                    isDetailed = true,
                    eventId = event.irlEvent.eventId,
                )
            } else {
                UserOptionsScope.PeopleListContact(
                    friendItem = item,
                    isOwner = isOwner,
                    isDetailed = true,
                    eventId = event.irlEvent.eventId,
                )
            },
            title = item.friend.title,
        )
    )
}
