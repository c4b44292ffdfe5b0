/*
 * Builds a single-line, always-enabled title field for a prompt on the shared text field, with the
 * title hint as placeholder and a 90-character maxLength. It keeps no state of its own: the caller
 * supplies value and receives each edit through onValueChanged.
 */
package co.pridalor.android.features.prompts.create.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLTextField
import app.theme.AppTheme
import app.theme.bodyMedium

@Composable
fun TitleEntry(
    modifier: Modifier = Modifier,
    value: String,
    onValueChanged: (String) -> Unit,
) {
    IRLTextField(
        modifier = modifier,
        enabled = true,
        value = value,
        singleLine = true,
        placeholder = stringResource(id = R.string.prompt_title_hint),
        textStyle = AppTheme.typography.bodyMedium,
        onValueChanged = onValueChanged,
        maxLength = 90,
    )
}
