/*
 * Shows a bottom bar with a full-width continue button, a hint above it while a requirement is
 * unmet, and a spinner over the button while loading. Its elevation depends on the day theme, and
 * in the night theme a divider is drawn at its top edge. The caller owns all state and receives
 * clicks through onClick.
 */
package co.pridalor.android.features.prompts.create.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.theme.IRLColors
import app.theme.AppTheme
import app.theme.windowBackground
import androidx.compose.material.AppBarDefaults

@Composable
fun BottomBar(
  modifier: Modifier = Modifier,
  tonalElevation: Dp = when (AppTheme.isDay) {
    true -> AppBarDefaults.TopAppBarElevation
    else -> 0.dp
  },
  requirementMet: Boolean,
  isLoading: Boolean,
  isEnabled: Boolean,
  onClick: () -> Unit
) {

  val background = AppTheme.colors.windowBackground

  Surface(
    modifier = modifier,
    color = background,
    elevation = tonalElevation,
    content = {
      Column {
        if (AppTheme.isNight) {
          Divider()
        }

        Column(
          modifier = Modifier.padding(AppTheme.dimens.padding),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // The hint text stays empty while requirementMet is true, so the visibility check below
          // depends on that flag alone.
          var message = ""
          if (!requirementMet) {
            message = stringResource(R.string.prompt_title_requirement_hint)
          }

          // Keyed on a Boolean, so the hint animates in or out only when requirementMet flips.
          AnimatedContent(message.isNotEmpty()) {
            if (it) {
              Text(
                text = message,
                modifier = Modifier.padding(bottom = AppTheme.dimens.padding),
                style = AppTheme.typography.subtitle2,
                color = IRLColors.accent.primary
              )
            }
          }

          Box(
            modifier = Modifier.fillMaxWidth()
          ) {
            IRLButtonWithText(
              modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
              enabled = (isEnabled && !isLoading),
              onClick = onClick,
              text = stringResource(R.string.irl_continue)
            )

            // region loading

            if (isLoading)
              // Declared after the button inside the Box, so it draws on top of the button,
              // centered.
              CircularProgressIndicator(
                modifier = Modifier.align(alignment = Alignment.Center)
              )
          }

          // endregion

        }
      }
    }
  )
}
