package co.pridalor.android.features.group.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R
import co.pridalor.ui.compose.components.InteractiveTitleSubtitleSwitchItemContent

/**
 * The public flag drives the right option and the private flag the left. The two are passed
 * separately, so both can be true or both false. The click's Boolean goes to onTogglePublic
 * unchanged.
 */
@Composable
fun GroupPrivacyToggle(
    modifier: Modifier = Modifier,
    isPublic: Boolean = false,
    isPrivate: Boolean,
    onTogglePublic: (Boolean) -> Unit
) {
    InteractiveTitleSubtitleSwitchItemContent(
        modifier = modifier,
        title = stringResource(id = R.string.privacy_level),
        titleLeftLevel = stringResource(id = R.string.privacy_level_private),
        titleRightLevel = stringResource(id = R.string.public_str),
        subtitleLeftLevel = stringResource(id = R.string.private_groups_description),
        subtitleRightLevel = stringResource(id = R.string.public_groups_description),
        isRightSelected = isPublic,
        isLeftSelected = isPrivate,
        onItemClicked = onTogglePublic
    )
}
