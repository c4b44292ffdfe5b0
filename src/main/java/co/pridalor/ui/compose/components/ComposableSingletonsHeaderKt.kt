/*
 * Holds one shared composable lambda whose RowScope receiver is ignored, so it can fill a Row
 * slot. Unless its changed flags and the composer allow a skip, it draws the header_action string
 * as text.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.theme.bodyMedium
import resources.R

// Cached composable lambdas; each body is skipped when its arguments are unchanged and the composer allows skipping.
@Suppress("ktlint")
internal object ComposableSingletonsHeaderKt {
  /**
   * Mask 0x51 keeps bits 0, 4 and 6. changed = 16 gives 16 and may skip, while changed = 80 gives
   * 80 and composes.
   */
  @Suppress("PrivatePropertyName")
  val `lambda-1`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    -784504994, false,
    @Composable
    @Suppress("FunctionName")
    { _: RowScope, composer: Composer, changed: Int ->
      if ((changed and 0x51) != 16 || !composer.skipping) {
        // Padding, style and color all come from AppTheme, so a theme change restyles this text.
        Text(
          text = stringResource(R.string.header_action),
          modifier = Modifier.padding(horizontal = AppTheme.dimens.buttonPadding),
          style = AppTheme.typography.bodyMedium,
          color = AppTheme.colors.gray30
        )
      } else {
        composer.skipToGroupEnd()
      }
    }) as Function3<RowScope, Composer, Int, Unit>
}
