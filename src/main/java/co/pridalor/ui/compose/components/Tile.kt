/*
 * Lays out a full-width row with a leading icon, a title with an optional subtitle, and a trailing
 * action on the theme's surface colour. The first overload takes plain strings and does all the
 * layout. The second takes string resource IDs, resolves them and hands everything to the first.
 * When no custom action is given, onClick is wired to the built-in button. When an action is
 * given, onClick goes to the Surface's clickable modifier instead.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.design.system.core.ext.applyIf
import co.pridalor.android.R
import app.theme.AppTheme
import app.theme.body
import app.theme.headlineCalloutSemiBold

/**
 * Passing icon replaces the whole default image path, so iconRes, iconSize, showIconBackground and
 * colorFilter then have no effect. The default buttonText is resolved from resources during
 * composition.
 */
@Composable
fun Tile(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = AppTheme.dimens.horizontalPadding, vertical = AppTheme.dimens.verticalPadding),
    iconRes: Int = R.drawable.tile_icon,
    iconSize: Dp = 40.dp,
    showIconBackground: Boolean = true,
    colorFilter: ColorFilter? = null,
    title: String,
    titleStyle: TextStyle = AppTheme.typography.headlineCalloutSemiBold,
    titleColor: Color = IRLColors.text.primary,
    subtitle: String? = null,
    subtitleStyle: TextStyle = AppTheme.typography.body,
    subtitleColor: Color = IRLColors.text.secondary,
    buttonText: String = stringResource(R.string.tileButton),
    action: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit = {}
) {
    // The whole tile is clickable only when a custom action replaces the default button
    Surface(
        modifier = modifier.applyIf(action != null) { modifier.clickable(onClick = onClick) },
        color = AppTheme.colors.surface
    ) {
        // Icon, text column and action are separated by the theme's itemSpacing and centred
        // vertically against each other, so a two-line text block keeps the icon and button
        // aligned to its middle.
        Row(
            modifier = Modifier.fillMaxWidth().padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (icon == null) {
                // The image is centred in a fixed iconSize square, 40.dp by default, and gets the
                // circular button-coloured background only when showIconBackground is true. Its
                // null contentDescription marks it as decorative for accessibility.
                Box(
                    modifier = Modifier
                        .size(iconSize)
                        .applyIf(showIconBackground) { Modifier.background(IRLColors.button.background, CircleShape) },
                    contentAlignment = Alignment.Center,
                    content = {
                        Image(
                            painter = painterResource(id = iconRes),
                            contentDescription = null,
                            colorFilter = colorFilter
                        )
                    }
                )
            } else {
                icon()
            }
            // weight(1f) gives the text column all width left over after the icon and action,
            // which keeps the action at the trailing edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = titleColor,
                    style = titleStyle
                )
                // Only a null subtitle drops the second line; an empty string still adds a Text.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = subtitleColor,
                        style = subtitleStyle
                    )
                }
            }
            // A custom action is placed as given, without onClick being passed to it here; its own
            // click handling is separate from the tile's.
            if (action != null) {
                action()
            } else {
                // With no custom action, this button receives onClick.
                IRLButtonWithText(
                    modifier = Modifier,
                    backgroundColor = IRLColors.button.background,
                    contentColor = IRLColors.button.content,
                    onClick = onClick,
                    text = buttonText
                )
            }
        }
    }
}

/**
 * Unlike the string overload, onClick must be supplied, and the default padding is horizontal
 * only, with no vertical padding. iconSize, showIconBackground and colorFilter are not exposed, so
 * the first overload's defaults apply: 40.dp, circle shown, no filter.
 */
@Composable
fun Tile(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = AppTheme.dimens.horizontalPadding),
    iconRes: Int = R.drawable.tile_icon,
    titleRes: Int,
    titleStyle: TextStyle = AppTheme.typography.headlineCalloutSemiBold,
    titleColor: Color = IRLColors.text.primary,
    subtitleRes: Int? = null,
    subtitleStyle: TextStyle = AppTheme.typography.body,
    subtitleColor: Color = IRLColors.text.secondary,
    buttonTextRes: Int = R.string.tileButton,
    action: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    // A null subtitleRes becomes a null subtitle through let, so no subtitle line is shown.
    Tile(
        modifier = modifier,
        contentPadding = contentPadding,
        iconRes = iconRes,
        title = stringResource(titleRes),
        titleStyle = titleStyle,
        titleColor = titleColor,
        subtitle = subtitleRes?.let { stringResource(it) },
        subtitleStyle = subtitleStyle,
        subtitleColor = subtitleColor,
        buttonText = stringResource(buttonTextRes),
        action = action,
        icon = icon,
        onClick = onClick
    )
}
