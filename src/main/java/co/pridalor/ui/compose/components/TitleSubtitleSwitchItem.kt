/*
 * Renders a settings-style row with optional caller-supplied leading content, a one-line
 * ellipsized title, an optional subtitle that animates in and out, and an optional trailing
 * switch. The text column is weighted to take whatever width the leading content and switch leave,
 * so long titles truncate instead of pushing the switch aside. Checked state is not held here: the
 * caller passes checked and receives toggles through onCheckedChange.
 */
package co.pridalor.ui.compose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import co.pridalor.ui.compose.theme.IRLColors
import app.theme.AppTheme
import app.theme.bodyRegular
import app.theme.captionRegular

@Composable
fun TitleSubtitleSwitchItem(
  modifier: Modifier = Modifier,
  checked: Boolean,
  title: AnnotatedString,
  enabled: Boolean = true,
  subtitle: AnnotatedString? = null,
  titleColor: Color = IRLColors.comet.primary,
  titleStyle: TextStyle = AppTheme.typography.bodyRegular,
  subtitleColor: Color = IRLColors.comet.secondary,
  switchEnabled: Boolean = true,
  showSwitch: Boolean = true,
  content: (@Composable RowScope.() -> Unit) = { },
  onCheckedChange: ((Boolean) -> Unit) = {},
) = Row(
  modifier = modifier
    .padding(bottom = AppTheme.dimens.itemSpacing),
  horizontalArrangement = Arrangement.Start,
  verticalAlignment = Alignment.Top,
) {
  // content runs in RowScope ahead of the column, so whatever it emits sits at the leading edge;
  // the empty default adds nothing.
  content()
  // Both this column and the row add itemSpacing as bottom padding, so the space under the item is
  // twice that value.
  Column(
    modifier = Modifier.weight(1f).fillMaxWidth().padding(bottom = AppTheme.dimens.itemSpacing),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,

    ) {
    Text(
      text = title,
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          start = AppTheme.dimens.contentPadding,
          top = AppTheme.dimens.contentPadding,
          bottom = AppTheme.dimens.itemSpacing,
        ),
      color = titleColor,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = titleStyle,
    )
    AnimatedVisibility(
      visible = subtitle != null
    ) {
      // The compiler cannot infer non-null from visible, so this check is what lets subtitle be
      // passed as a non-null AnnotatedString.
      if (subtitle != null) {
        Text(
          text = subtitle,
          modifier = Modifier
            .fillMaxWidth()
            .padding(
              start = AppTheme.dimens.contentPadding,
              bottom = AppTheme.dimens.itemSpacing,
            ),
          color = subtitleColor,
          overflow = TextOverflow.Ellipsis,
          style = AppTheme.typography.captionRegular,
        )
      }
    }
  }

  // When showSwitch is false, no switch is composed and it takes no space, unlike switchEnabled =
  // false.
  if (showSwitch) {
    // A disabled switch keeps its space but is fully transparent
    val switchAlpha = if (switchEnabled) 1f else 0f
    // Disabled if either flag is false: enabled = false leaves a visible but inert switch, while
    // switchEnabled = false also hides it.
    IRLSwitch(
      modifier = Modifier
        .padding(horizontal = AppTheme.dimens.itemSpacing)
        .padding(top = AppTheme.dimens.switchTopPadding)
        .alpha(switchAlpha),
      checked = checked,
      onCheckedChange = onCheckedChange,
      enabled = enabled && switchEnabled,
      colors = SwitchDefaults.colors(
        checkedThumbColor = Color.White,
        checkedTrackColor = IRLColors.accent.main,
        checkedTrackAlpha = ContentAlpha.medium,
        uncheckedThumbColor = Color.White,
        uncheckedTrackColor = IRLColors.comet.tertiary,
        uncheckedTrackAlpha = ContentAlpha.medium,
      )
    )
  }
}
