/*
 * Holds three shared composable lambdas that are reused as single instances. Each one checks its
 * changed flags and the composer before it runs its body. The first two emit nothing when they
 * run. The third draws a Chip whose title and content description are both Pizza.
 */
package co.pridalor.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas; each body is skipped when its arguments are unchanged and the composer allows skipping.
@Suppress("ktlint")
internal object ComposableSingletonsChipKt {
  /**
   * With mask 0xb, changed = 2 gives 2 and may skip, while changed = 3 gives 3 and always runs.
   */
  @Suppress("PrivatePropertyName")
  val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1113480127, false,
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
    243804838, false,
    @Composable
    @Suppress("FunctionName")
    { composer: Composer, changed: Int ->
      if ((changed and 0xb) != 2 || !composer.skipping) {
      } else {
        composer.skipToGroupEnd()
      }
    }) as Function2<Composer, Int, Unit>

  @Suppress("PrivatePropertyName")
  val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1992416711, false,
    @Composable
    @Suppress("FunctionName")
    { composer: Composer, changed: Int ->
      if ((changed and 0xb) != 2 || !composer.skipping) {
        // Both strings are fixed literals rather than resources, so they stay the same in every
        // locale.
        Chip(
          title = "Pizza",
          contentDescription = "Pizza"
        )
      } else {
        composer.skipToGroupEnd()
      }
    }) as Function2<Composer, Int, Unit>
}
