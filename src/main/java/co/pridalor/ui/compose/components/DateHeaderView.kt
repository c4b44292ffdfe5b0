/*
 * Renders a date as a heading, optionally preceded by a red-tinted icon, inside a padded column
 * with a 1 dp divider underneath.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.theme.IRLColors
import app.theme.AppTheme
import app.theme.heading1
import resources.R

/**
 * Date header: the date with an optional leading icon, followed by a divider.
 */
@Composable
fun DateHeaderView(
    date: String,
    showIcon: Boolean = false,
) {
    // Padding comes from theme dimensions: the screen's horizontal inset on both sides, plus
    // header-specific top and bottom spacing.
    Column(
        modifier = Modifier.padding(
            start = AppTheme.dimens.screenHorizontal,
            top = AppTheme.dimens.headerTop,
            end = AppTheme.dimens.screenHorizontal,
            bottom = AppTheme.dimens.headerBottom,
        ),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With the default showIcon = false, only the date text is shown in the row.
            if (showIcon) {
                // The icon's content description is a string resource, so screen readers announce
                // it; the iconGap end padding separates it from the date.
                Icon(
                    painter = painterResource(R.drawable.ic_date_header),
                    contentDescription = stringResource(R.string.date_header_exclamation_error),
                    modifier = Modifier.padding(end = AppTheme.dimens.iconGap),
                    tint = IRLColors.error.RED,
                )
            }
            Text(
                text = date,
                style = AppTheme.typography.heading1,
                color = IRLColors.neutral.COFFEE_BOOK_80,
            )
        }
        // The divider sits below the row and is inset by the column's horizontal padding.
        Divider(
            thickness = 1.dp,
            color = IRLColors.neutral.DIVIDER,
        )
    }
}
