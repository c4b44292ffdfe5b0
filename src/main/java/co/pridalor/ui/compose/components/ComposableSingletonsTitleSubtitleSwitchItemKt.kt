package co.pridalor.ui.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas; each body is skipped when its arguments are unchanged and the composer allows skipping.
@Suppress("ktlint")
internal object ComposableSingletonsTitleSubtitleSwitchItemKt {
  /**
   * The RowScope receiver is unused and the body emits nothing. Under the 0x51 mask, only a masked
   * value of 16 with a skipping composer skips.
   */
  @Suppress("PrivatePropertyName")
  val `lambda-1`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    2052252962, false,
    @Composable
    @Suppress("FunctionName")
    { _: RowScope, composer: Composer, changed: Int ->
      if ((changed and 0x51) != 16 || !composer.skipping) {
      } else {
        composer.skipToGroupEnd()
      }
    }) as Function3<RowScope, Composer, Int, Unit>
}
