/*
 * Shows a full-width save button under a divider at the foot of a column, and animates both out of
 * view while the on-screen keyboard takes up space. Tapping the button calls onSave. Local
 * visibility state is rewritten by an effect keyed on whether the keyboard inset is present.
 */
package co.pridalor.android.features.group.editgroup.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.components.IRLDivider
import app.theme.AppTheme
import app.theme.divider
import app.theme.headlineCalloutSemiBold

@Composable
fun ColumnScope.SaveButton(
    name: String,
    text: String,
    onSave: () -> Unit
) {
    // Starts true so the button shows on first composition, and remember keeps the value across
    // recompositions.
    var visible by remember { mutableStateOf(true) }
    AnimatedVisibility(visible = visible) {
        IRLDivider(
            modifier = Modifier.padding(
                bottom = AppTheme.dimens.dimen0
            ),
            color = AppTheme.colors.divider,
            thickness = 1.dp
        )
        // Enabled only while name is non-empty, so an empty name greys the button out and onSave
        // is not called.
        IRLButtonWithText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.dimen3),
            enabled = name.isNotEmpty(),
            contentPadding = PaddingValues(vertical = AppTheme.dimens.extraSmall),
            onClick = onSave,
            elevation = 0.dp,
            text = text,
            textStyle = AppTheme.typography.headlineCalloutSemiBold
        )
    }
    // Hide the button while the soft keyboard is open
    val isKeyboardOpen = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // Restarts only when isKeyboardOpen flips: a bottom inset going from 0 to any positive pixel
    // value sets visible to false, so the divider and button animate out together.
    LaunchedEffect(isKeyboardOpen) {
        visible = !isKeyboardOpen
    }
}
