/*
 * Renders a one-line text label as a toggle chip. Tapping it reports the opposite of checked
 * through onValueChange, and checked switches both the 1 dp border and the text to
 * borderColorChecked. The component holds no state, so the caller must store the new value and
 * pass it back as checked for the look to change.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.design.system.core.ext.bordered
import app.theme.AppTheme
import app.theme.labelMedium

@Composable
internal fun TextSelectable(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    color: Color = IRLColors.aero.text,
    textStyle: TextStyle = AppTheme.typography.labelMedium,
    borderColorChecked: Color = IRLColors.ocean.accent,
    borderColor: Color = IRLColors.aero.border,
    onValueChange: (Boolean) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            modifier = Modifier
                .clickable(
                    onClick = { onValueChange(!checked) }
                )
                .bordered(
                    1.dp,
                    if (checked) {
                        borderColorChecked
                    } else borderColor
                )
                .padding(
                    end = AppTheme.spacing.medium,
                    bottom = AppTheme.spacing.small
                ),
            style = textStyle,
            maxLines = 1,
            color = if (checked) {
                borderColorChecked
            } else color
        )
    }
}
