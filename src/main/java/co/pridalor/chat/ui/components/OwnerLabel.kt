/*
 * Draws a one-line message header: the author's name, an optional role tag and a display time. The
 * name is the only weighted child. The Row measures the tag and the time first, and the name
 * shrinks into the width left over, ending in an ellipsis. The palette color is used both for the
 * name and for the tag background.
 */
package co.pridalor.chat.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.pridalor.chat.ui.components.role.UserRoleTagComposable
import co.pridalor.ui.compose.theme.IRLColor
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.core.domain.entity.UserRoleType
import app.theme.AppTheme
import app.theme.bodySmall
import app.theme.headlineCalloutSemiBold

@Composable
fun OwnerLabel(
  modifier: Modifier = Modifier,
  paletteColor: IRLColor,
  name: String,
  displayTime: String,
  onUserRoleTagClick: () -> Unit,
  type: UserRoleType? = null,
) {
  Row(
    modifier = modifier
      .padding(start = 4.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // weight(1f, false) gives the name at most the remaining width but does not force it to fill
    // that width. A short name stays short, so the tag and time follow right after it.
    Text(
      modifier = Modifier
        .padding(vertical = 4.dp)
        .weight(
          1f,
          false
        ),
      maxLines = 1,
      overflow = TextOverflow.Ellipsis,
      text = name,
      color = paletteColor.error,
      style = AppTheme.typography.headlineCalloutSemiBold,
    )
    // The tag only appears when a role type is given. Padding is applied before clickable, so the
    // 4dp gap is outside the clickable area.
    type?.let {
      UserRoleTagComposable(
        modifier = Modifier
          .padding(start = 4.dp)
          .clickable { onUserRoleTagClick() },
        backgroundColor = paletteColor,
        role = it
      )
    }
    // The time has no weight, so it is never truncated. It is set apart from the name or tag by
    // the theme's medium spacing.
    Text(
      modifier = Modifier
        .padding(start = AppTheme.dimens.medium),
      text = displayTime,
      color = IRLColors.palette.comet,
      style = AppTheme.typography.bodySmall
    )
  }
}
