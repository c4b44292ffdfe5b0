/*
 * Loads the event for the invite's plan with the chosen flag. Each result goes to a joined-event
 * handler built for this item and fragment.
 */
package co.pridalor.android.features.createinvite

import app.ui.items.InviteItem

internal class InviteFragmentJoinInvite(private val fragment: InviteFragment, private val item: InviteItem) {

    fun onJoinResult(interested: Boolean) {
        fragment.collectLatestWhenCreatedResource(fragment.eventViewModel.getEventLiveData(item.plan.id, interested), onError = null) {
            InviteFragmentJoinedEventHandler(item, fragment).onJoinSuccess(it)
        }
    }
}
