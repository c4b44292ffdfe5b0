/*
 * Provides cover-image action buttons. CoverImageButton turns a string resource and a drawable
 * resource into a flat themed button, with a surface-colored background and an accent-colored
 * label and icon. CoverImageButtons places two such buttons side by side across the full width and
 * passes each its own click callback.
 */
package co.pridalor.ui.compose.components.image

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.theme.IRLColors
import app.theme.AppTheme
import app.theme.buttonText
import resources.R

@Composable
fun CoverImageButton(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    @DrawableRes icon: Int,
    onClick: () -> Unit = {}
) {
    // Zero elevation keeps the button flat on the surface color. The same string resource serves
    // as both the visible label and the icon's content description.
    IRLButtonWithText(
        modifier = modifier,
        text = stringResource(text),
        backgroundColor = IRLColors.current.surface,
        contentColor = IRLColors.current.accent,
        textStyle = AppTheme.typography.buttonText.copy(fontWeight = FontWeight.SemiBold),
        elevation = 0.dp,
        leadingIcon = {
            Icon(
                painter = painterResource(icon),
                contentDescription = stringResource(text),
                modifier = Modifier,
                tint = IRLColors.current.accent
            )
        },
        onClick = onClick
    )
}

/**
 * Takes no modifier, so the row always fills the parent width with the theme spacing as padding.
 * Both callbacks default to no-ops.
 */
@Composable
fun CoverImageButtons(
    onFirstClick: () -> Unit = {},
    onSecondClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.spacing),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing)
    ) {
        // weight(1f) on both buttons splits the row's leftover width equally. For example, with
        // row width W and spacing s, each button gets (W − 2s − s) / 2: the padding takes s on
        // each side, and one gap of s lies between the buttons.
        CoverImageButton(
            modifier = Modifier.weight(1f),
            icon = R.drawable.ic_cover_image_primary_action,
            text = R.string.cover_image_primary_action,
            onClick = onFirstClick
        )
        // The second button takes the same weight, so both buttons stay the same width whatever
        // their label lengths, and it calls onSecondClick when tapped.
        CoverImageButton(
            modifier = Modifier.weight(1f),
            icon = R.drawable.ic_cover_image_secondary_action,
            text = R.string.cover_image_secondary_action,
            onClick = onSecondClick
        )
    }
}
