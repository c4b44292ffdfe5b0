/*
 * Opens the invite screen for each invite event that the view model emits for a chosen plan.
 */
package co.pridalor.android.features.explore.detail

import app.ui.items.InviteItem
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ExploreSectionFragment.collectInviteSelection(invite: InviteItem) {
    // The call suspends while the flow is collected, so it must run in a coroutine scope owned by
    // the fragment.
    viewModel.inviteEvents(invite.plan.id).collectLatest { event -> startInviteFor(this, event, invite) }
}
