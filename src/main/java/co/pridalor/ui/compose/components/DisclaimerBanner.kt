/*
 * Draws a banner row with a blue background, a blue info icon and blue body text beside it.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.theme.IRLColors
import app.theme.AppTheme
import app.theme.bodyText
import resources.R

/**
 * Banner with an info icon followed by the given disclaimer text.
 */
@Composable
fun DisclaimerBanner(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The background is chained after the caller's modifier, so any padding the caller passes lies
    // outside the painted area.
    Row(
        modifier = modifier.background(IRLColors.accent.BLUE_BACKGROUND),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null content description makes accessibility services skip the icon; only a start
        // inset separates it from the banner edge.
        Icon(
            painter = painterResource(R.drawable.ic_disclaimer_info),
            contentDescription = null,
            modifier = Modifier.padding(start = AppTheme.dimens.screenHorizontal),
            tint = IRLColors.accent.BLUE,
        )
        // The Row has no padding, so this text padding sets the banner's height (10 dp top and
        // bottom), the 16 dp end inset and the 10 dp gap after the icon.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = 10.dp,
                top = 10.dp,
                end = 16.dp,
                bottom = 10.dp,
            ),
            style = AppTheme.typography.bodyText,
            color = IRLColors.accent.BLUE,
        )
    }
}
