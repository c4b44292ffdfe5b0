/*
 * Lays out an icon slot and a message slot side by side on a flat, square-cornered background,
 * with both slots drawn in one content color. The overload that takes an IRLColor only chooses two
 * colors from that palette and passes everything else on unchanged. The overload that takes
 * explicit colors does all the layout, so callers can use either a palette or their own colors.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import app.theme.AppTheme

import co.pridalor.ui.compose.theme.IRLColor

/**
 * In dark theme the banner puts tertiary content on an onBackground fill; otherwise it puts error
 * content on a secondary fill.
 */
@Composable
fun IRLBanner(
    modifier: Modifier = Modifier,
    color: IRLColor,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(AppTheme.dimens.spacing),
    contentPadding: PaddingValues = PaddingValues(AppTheme.dimens.padding),
    icon: @Composable () -> Unit,
    message: @Composable () -> Unit,
) {
    // Background and content colors follow the system dark theme setting.
    IRLBanner(
        modifier = modifier,
        backgroundColor = if (isSystemInDarkTheme()) color.onBackground else color.secondary,
        contentColor = if (isSystemInDarkTheme()) color.tertiary else color.error,
        horizontalArrangement = horizontalArrangement,
        contentPadding = contentPadding,
        icon = icon,
        message = message
    )
}
/**
 * If no contentColor is given, contentColorFor supplies the matching Material "on" color for a
 * theme color, or else the surrounding LocalContentColor.
 */
@Composable
fun IRLBanner(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color = contentColorFor(backgroundColor),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(AppTheme.dimens.spacing),
    contentPadding: PaddingValues = PaddingValues(AppTheme.dimens.padding),
    icon: @Composable () -> Unit,
    message: @Composable () -> Unit,
) {
    // The background comes before the padding, so the padding area is filled with the background
    // color; in the reverse order the padding would stay uncolored.
    Row(
        modifier = modifier
            .background(backgroundColor, RectangleShape)
            .padding(contentPadding),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The provider makes contentColor the default Icon tint and Text color in each slot, so
        // callers need not pass a color; the override applies only inside the slot.
        CompositionLocalProvider(LocalContentColor provides contentColor, content = icon)
        CompositionLocalProvider(LocalContentColor provides contentColor, content = message)
    }
}
