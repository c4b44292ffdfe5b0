/*
 * Requests the event for the invite's plan using the stored and the newly chosen interest flags,
 * and asks the home feed to refresh on each emitted result.
 */
package co.pridalor.android.features.createinvite

import app.ui.items.InviteItem

internal class InviteFragmentInterestInvite(private val fragment: InviteFragment, private val item: InviteItem, private val isInterested: Boolean) {

    fun onInterestChanged(interested: Boolean) {
        fragment.collectLatestWhenCreatedResource(fragment.eventViewModel.getEvent(item.plan.id, isInterested, interested), onError = null) {
            InviteFragmentInterestedEventHandler.onEventInterested(it)
        }
    }
}
