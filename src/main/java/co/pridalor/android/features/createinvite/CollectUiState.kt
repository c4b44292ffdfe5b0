/*
 * Renders each non-null UI state, and collectLatest cancels a render still running when a newer
 * state arrives.
 */
package co.pridalor.android.features.createinvite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.event.ui.EventUiState

suspend fun InviteFragment.collectUiState(flow: Flow<EventUiState?>) {
    flow.collectLatest {
        if (it != null) {
            renderState(it)
        }
    }
}
