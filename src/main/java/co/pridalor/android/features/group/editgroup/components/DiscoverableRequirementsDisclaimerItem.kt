/*
 * Draws a rounded, tinted notice box with an info icon and the groups discoverability requirements
 * text side by side, with both parts tinted the same foreground colour. The caller's modifier
 * comes first, then horizontal padding, then the background, so the outer padding stays outside
 * the coloured shape.
 */
package co.pridalor.android.features.group.editgroup.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R
import co.pridalor.ui.compose.theme.IRLColors
import app.theme.AppTheme

@Composable
fun DiscoverableRequirementsDisclaimerItem(
    modifier: Modifier = Modifier
) {
    // Because padding is applied before background, the horizontal inset is outside the coloured
    // rounded box; swapping them would paint the colour into the margin.
    Row(
        modifier = modifier
            .padding(horizontal = AppTheme.dimens.paddingM)
            .background(
                color = IRLColors.capri.background,
                shape = RoundedCornerShape(AppTheme.dimens.cornerRadius)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no end padding; the gap between icon and text comes only from the text's
        // start padding.
        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = stringResource(R.string.gph_info),
            tint = IRLColors.comet.primary,
            modifier = Modifier.padding(
                start = AppTheme.dimens.paddingM,
                top = AppTheme.dimens.paddingM,
                bottom = AppTheme.dimens.paddingM
            )
        )
        // The text carries the end inset itself, so the box's right edge spacing depends on this
        // paddingM.
        Text(
            text = stringResource(R.string.explore_requirements_disclaimer_groups),
            modifier = Modifier
                .padding(
                    start = AppTheme.dimens.buttonPadding,
                    top = AppTheme.dimens.buttonPadding,
                    bottom = AppTheme.dimens.buttonPadding,
                    end = AppTheme.dimens.paddingM,
                ),
            style = AppTheme.typography.subtitle2,
            color = IRLColors.comet.primary
        )
    }
}
