/*
 * Passes each non-empty list of invited people to the event view model and skips empty lists.
 */
package co.pridalor.android.features.createinvite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun InviteFragment.observeInvitedPeople(invites: Flow<List<IRLInvitedPersonUi>>) {
    invites.collectLatest { people ->
        if (people.isNotEmpty()) {
            eventViewModel.setInvitedPeople(people)
        }
    }
}
