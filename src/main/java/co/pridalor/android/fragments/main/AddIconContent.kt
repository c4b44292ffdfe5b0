/*
 * Draws an "add" icon in a Compose tree: drawAddIcon loads the ic_add_white drawable and the add
 * string through the composer and hands them to the material Icon as painter and content
 * description. invoke forwards to drawAddIcon, so the shared instance fits wherever a (Composer,
 * Int) -> Unit is expected, as in ComposableSingletons.
 */
package co.pridalor.android.fragments.main

import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import co.pridalor.android.R
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt

internal class AddIconContent : Function2<Composer, Int, Unit> {
    fun drawAddIcon(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The key and label here match lambda-1 in ComposableSingletons, which wraps this
                // instance.
                ComposerKt.traceEventStart(
                    836077206,
                    changed,
                    -1,
                    "co.pridalor.android.fragments.main.ComposableSingletons\$MainContentKt.lambda-1.<anonymous> (MainContent.kt:116)"
                )
            }
            val painter = PainterResources_androidKt.painterResource(R.drawable.ic_add_white, composer, 0)
            IconKt.Icon(
                painter,
                StringResources_androidKt.stringResource(R.string.add, composer, 0),
                null as Modifier?,
                0L,
                composer,
                8,
                12
            )
            // Checked again so the trace end is only sent while tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        this.drawAddIcon(composer, changed)
    }

    companion object {
        /**
         * The one shared instance that ComposableSingletons wraps.
         */
        val instance: AddIconContent = AddIconContent()
    }
}
