/*
 * Holds two reusable RowScope composable lambdas that both show the refresh string in the ocean
 * primary colour. They differ only in padding direction, typography and text alignment. Both are
 * object vals, so each lambda is created once and can be passed as row content.
 */
package com.pridalor.ui.widget.components.explore

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import co.pridalor.ui.compose.theme.IRLColors
import commonresources.R_strings
import app.theme.AppTheme
import app.theme.bodySemiBold
import app.theme.headlineCalloutSemiBold

internal object ExploreSectionItemSingletons {

    /**
     * First variant: horizontal spacingMedium padding, body semibold style, default text
     * alignment.
     */
    val exploreSectionItemLambda1: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(
                horizontal = AppTheme.dimens.spacingMedium,
            ),
            text = stringResource(id = R_strings.refresh),
            style = AppTheme.typography.bodySemiBold(),
            color = IRLColors.ocean.primary
        )
    }

    /**
     * Second variant: vertical spacingSmall padding, callout headline semibold style and centred
     * text. The centring only shows when the Text is wider than the string it draws.
     */
    val exploreSectionItemLambda2: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(
                vertical = AppTheme.dimens.spacingSmall,
            ),
            text = stringResource(id = R_strings.refresh),
            style = AppTheme.typography.headlineCalloutSemiBold(),
            color = IRLColors.ocean.primary,
            textAlign = TextAlign.Center
        )
    }
}
