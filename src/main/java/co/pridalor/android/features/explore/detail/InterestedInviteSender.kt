/*
 * Sends the user's interest or lack of it in an invite's plan once the calendar-sharing choice is
 * known, then lets the fragment's response handling refresh home on success.
 */
package co.pridalor.android.features.explore.detail

import app.ui.items.InviteItem

internal class InterestedInviteSender(
    private val fragment: ExploreSectionFragment,
    private val invite: InviteItem,
    private val isInterested: Boolean
) : (Boolean) -> Unit {
    /**
     * The object is itself the callback, so whatever asks about calendar sharing can pass its
     * answer straight in.
     */
    override fun invoke(shouldShareCalendar: Boolean) {
        sendInterested(shouldShareCalendar)
    }

    fun sendInterested(shouldShareCalendar: Boolean) {
        // Errors go to the handler's default path, since no error callback is given.
        fragment.handleResponse(
            fragment.inviteViewModel.sendInterest(
                invite.plan.id,
                isInterested,
                shouldShareCalendar
            ),
            handleError = null,
            handleSuccess = InterestedInviteSent
        )
    }
}
