package co.pridalor.ui.compose.components

import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import co.pridalor.ui.compose.theme.IRLColors
import androidx.compose.foundation.layout.BoxScope

// Cached composable lambdas; each body is skipped when its arguments are unchanged and the composer allows skipping.
@Suppress("ktlint")
internal object ComposableSingletonsIconKt {
  /**
   * The BoxScope receiver is ignored. Under the 0x51 mask, changed = 16 may skip, while 17 always
   * composes.
   */
  @Suppress("PrivatePropertyName")
  val `lambda-1`: Function3<BoxScope, Composer, Int, Unit> = composableLambdaInstance(
    -1991292731, false,
    @Composable
    @Suppress("FunctionName")
    { _: BoxScope, composer: Composer, changed: Int ->
      if ((changed and 0x51) != 16 || !composer.skipping) {
        // A Badge with no content, coloured by IRLColors.status.error.
        Badge(backgroundColor = IRLColors.status.error)
      } else {
        composer.skipToGroupEnd()
      }
    }) as Function3<BoxScope, Composer, Int, Unit>
}
