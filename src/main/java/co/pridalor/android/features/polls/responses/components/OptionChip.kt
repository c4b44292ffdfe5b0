/*
 * Draws one filter chip on top of the shared Chip component, animating its fill, text and border
 * colours whenever selected flips.
 */
package co.pridalor.android.features.polls.responses.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.ui.compose.components.Chip
import app.theme.AppTheme
import app.theme.chevron

@Composable
fun OptionChip(
    backgroundColor: Color,
    contentColor: Color,
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Selected chips are filled with the theme primary colour. Unselected chips use the
    // contentColor argument as their fill, not backgroundColor.
    val optionBackgroundColor by animateColorAsState(
        targetValue = if (selected) AppTheme.colors.primary else contentColor
    )

    val optionContentColor by animateColorAsState(
        targetValue = if (selected) AppTheme.colors.chevron else AppTheme.colors.onBackground
    )

    // backgroundColor only tints the border of a selected chip. The border stays 1.5dp wide and
    // just turns transparent when unselected, so the chip keeps the same size in both states.
    val borderColor by animateColorAsState(
        targetValue = if (selected) backgroundColor else Color.Transparent
    )

    // Every chip gets the same contentDescription string resource, whatever its label.
    Chip(
        modifier = Modifier.border(
            width = 1.5.dp,
            color = borderColor,
            shape = CircleShape
        ),
        label = label,
        backgroundColor = optionBackgroundColor,
        contentColor = optionContentColor,
        contentDescription = stringResource(R.string.cd_remove_filters),
        onClick = onClick
    )
}
