/*
 * Renders a non-blocking informational banner: a full-width block tinted from one IRLColor,
 * holding an icon, a title and a message above a row of two action buttons. The first overload
 * turns a Painter and label/callback pairs into slot lambdas built from the three RowScope
 * helpers, then delegates to the slot overload. The slot overload picks shades by system theme and
 * arranges the layout. Each slot is handed the banner's IRLColor so its parts can match the
 * banner's shades.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.theme.IRLColor
import app.theme.AppTheme
import app.theme.bodySmall
import app.theme.border

/**
 * Each lambda ignores the IRLColor passed to it and uses the captured color instead, which is the
 * same value the slot overload passes back.
 */
@Composable
fun NonBlockingInformational(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(AppTheme.dimens.contentPadding),
    color: IRLColor,
    icon: Painter,
    title: String,
    message: String,
    negativeLabel: String,
    negativeOnClick: () -> Unit,
    positiveLabel: String,
    positiveOnClick: () -> Unit,
) {
    NonBlockingInformational(
        modifier = modifier,
        contentPadding = contentPadding,
        color = color,
        icon = {
            InformationalIcon(
                color = color,
                icon = icon
            )
        },
        title = title,
        message = message,
        negativeAction = {
            InformationalNegativeAction(color, negativeLabel, negativeOnClick)
        },
        positiveAction = {
            InformationalPositiveAction(color, positiveLabel, positiveOnClick)
        }
    )
}

/**
 * The caller's modifier is applied before fillMaxWidth, background and padding, so any outer
 * padding the caller adds sits outside the tinted area, while contentPadding sits inside it.
 */
@Composable
fun NonBlockingInformational(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(AppTheme.dimens.contentPadding),
    color: IRLColor,
    icon: @Composable RowScope.(IRLColor) -> Unit,
    title: String,
    message: String,
    negativeAction: @Composable RowScope.(IRLColor) -> Unit,
    positiveAction: @Composable RowScope.(IRLColor) -> Unit,
) {
    // Background and title swap their shades between light and dark theme
    val backgroundColor = if (isSystemInDarkTheme()) color.dark else color.light
    val titleTextColor = if (isSystemInDarkTheme()) color.light else color.dark
    // The message uses the surface shades rather than light or dark: surfaceDark in dark theme and
    // surface otherwise.
    val messageTextColor = if (isSystemInDarkTheme()) color.surfaceDark else color.surface

    // The content row and the action row are separated by contentPadding, the same dimension the
    // default inner padding uses.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.contentPadding)
    ) {

        // Top alignment keeps the icon level with the title when the message wraps onto several
        // lines.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
            verticalAlignment = Alignment.Top
        ) {
            icon(color)
            // weight(1f) gives the text column all the width left after the icon and spacing, so
            // long text wraps instead of pushing the icon out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = titleTextColor
                )
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth(),
                    color = messageTextColor,
                    style = AppTheme.typography.bodySmall
                )
            }
        }

        // The stock actions each take weight(1f), so two of them split the row equally; custom
        // slots without a weight keep their own width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            negativeAction(color)
            positiveAction(color)
        }
    }
}

/**
 * contentDescription is null, so screen readers treat the icon as decorative. Because padding
 * comes after the background, the 12.dp is drawn inside the circle, which widens it around the
 * painter.
 */
@Composable
fun RowScope.InformationalIcon(color: IRLColor, icon: Painter) {
    val backgroundColor = (if (isSystemInDarkTheme()) color.dark else color.light)
    Image(
        painter = icon,
        contentDescription = null,
        modifier = Modifier
            .background(
                color = Color.White.compositeOver(backgroundColor),
                shape = CircleShape
            )
            .padding(12.dp),
        colorFilter = ColorFilter.tint(color.onPrimary)
    )
}

/**
 * Declared on RowScope because weight only exists inside a Row. The button is outlined with the
 * theme border colour, with onPrimary text on the surface shade.
 */
@Composable
fun RowScope.InformationalNegativeAction(
    color: IRLColor,
    text: String,
    onClick: () -> Unit
) {
    IRLOutlineButtonWithText(
        modifier = Modifier.weight(1f),
        borderColor = AppTheme.colors.border,
        textColor = color.onPrimary,
        onClick = onClick,
        text = text,
        backgroundColor = color.surface
    )
}

/**
 * A filled button that reverses the negative action's pairing: an onPrimary fill with white
 * content.
 */
@Composable
fun RowScope.InformationalPositiveAction(
    color: IRLColor,
    text: String,
    onClick: () -> Unit
) {
    IRLButtonWithText(
        modifier = Modifier.weight(1f),
        backgroundColor = color.onPrimary,
        contentColor = Color.White,
        onClick = onClick,
        text = text,
    )
}
