/*
 * Opens the invite-creation screen for either an existing event or a plan.
 */
package co.pridalor.android.features.explore.detail

import app.ui.items.InviteItem
import co.pridalor.android.features.createinvite.InviteActivity
import com.pridalor.core.model.event.Event

internal fun startInviteFor(fragment: ExploreSectionFragment, event: Event?, invite: InviteItem) {
    // An event that is present wins: its event id is used, and the plan id is only the fallback
    // when the event is null.
    val intent = if (event != null) {
        InviteActivity.createIntent(fragment.requireContext(), event.irlEvent.eventId)
    } else {
        InviteActivity.createIntent(fragment.requireContext(), invite.plan.id)
    }
    fragment.startActivity(intent)
}
