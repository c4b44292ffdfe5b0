/*
 * Collects confirmation view states and routes them by content type: Content passes the whole view
 * state to the model's confirmation handler, Error passes only its throwable to the async error
 * handler, and other types do nothing.
 */
package co.pridalor.android.features.createinvite

import co.pridalor.android.features.welnovel.confirmation.WelnoVelConfirmationState
import co.pridalor.android.features.welnovel.confirmation.WelnoVelConfirmationViewState
import kotlinx.coroutines.flow.FlowCollector

class GenerationActionCollector(
    private val model: EventViewModel
) : FlowCollector<WelnoVelConfirmationViewState> {
    override suspend fun emit(value: WelnoVelConfirmationViewState) {
        val state = value.contentType
        when (state) {
            is WelnoVelConfirmationState.Content -> model.handleWelnovelConfirmation(value)
            is WelnoVelConfirmationState.Error -> model.handleErrorAsync(state.throwable)
            else -> {}
        }
    }
}
