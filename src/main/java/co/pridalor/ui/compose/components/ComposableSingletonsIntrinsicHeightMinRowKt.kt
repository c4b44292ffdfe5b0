package co.pridalor.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas; each body is skipped when its arguments are unchanged and the composer allows skipping.
@Suppress("ktlint")
internal object ComposableSingletonsIntrinsicHeightMinRowKt {
  /**
   * Emits nothing when run. With changed = 2 the masked value is 2, so a skipping composer jumps
   * to the group end.
   */
  @Suppress("PrivatePropertyName")
  val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    784418783, false,
    @Composable
    @Suppress("FunctionName")
    { composer: Composer, changed: Int ->
      if ((changed and 0xb) != 2 || !composer.skipping) {
      } else {
        composer.skipToGroupEnd()
      }
    }) as Function2<Composer, Int, Unit>
}
