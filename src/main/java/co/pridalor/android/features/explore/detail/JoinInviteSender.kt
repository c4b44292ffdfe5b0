/*
 * Sends a join for an invite's plan, with the calendar-sharing choice, and refreshes home when a
 * result arrives.
 */
package co.pridalor.android.features.explore.detail

import app.ui.items.InviteItem

internal class JoinInviteSender(
    private val invite: InviteItem,
    private val fragment: ExploreSectionFragment
) : (Boolean) -> Unit {
    override fun invoke(shouldShareCalendar: Boolean) {
        sendJoinRequest(shouldShareCalendar)
    }

    fun sendJoinRequest(shouldShareCalendar: Boolean) {
        // Hosts join directly, while everyone else sends a join request.
        val liveData = if (invite.isHost) {
            fragment.inviteViewModel.joinAsHost(invite.plan.id, shouldShareCalendar)
        } else {
            fragment.inviteViewModel.requestJoin(invite.plan.id, shouldShareCalendar)
        }
        // Using the fragment as the lifecycle owner stops the observation once the fragment is
        // destroyed.
        liveData.observe(fragment, FunctionObserver(JoinInviteResultHandler))
    }
}
