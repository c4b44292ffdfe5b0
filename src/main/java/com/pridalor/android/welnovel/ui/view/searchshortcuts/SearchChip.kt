/*
 * Draws a pill-shaped search chip whose background, border and text colors animate between
 * selected and deselected looks. When selected, the background and border take chipColor and the
 * text uses the deselected background color, so the text shows in the deselected background color
 * on a chipColor fill. When deselected, the chip uses the theme's chip background and text colors,
 * and the border matches the text.
 */
package com.pridalor.android.welnovel.ui.view.searchshortcuts

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uikit.R

@Composable
fun SearchChip(chipColor: Color, label: String, isSelected: Boolean, onClick: () -> Unit) {

    val deselectedBackgroundColor = colorResource(R.color.colorSearchChipBackground)
    val deselectedTextColor = colorResource(R.color.colorSearchChipText)

    // Each animateColorAsState moves smoothly to its new target when isSelected changes, rather
    // than switching colors at once.
    val chipBackground by animateColorAsState(targetValue = if (isSelected) chipColor else deselectedBackgroundColor)
    val textColor by animateColorAsState(targetValue = if (isSelected) deselectedBackgroundColor else deselectedTextColor)
    val borderColor by animateColorAsState(targetValue = if (isSelected) chipColor else deselectedTextColor)

    // A fixed 42dp height with a 1dp circular border forms the pill outline, and the label also
    // serves as the content description for accessibility.
    co.pridalor.ui.compose.components.Chip(
            modifier = Modifier
                    .height(42.dp)
                    .border(width = 1.dp,
                            color = borderColor,
                            shape = CircleShape
                    ),
            backgroundColor = chipBackground,
            contentColor = textColor,
            hasLeadingIcon = true,
            leadingIcon = { Text(stringResource(R.string.plusIcon), color = textColor) },
            label = label,
            contentDescription = label,
            textStyle = MaterialTheme.typography.caption,
            enabled = true,
            onClick = onClick
    )

}
