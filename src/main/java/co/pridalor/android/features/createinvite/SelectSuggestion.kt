/*
 * Applies a suggestion to the event view model after a 100 ms pause; cancelling during the pause
 * skips it.
 */
package co.pridalor.android.features.createinvite

import com.pridalor.core.model.event.SuggestionPlan
import kotlinx.coroutines.delay

internal suspend fun InviteFragment.selectSuggestion(suggestionPlan: SuggestionPlan) {
    delay(100L)
    eventViewModel.applySuggestion(suggestionPlan)
}
