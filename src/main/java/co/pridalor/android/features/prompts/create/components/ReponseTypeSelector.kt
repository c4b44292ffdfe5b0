/*
 * Renders a row of response-type options, one for each entry in availableTypes, each drawn as an
 * icon, a label and a radio button. Whether an option is enabled or selected comes from its
 * membership in allowedTypes and selectedTypes. The selector holds no selection state itself:
 * tapping an option only reports that type through onTypeSelected, and the caller must pass back
 * an updated selectedTypes for the highlight to change. Colours and opacity animate between states
 * inside the private per-option composable.
 */
package co.pridalor.android.features.prompts.create.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.IRLDivider
import co.pridalor.ui.compose.components.IRLRadioButton
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.core.model.ResponseType
import app.theme.AppTheme
import app.theme.accent
import app.theme.labelMedium

@Composable
fun ResponseTypeSelector(
    modifier: Modifier = Modifier,
    selectedTypes: List<ResponseType>,
    availableTypes: List<ResponseType>,
    allowedTypes: List<ResponseType>,
    onTypeSelected: (ResponseType) -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = AppTheme.shapes.medium,
        color = AppTheme.colors.accent,
        elevation = 0.dp,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each option gets weight 1/size, so all options share the row width equally; an empty
            // availableTypes draws nothing and never reaches the division.
            availableTypes.forEachIndexed { index, type ->
                ResponseTypeRadioButton(
                    modifier = Modifier.weight(1f / availableTypes.size),
                    enabled = type in allowedTypes,
                    type = type,
                    selected = type in selectedTypes,
                    onClick = { onTypeSelected(type) },
                )
                // Dividers go only between neighbours: with three types lastIndex is 2, so
                // dividers follow indices 0 and 1 and none trails the last option.
                if (index < availableTypes.lastIndex) {
                    Box {
                        IRLDivider(
                            modifier = Modifier.matchParentSize(),
                            orientation = Orientation.Vertical,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ResponseTypeRadioButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    type: ResponseType,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val selectedColor = IRLColors.ocean
    val unselectedColor = IRLColors.comet
    // Keyed on selected, so the colour family is recomputed whenever selection flips: ocean when
    // selected, comet otherwise.
    val colorFamily by remember(selected) {
        derivedStateOf { if (selected) selectedColor else unselectedColor }
    }
    // The tint and circle background animate toward the new family's colours rather than switching
    // instantly.
    val tintColor by animateColorAsState(targetValue = colorFamily.primary)
    val backgroundColor by animateColorAsState(targetValue = colorFamily.background)
    // Disabled options fade to ContentAlpha.disabled, and this alpha is applied to both the icon
    // tint and the label.
    val resolvedAlpha by animateFloatAsState(
        targetValue = if (enabled) 1f else ContentAlpha.disabled,
    )
    // The whole column is tappable as well as the radio button, and both invoke the same onClick;
    // neither responds while the option is disabled.
    Column(
        modifier = modifier.clickable(enabled = enabled) { onClick() },
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            modifier =
                Modifier
                    .padding(top = AppTheme.spacing.medium)
                    .background(
                        color = backgroundColor,
                        shape = CircleShape,
                    ).padding(all = 12.dp),
            painter = painterResource(type.iconRes),
            contentDescription = null,
            colorFilter = ColorFilter.tint(tintColor.copy(alpha = resolvedAlpha)),
        )
        Text(
            text = stringResource(type.labelRes),
            color = unselectedColor.text.copy(alpha = resolvedAlpha),
            style = AppTheme.typography.labelMedium,
        )
        IRLRadioButton(
            selected = selected,
            onClick = onClick,
            enabled = enabled,
        )
    }
}
