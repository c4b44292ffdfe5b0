/*
 * Shows an icon next to one line of text on a rounded background, drawing both in the palette's
 * error color over its secondary color. Unlike IRLBanner, it has no dark-theme switch and sets the
 * colors directly on each child rather than through LocalContentColor. The row itself has no
 * padding, so all spacing comes from the children's own padding.
 */
package co.pridalor.ui.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle

import app.theme.AppTheme
import app.theme.body

import co.pridalor.ui.compose.theme.IRLColor
import co.pridalor.ui.compose.theme.IRLColors

/**
 * painterResource loads iconRes, which must be a drawable resource id; a null contentDescription
 * hides the icon from accessibility services.
 */
@Composable
internal fun IRLInfoBanner(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    text: String,
    contentDescription: String? = null,
    color: IRLColor = IRLColors.instance,
    textStyle: TextStyle = AppTheme.typography.body,
) {
    // The corner radius reuses the spacing dimension, and the fill covers only the children plus
    // their padding.
    Row(
        modifier=modifier
            .background(color.secondary, RoundedCornerShape(CornerSize(AppTheme.dimens.spacing))),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no end padding, so the gap between icon and text is the text's start
        // padding alone.
        Icon(
            painterResource(
                id = iconRes
            ),
            contentDescription = contentDescription,
            modifier = Modifier.padding(
                start = AppTheme.dimens.padding,
                top = AppTheme.dimens.padding,
                bottom = AppTheme.dimens.padding,
            ),
            tint = color.error,
        )
        // The explicit color takes precedence over any color in textStyle, and the smaller
        // vertical spacing lets the icon set the row height.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = AppTheme.dimens.padding,
                end = AppTheme.dimens.spacing,
                top = AppTheme.dimens.spacing,
                bottom = AppTheme.dimens.spacing,
            ),
            style = textStyle,
            color = color.error,
        )
    }
}
