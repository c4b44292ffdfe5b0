/*
 * Composable body that draws the event's toolbar image from a fixed UI state, wrapped in trace
 * events while tracing is on.
 */
package co.pridalor.android.features.createinvite

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.event.ui.EventUiState
import co.pridalor.android.viewobjects.EventToolbarImage

/**
 * The state is captured once at construction, and every invocation draws from that same state.
 */
internal class ToolbarImageContent(
    private val uiState: EventUiState
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, key1: Int) {
        // Nothing changed since the last composition: skip this group.
        if ((key1 and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace start and end markers are sent only while a trace is running, so nothing is
            // spent on tracing otherwise.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1615812313,
                    key1,
                    -1,
                    "co.pridalor.android.features.createinvite.InviteFragment.collectUIState.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InviteFragment.kt:386)"
                )
            }
            // The image comes from the captured state's metadata at a fixed aspect ratio of 1.78.
            EventToolbarImage(
                imageMetadata = uiState.image,
                aspectRatio = 1.78f,
                composer = composer,
                i = 0x30
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
