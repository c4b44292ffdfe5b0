/*
 * Shows a centred error panel: an image with title and subtitle on top, and below it a text button
 * made of a tinted icon and a label that calls onClick. Every parameter has a default, and the
 * default texts are read with stringResource. This works because Compose evaluates a composable's
 * default arguments in composable scope. The two images come from separate parameters: iconSpec
 * feeds the header, and iconRes is the button's small icon.
 */
package com.pridalor.ui.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import co.pridalor.ui.compose.components.ImageTitleSubtitle
import co.pridalor.ui.compose.theme.IRLColors
import images.ImageSource
import resources.R
import app.theme.AppTheme
import app.theme.bodySmall

@Composable
fun DefaultError(modifier: Modifier = Modifier,
                 onClick: () -> Unit = {},
                 text: String = stringResource(R.string.err_default_message),
                 @DrawableRes iconRes: Int = R.drawable.ic_error_button,
                 iconSpec: ImageSource = ImageSource.Resource.PainterResource(R.drawable.lottie_arrow_down),
                 titleText: AnnotatedString = AnnotatedString(stringResource(R.string.trade_error_title)),
                 subtitleText: AnnotatedString = AnnotatedString(stringResource(R.string.trade_error_description)),
                 titleColor: Color = IRLColors.comet.primary,
                 subtitleColor: Color = IRLColors.comet.secondary,
                 textColor: Color = IRLColors.ocean.secondary,
                 iconTint: Color = IRLColors.ocean.secondary) {

    Box(modifier = modifier) {
        // The column is centred inside the Box, but the Box gets its size only from the caller's
        // modifier. Without a size or fill modifier, the Box wraps the column and no centring is
        // visible.
        Column(modifier = Modifier.align(Alignment.Center)) {
            ImageTitleSubtitle(image = iconSpec,
                               title = titleText,
                               subtitle = subtitleText,
                               titleColor = titleColor,
                               subtitleColor = subtitleColor)
            // Centring the button horizontally in the column places it under the header even when
            // the header is wider than the button.
            TextButton(onClick = onClick,
                       modifier = Modifier.align(Alignment.CenterHorizontally),
                       contentPadding = PaddingValues(AppTheme.dimens.buttonPadding)) {
                // The content description is null, so the label next to the icon gives the button
                // its meaning. The tint filter replaces the drawable's own colours with iconTint.
                Image(painter = painterResource(iconRes), contentDescription = null, colorFilter = ColorFilter.tint(iconTint))
                // A TextButton lays out its content in a row, so this start padding is the gap
                // between the icon and the label.
                Text(text = text, modifier = Modifier.padding(start = AppTheme.dimens.smallSpacing), color = textColor, style = AppTheme.typography.bodySmall)
            }
        }
    }
}
