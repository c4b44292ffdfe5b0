/*
 * Reusable composable lambdas for the group chat permissions sheet. They are kept in one object so
 * each lambda is created once and shared by every use. The slots are an empty one, a single-line
 * title and an inset divider, and the last two run in a LazyItemScope as list items.
 */
package co.pridalor.android.permission.ui.permissionsheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.android.permission.R
import co.pridalor.ui.compose.components.AppDivider
import co.pridalor.ui.compose.theme.BrandColors
import app.theme.AppTheme
import app.theme.headlineCalloutSemiBold
import app.theme.textColorPrimary

internal object ComposableSingletons {
  /**
   * Draws nothing, for slots that must be filled but should show no content.
   */
  val emptySlot: @Composable () -> Unit = {}

  /**
   * The title is limited to one line and padded on all sides by the theme's content padding.
   */
  val titleSlot: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.title_group_chat_permissions),
      modifier = Modifier.padding(
        all = AppTheme.dimens.contentPadding
      ),
      color = AppTheme.colors.textColorPrimary,
      maxLines = 1,
      style = AppTheme.typography.headlineCalloutSemiBold
    )
  }

  /**
   * The divider is inset only horizontally, so it spans the padded content width.
   */
  val dividerSlot: @Composable LazyItemScope.() -> Unit = {
    AppDivider(
      modifier = Modifier.padding(
        horizontal = AppTheme.dimens.contentPadding
      ),
      color = BrandColors.comet.dividerColor,
      thickness = 1.dp
    )
  }
}
