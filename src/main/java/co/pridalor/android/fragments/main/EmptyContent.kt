/*
 * Composable content that draws nothing: drawEmpty either skips its group or only opens and closes
 * a trace event. invoke forwards to it, so the shared instance can fill a (Composer, Int) -> Unit
 * slot.
 */
package co.pridalor.android.fragments.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

internal class EmptyContent : Function2<Composer, Int, Unit> {
    fun drawEmpty(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    732088352,
                    changed,
                    -1,
                    "co.pridalor.android.fragments.main.ComposableSingletons\$MainContentKt.lambda-2.<anonymous> (MainContent.kt:218)"
                )
            }
            // Nothing is emitted between trace start and end, so running this adds no UI.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        this.drawEmpty(composer, changed)
    }

    companion object {
        /**
         * The one shared instance that lambda-2 wraps.
         */
        val instance: EmptyContent = EmptyContent()
    }
}
