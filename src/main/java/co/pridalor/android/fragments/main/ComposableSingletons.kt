/*
 * Builds two composable lambdas once, from the shared AddIconContent and EmptyContent instances,
 * each under the same key that its content passes when a trace starts.
 */
package co.pridalor.android.fragments.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt

object `ComposableSingletons$MainContentKt` {
    var `lambda-1`: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        836077206, false, AddIconContent.instance
    ) as Function2<Composer, Int, Unit>

    var `lambda-2`: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        732088352, false, EmptyContent.instance
    ) as Function2<Composer, Int, Unit>
}
