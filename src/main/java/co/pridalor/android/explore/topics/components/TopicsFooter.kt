/*
 * Draws the full-width save button for the topics screen. Its enabled state comes from the
 * provider lambda, its label depends on isEditing, and a tap goes straight to onSaveButtonClicked.
 */
package co.pridalor.android.explore.topics.components

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.theme.bodyRegular
import resources.R
import co.pridalor.ui.compose.components.IRLButtonWithContent
import co.pridalor.ui.compose.theme.IRLColors

@Composable
fun TopicsFooter(
    onSaveButtonClicked: () -> Unit,
    isEnabledProvider: () -> Boolean,
    isEditing: Boolean
) {
    // The provider is called during this composable's composition, so any state it reads is
    // tracked in this scope.
    val isEnabled = isEnabledProvider()

    // Enabled content and background both use the accent primary color. Disabled content and
    // background both use the theme primary at the disabled alpha.
    IRLButtonWithContent(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(AppTheme.dimens.padding),
        enabled = isEnabled,
        contentColor = IRLColors.accent.primary,
        backgroundColor = IRLColors.accent.primary,
        disabledContentColor = AppTheme.colors.primary.copy(alpha = ContentAlpha.disabled),
        disabledBackgroundColor = AppTheme.colors.primary.copy(alpha = ContentAlpha.disabled),
        onClick = onSaveButtonClicked
    ) {
        Text(
            text = if (isEditing) {
                stringResource(R.string.buttonUpdate)
            } else {
                stringResource(R.string.buttonGetStarted)
            },
            color = Color.White,
            style = AppTheme.typography.bodyRegular
        )
    }
}
