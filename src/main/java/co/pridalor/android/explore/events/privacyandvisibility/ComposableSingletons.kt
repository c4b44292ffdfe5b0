/*
 * Defines a shared composable lambda that draws one info item for a lazy list: a row with a
 * rounded background in the theme colour, a tinted info icon and the privacy and visibility info
 * text.
 */
package co.pridalor.android.explore.events.privacyandvisibility

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.theme.ColorTheme
import app.theme.AppTheme
import app.theme.bodyRegular
import resources.R

/**
 * Padding comes before background in the Row modifier, so the padding acts as an outer margin and
 * the rounded background is drawn inside it, with a corner radius equal to that same padding.
 */
object `ComposableSingletons$PrivacyAndVisibilityScreenKt` {
    // Info row with an icon and a text, shown as a list item of the privacy and visibility screen
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .padding(AppTheme.dimens.secondaryContentPadding)
                .background(
                    color = ColorTheme.colors.backgroundColor,
                    shape = RoundedCornerShape(CornerSize(AppTheme.dimens.secondaryContentPadding))
                )
        ) {
            // A null contentDescription makes accessibility services skip the icon; the tint uses
            // the same primary text colour as the label.
            Image(
                modifier = Modifier.padding(
                    start = AppTheme.dimens.secondaryContentPadding,
                    top = AppTheme.dimens.secondaryContentPadding
                ),
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                colorFilter = ColorFilter.tint(ColorTheme.colors.textPrimary)
            )
            // Only the end padding follows the theme dimension; the start gap and the vertical
            // 14.dp are fixed, so changing the theme dimension moves only the right inset.
            Text(
                modifier = Modifier.padding(
                    start = 10.dp,
                    top = 14.dp,
                    end = AppTheme.dimens.secondaryContentPadding,
                    bottom = 14.dp
                ),
                text = stringResource(R.string.privacy_and_visibility_info),
                style = AppTheme.typography.bodyRegular,
                color = ColorTheme.colors.textPrimary
            )
        }
    }
}
