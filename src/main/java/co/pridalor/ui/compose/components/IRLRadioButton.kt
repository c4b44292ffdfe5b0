/*
 * Wraps Material's RadioButton so callers get the app's selected, unselected and disabled colors
 * from IRLColors, and passes every other argument through unchanged.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ContentAlpha
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import co.pridalor.ui.compose.theme.IRLColors

@Composable
fun IRLRadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The disabled color is the unselected tertiary color dimmed to Material's disabled content
    // alpha.
    val colors = RadioButtonDefaults.colors(
        selectedColor = IRLColors.brand.surface,
        unselectedColor = IRLColors.neutral.tertiary,
        disabledColor = IRLColors.neutral.tertiary.copy(alpha = ContentAlpha.disabled),
    )
    // The arguments are positional, so their order must match RadioButton's parameters: selected,
    // onClick, modifier, enabled, interactionSource, colors.
    RadioButton(
        selected,
        onClick,
        modifier,
        enabled,
        interactionSource,
        colors,
    )
}
