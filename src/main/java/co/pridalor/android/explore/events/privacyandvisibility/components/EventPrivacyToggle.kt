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
        title = stringResource(id = StringRes.eventPrivacyTitle),
        subtitle = stringResource(id = StringRes.eventPrivacySubtitle),
        startSubtitle = stringResource(id = StringRes.eventPrivacyPublicLabel),
        endSubtitle = stringResource(id = StringRes.eventPrivacyPrivateLabel),
        hintText = stringResource(id = StringRes.eventPrivacyHint),
        enabled = enabled,
        checked = isPublic,
        onCheckChange = onTogglePublic,
    )
}
