package co.pridalor.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas; each body is skipped when its arguments are unchanged and the composer allows skipping.
@Suppress("ktlint")
internal object ComposableSingletonsIRLTopBarKt {
  /**
   * Emits nothing when run. With changed = 2 and a skipping composer, it jumps straight to the
   * group end.
   */
  @Suppress("PrivatePropertyName")
  val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    412890669, false,
    @Composable
    @Suppress("FunctionName")
    { composer: Composer, changed: Int ->
      if ((changed and 0xb) != 2 || !composer.skipping) {
      } else {
        composer.skipToGroupEnd()
      }
    }) as Function2<Composer, Int, Unit>
}
