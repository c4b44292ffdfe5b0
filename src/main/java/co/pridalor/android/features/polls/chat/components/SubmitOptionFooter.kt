/*
 * Lays out a full-width raised bar holding one submit button. The enabled flag goes straight to
 * the button, and onSubmit is passed through as its click handler, so the caller owns both whether
 * submitting is allowed and what it does.
 */
package co.pridalor.android.features.polls.chat.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLButtonWithText
import app.theme.AppTheme
import androidx.compose.ui.res.stringResource

@Composable
fun SubmitOptionFooter(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onSubmit: () -> Unit
) {
    // The 12dp elevation sets the bar visually apart from the content it sits beside.
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = AppTheme.colors.surface,
        elevation = 12.dp
    ) {
        IRLButtonWithText(
            text = stringResource(R.string.submit),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.medium, vertical = AppTheme.dimens.small),
            enabled = enabled,
            onClick = onSubmit
        )
    }
}
