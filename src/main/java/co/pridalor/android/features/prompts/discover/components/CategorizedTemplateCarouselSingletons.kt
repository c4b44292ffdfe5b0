/*
 * Holds a single composable lambda that shows the localized "see all" string in the theme's
 * primary color, written as RowScope content so it can fill a button.
 */
package co.pridalor.android.features.prompts.discover.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import co.pridalor.android.R

internal object CategorizedTemplateCarouselSingletons {
  // "See all" label shown inside the carousel's TextButton
  val lambda1: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.see_all),
      color = AppTheme.colors.primary,
    )
  }
}
