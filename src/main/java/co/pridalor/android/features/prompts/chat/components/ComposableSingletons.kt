/*
 * Holds one reusable composable lambda that draws nothing. When inputs are unchanged it skips its
 * group; otherwise it runs an empty body, bracketed by trace events while tracing is active.
 */
package co.pridalor.android.features.prompts.chat.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object ComposableSingletons {
    // Composable lambda that emits nothing.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var composableLambda1: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -2138892603,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // When the changed flags report nothing new and the composer is skipping, the
                // group is skipped instead of being run again.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2138892603,
                        changed,
                        -1,
                        "co.pridalor.android.features.prompts.chat.components.ComposableSingletons\$PromptKt.lambda-1.<anonymous> (Prompt.kt:50)",
                    )
                }
                // Closes the trace section opened above, under the same tracing check.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as (Composer, Int) -> Unit

    /**
     * Reads the mutable field on each access, so a reassigned composableLambda1 is what callers
     * receive.
     */
    val lambda_1: (Composer, Int) -> Unit
        get() = composableLambda1
}
