package co.pridalor.android.features.group.creategroup.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import apptheme.caption
import co.pridalor.android.R
import app.theme.pillBackground
import app.theme.textColorPrimary

/**
 * Holds the shared composable lambdas of the group creation components.
 */
public object ComposableSingletons {

  /**
   * Composable singletons used in `CreateGroup.kt`.
   */
  public object CreateGroupKt {

    /**
     * List item content showing the disclaimer for a private group.
     */
    internal val contentLambda: @Composable LazyItemScope.() -> Unit = {
      Text(
        text = stringResource(id = R.string.private_group_disclaimer),
        modifier = Modifier
          .padding(bottom = AppTheme.dimens.spacingSmall)
          .background(AppTheme.colors.pillBackground)
          .padding(AppTheme.dimens.spacingSmall),
        color = AppTheme.colors.textColorPrimary,
        style = AppTheme.typography.caption(),
      )
    }
  }

  /**
   * Composable singletons used in `SelectedMemberRow.kt`.
   */
  public object SelectedMemberRowKt {

    /**
     * Content showing the `Close` icon that removes a member.
     */
    internal val contentLambda: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(id = R.string.remove),
      )
    }
  }
}
