package co.pridalor.ui.compose.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import co.pridalor.ui.compose.theme.IRLColors
import app.theme.AppTheme
import app.theme.body
import androidx.compose.foundation.layout.RowScope
import resources.R

// Cached composable lambdas; each body is skipped when its arguments are unchanged and the composer allows skipping.
@Suppress("ktlint")
internal object ComposableSingletonsEmptyContentKt {
  /**
   * The ignored RowScope receiver is why the mask is 0x51 rather than 0xb. changed = 16 gives 16 and
   * may skip. changed = 17 sets bit 0 and always runs the body.
   */
  @Suppress("PrivatePropertyName")
  val `lambda-1`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    -1356679668, false,
    @Composable
    @Suppress("FunctionName")
    { _: RowScope, composer: Composer, changed: Int ->
      if ((changed and 0x51) != 16 || !composer.skipping) {
        // TextStyle.copy takes colour as its first argument, so the body style is recoloured with
        // IRLColors.current.comet.
        Text(
          text = stringResource(R.string.empty_content_message),
          style = AppTheme.typography.body.copy(IRLColors.current.comet),
          textAlign = TextAlign.Center
        )
      } else {
        composer.skipToGroupEnd()
      }
    }) as Function3<RowScope, Composer, Int, Unit>

  @Suppress("PrivatePropertyName")
  val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    621652963, false,
    @Composable
    @Suppress("FunctionName")
    { composer: Composer, changed: Int ->
      if ((changed and 0xb) != 2 || !composer.skipping) {
        // EmptyContact gets a click callback that does nothing.
        EmptyContact { }
      } else {
        composer.skipToGroupEnd()
      }
    }) as Function2<Composer, Int, Unit>

  @Suppress("PrivatePropertyName")
  val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1331497830, false,
    @Composable
    @Suppress("FunctionName")
    { composer: Composer, changed: Int ->
      if ((changed and 0xb) != 2 || !composer.skipping) {
        // Called with no arguments, so any content comes from EmptySuggested's own defaults.
        EmptySuggested()
      } else {
        composer.skipToGroupEnd()
      }
    }) as Function2<Composer, Int, Unit>
}
