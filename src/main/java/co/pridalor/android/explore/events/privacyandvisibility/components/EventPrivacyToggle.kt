/*
 * Wraps the shared switch row with event privacy strings, where checked means public and unchecked
 * means private.
 */
package co.pridalor.android.explore.events.privacyandvisibility.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.pridalor.ui.compose.components.InteractiveTitleSubtitleSwitchItem
import co.pridalor.android.R

@Composable
internal fun EventPrivacyToggle(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    isPublic: Boolean,
    onTogglePublic: (isPublic: Boolean) -> Unit,
) {
    // When checked, the row shows the public label with the hint subtitle. When unchecked, it
    // shows the private label with the plain subtitle. Because enabled defaults to false, the
    // switch is disabled unless a caller passes true, and the screen's call does not pass it.
    InteractiveTitleSubtitleSwitchItem(
        modifier = modifier,
        titlePrefix = stringResource(id = R.string.event_privacy_title),
        uncheckedSubtitle = stringResource(id = R.string.event_privacy_subtitle),
        checkedTitle = stringResource(id = R.string.event_privacy_public_label),
        uncheckedTitle = stringResource(id = R.string.event_privacy_private_label),
        checkedSubtitle = stringResource(id = R.string.event_privacy_hint),
        isEnabled = enabled,
        isChecked = isPublic,
        onCheckedChange = onTogglePublic,
    )
}
