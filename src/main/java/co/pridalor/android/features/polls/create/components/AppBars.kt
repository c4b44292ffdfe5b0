/*
 * Renders the bottom bar of the poll creation screen: a surface holding an optional hint that
 * explains why the poll cannot be sent yet, above a full-width send button. The hint text is
 * chosen from the two validity flags and animates in and out as it appears or disappears. The
 * button is enabled only when canSubmit is true and nothing is loading, and during loading a
 * spinner is drawn centered over it.
 */
package co.pridalor.android.features.polls.create.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import app.theme.AppTheme
import app.theme.textColorPrimary
import app.theme.windowBackground
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLButtonWithText

/**
 * Default elevation is the top app bar elevation in the day theme and zero otherwise; in the night
 * theme a divider marks the top edge instead.
 */
@Composable
fun PollSubmissionBottomBar(
  modifier: Modifier = Modifier,
  titleValid: Boolean,
  optionsValid: Boolean,
  isLoading: Boolean,
  canSubmit: Boolean,
  elevation: Dp = if (AppTheme.isDay) androidx.compose.material.AppBarDefaults.TopAppBarElevation else 0.dp,
  onClick: () -> Unit
) {
  Surface(
    modifier = modifier,
    color = AppTheme.colors.windowBackground,
    elevation = elevation
  ) {
    Column {
      if (AppTheme.isNight) {
        Divider()
      }
      Column(
        modifier = Modifier.padding(AppTheme.dimens.padding),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // Empty when both the title and the options are valid
        val canSubmitText = when {
          // The title is checked first, so when both the title and the options are invalid only
          // the title hint is shown.
          !titleValid -> stringResource(R.string.poll_title_requirement_hint)
          !optionsValid -> stringResource(R.string.poll_option_count_requirement_hint)
          else -> ""
        }

        // The transition keys on whether a hint exists, not on the text, so switching from the
        // title hint to the options hint swaps the text without animating.
        AnimatedContent(
          targetState = canSubmitText.isNotEmpty()
        ) { status ->
          if (status) {
            Text(
              text = canSubmitText,
              color = AppTheme.colors.textColorPrimary.copy(alpha = AppTheme.dimens.alpha),
              style = AppTheme.typography.caption
            )
            // This spacer separates the hint from the button and leaves together with the hint.
            Spacer(modifier = Modifier.padding(AppTheme.dimens.padding))
          }
        }

        Box(
          modifier = Modifier.fillMaxWidth()
        ) {
          val contentModifier = Modifier
            .fillMaxWidth()
            .align(Alignment.Center)
          // The validity flags only pick the hint; enabling depends on canSubmit and isLoading
          // alone.
          IRLButtonWithText(
            modifier = contentModifier,
            enabled = canSubmit && !isLoading,
            text = stringResource(R.string.send_poll),
            onClick = onClick
          )

          // The spinner shares the Box with the button and is centered over it while the button is
          // disabled.
          if (isLoading) {
            CircularProgressIndicator(
              modifier = Modifier.align(Alignment.Center)
            )
          }
        }
      }
    }
  }
}
