package co.pridalor.android.features.polls.responses

import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import co.pridalor.android.R
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloseKt

/**
 * Holds the lambda passed to ComposableLambdaKt.c so it is created once, not on every composition.
 */
internal object ComposableSingletons {
    internal object ResponseListKt {
        // Icon content labelled with the close content description
        val closeIconLambda: Function2<Composer, Int, Unit> =
            ComposableLambdaKt.composableLambdaInstance(-212147374, false) { composer: Composer, changed: Int ->
                if (changed and 0xB == 2 && composer.j()) {
                    // When the changed bits masked with 0xB equal 2 and composer.j() holds, only
                    // composer.skipToGroupEnd() runs and no icon is emitted.
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.O()) {
                        // The key here repeats the one given to ComposableLambdaKt.c above.
                        ComposerKt.traceEventStart(
                            -212147374,
                            changed,
                            -1,
                            "co.pridalor.android.features.polls.responses.ComposableSingletons\$ResponseListKt.lambda-1.<anonymous> (ResponseList.kt:65)"
                        )
                    }
                    IconKt.b(
                        CloseKt.a(Icons.INSTANCE.a()),
                        StringResources_androidKt.stringResource(R.string.cd_close, composer, 0),
                        null, 0L, composer, 0, 12
                    )
                    // Uses the same ComposerKt.O() check as the call that opens the trace.
                    if (ComposerKt.O()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
    }
}
