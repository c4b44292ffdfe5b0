/*
 * Renders a centered vertical prompt for syncing contacts: an animated image, a message and an
 * action button, separated by the theme's standard spacing. Every visible piece comes from a
 * resource id passed in, and taps on the button go straight to onClick.
 */
package co.pridalor.ui.compose.contacts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.components.GifImage

@Composable
fun SyncContactItem(
    modifier: Modifier,
    textRes: Int,
    buttonTextRes: Int,
    imageRes: Int,
    placeholderRes: Int,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GifImage(imageRes, placeholderRes)
        // The text and the button both take 80% of the column width, so they line up under the
        // image.
        Text(
            text = stringResource(id = textRes),
            modifier = Modifier.fillMaxWidth(0.8f),
            textAlign = TextAlign.Center
        )
        IRLButtonWithText(
            modifier = Modifier.fillMaxWidth(0.8f),
            text = stringResource(id = buttonTextRes),
            onClick = onClick
        )
    }
}
