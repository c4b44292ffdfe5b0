/*
 * Holds two shared composable lambdas that take no receiver and whose bodies emit nothing. Their
 * only work is the check that either runs the empty body or calls skipToGroupEnd.
 */
package co.pridalor.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas; each body is skipped when its arguments are unchanged and the composer allows skipping.
@Suppress("ktlint")
internal object ComposableSingletonsNetworkImageKt {
  /**
   * With mask 0xb, changed = 10 gives 10 rather than 2, so the body runs even when the composer
   * could skip.
   */
  @Suppress("PrivatePropertyName")
  val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1307034671, false,
    @Composable
    @Suppress("FunctionName")
    { composer: Composer, changed: Int ->
      if ((changed and 0xb) != 2 || !composer.skipping) {
      } else {
        composer.skipToGroupEnd()
      }
    }) as Function2<Composer, Int, Unit>

  @Suppress("PrivatePropertyName")
  val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1781509107, false,
    @Composable
    @Suppress("FunctionName")
    { composer: Composer, changed: Int ->
      if ((changed and 0xb) != 2 || !composer.skipping) {
      } else {
        composer.skipToGroupEnd()
      }
    }) as Function2<Composer, Int, Unit>
}
