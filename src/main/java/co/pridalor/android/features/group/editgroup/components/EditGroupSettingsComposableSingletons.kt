/*
 * Provides the "settings" section heading as a lazy list item lambda, styled with the app theme's
 * primary text colour and semibold callout typography.
 */
package co.pridalor.android.features.group.editgroup.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R
import app.theme.AppTheme
import app.theme.headlineCalloutSemiBold
import app.theme.textColorPrimary

object EditGroupSettingsComposableSingletons {
    /**
     * The heading is cut to one line and padded by contentPadding on all four sides.
     */
    val settingsTitleSlot: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(AppTheme.dimens.contentPadding),
            text = stringResource(id = R.string.settings),
            color = AppTheme.colors.textColorPrimary,
            maxLines = 1,
            style = AppTheme.typography.headlineCalloutSemiBold,
        )
    }
}
