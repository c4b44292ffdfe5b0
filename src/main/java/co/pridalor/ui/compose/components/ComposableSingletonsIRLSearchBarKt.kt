/*
 * Holds one shared composable lambda that draws the ic_search drawable tinted with the current
 * iconTint. It skips when its changed flags and the composer allow.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import co.pridalor.ui.compose.theme.IRLColors
import resources.R

// Cached composable lambdas; each body is skipped when its arguments are unchanged and the composer allows skipping.
@Suppress("ktlint")
internal object ComposableSingletonsIRLSearchBarKt {
  /**
   * changed = 2 may skip, while changed = 3 sets bit 0 and always draws.
   */
  @Suppress("PrivatePropertyName")
  val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1186883646, false,
    @Composable
    @Suppress("FunctionName")
    { composer: Composer, changed: Int ->
      if ((changed and 0xb) != 2 || !composer.skipping) {
        // With a null contentDescription, accessibility services treat the image as decorative and
        // announce nothing for it.
        Image(
          painter = painterResource(R.drawable.ic_search),
          contentDescription = null,
          colorFilter = ColorFilter.tint(IRLColors.current.iconTint)
        )
      } else {
        composer.skipToGroupEnd()
      }
    }) as Function2<Composer, Int, Unit>
}
