package co.pridalor.android.explore.events.privacyandvisibility.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.pridalor.ui.compose.components.InteractiveTitleSubtitleSwitchItem
import resources.StringRes

/**
 * enabled defaults to false, so the switch is shown but not interactive unless a caller passes
 * true.
 */
@Composable
internal fun EventPrivacyToggle(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    isPublic: Boolean,
    onTogglePublic: (isPublic: Boolean) -> Unit,
) {
    // checked mirrors isPublic, and onTogglePublic takes a Boolean where true means public.
    InteractiveTitleSubtitleSwitchItem(
        modifier = modifier,
        titlePrefix = stringResource(id = StringRes.eventPrivacyTitle),
        uncheckedSubtitle = stringResource(id = StringRes.eventPrivacySubtitle),
        checkedTitle = stringResource(id = StringRes.eventPrivacyPublicLabel),
        uncheckedTitle = stringResource(id = StringRes.eventPrivacyPrivateLabel),
        checkedSubtitle = stringResource(id = StringRes.eventPrivacyHint),
        isEnabled = enabled,
        isChecked = isPublic,
        onCheckedChange = onTogglePublic,
    )
}
