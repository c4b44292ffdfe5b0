/*
 * Saves new suggestions into a copy of the model's state, suspending until awaitSaveState returns.
 */
package co.pridalor.android.features.createinvite

import com.pridalor.core.model.event.SuggestionsData

class SuggestionsUpdater(private val model: EventViewModel) {
    suspend operator fun invoke(data: SuggestionsData) {
        model.awaitSaveState(model.state.copy(suggestions = data))
    }
}
