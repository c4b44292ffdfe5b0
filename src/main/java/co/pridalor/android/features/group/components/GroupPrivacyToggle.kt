/*
 * Shows the group privacy setting as one switch item. The title and subtitle switch between the
 * private and public string resources depending on the checked state.
 */
package co.pridalor.android.features.group.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R
import co.pridalor.ui.compose.components.InteractiveTitleSubtitleSwitchItem

/**
 * The switch reads public only while isPublic is set and isPrivate is not. The click's Boolean
 * goes to onTogglePublic unchanged.
 */
@Composable
fun GroupPrivacyToggle(
    modifier: Modifier = Modifier,
    isPublic: Boolean = false,
    isPrivate: Boolean,
    onTogglePublic: (Boolean) -> Unit
) {
    // isPrivate wins over isPublic. With both set, the private texts are shown. Because isPublic
    // defaults to false, a caller that passes only isPrivate always gets the unchecked, private
    // state.
    InteractiveTitleSubtitleSwitchItem(
        modifier = modifier,
        titlePrefix = stringResource(id = R.string.privacy_level),
        uncheckedTitle = stringResource(id = R.string.privacy_level_private),
        checkedTitle = stringResource(id = R.string.public_str),
        uncheckedSubtitle = stringResource(id = R.string.private_groups_description),
        checkedSubtitle = stringResource(id = R.string.public_groups_description),
        isChecked = isPublic && !isPrivate,
        onCheckedChange = onTogglePublic
    )
}
