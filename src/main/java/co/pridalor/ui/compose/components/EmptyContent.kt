/*
 * Two stateless empty states, each a full-width block padded by the theme's medium spacing. Their
 * text uses the body style tinted with comet's primary colour. EmptyContact stacks a message over
 * a text button that calls the caller's onClick. EmptySuggested shows a single line.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import app.theme.body
import co.pridalor.ui.compose.theme.IRLColors
import resources.R

/** The contacts list's empty state: the sync message and a button that syncs the contacts. */
@Composable
fun EmptyContact(onClick: () -> Unit) {
    // A Column puts the button under the message, and CenterHorizontally centres both of them,
    // including a button only as wide as its label.
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.sync_contacts_message),
            style = AppTheme.typography.body.copy(IRLColors.comet.primary),
            textAlign = TextAlign.Center
        )
        // The click is handed straight to the caller, who decides what a tap does and when the
        // empty state stops showing.
        TextButton(onClick = onClick) {
            Text(text = stringResource(R.string.sync_contacts))
        }
    }
}

/** The suggestions' empty state: one centred line of text. */
@Composable
fun EmptySuggested() {
    // Arrangement.Center on a full-width Row centres the one Text, and TextAlign.Center also
    // centres its lines when it wraps.
    Row(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.spacingMedium),
        horizontalArrangement = Arrangement.Center,
    ) {
        Text(
            text = stringResource(R.string.empty_content_message),
            style = AppTheme.typography.body.copy(IRLColors.comet.primary),
            textAlign = TextAlign.Center
        )
    }
}
