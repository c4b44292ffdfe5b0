/*
 * Adds the edit-group settings rows to a lazy list, driven only by the flags and callbacks passed
 * in, so the caller owns all state and reacts to each change or tap. A header and the
 * join-approval switch always appear. Every other row (privacy toggle, disclaimer or divider,
 * topics, permissions, members and delete) is added only while the group is not deleted. Each row
 * is its own list item, so the set of rows follows the flags on each recomposition.
 */
package co.pridalor.android.features.group.editgroup.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import app.theme.AppTheme

import co.pridalor.android.R
import co.pridalor.android.features.group.components.GroupPrivacyToggle
import co.pridalor.ui.compose.components.IRLDivider
import co.pridalor.ui.compose.components.TitleSubtitleSwitchItem
import co.pridalor.ui.compose.components.permission.SettingsItem
import app.theme.divider
import co.pridalor.ui.compose.theme.IRLColors

/**
 * Emits nothing itself; it only registers items on the receiving LazyListScope, so it must be
 * called inside a lazy list's content block.
 */
fun LazyListScope.editGroupSettings(
    approvalToJoin: Boolean,
    keepPrivate: Boolean,
    showDisclaimer: Boolean,
    isGroupDeleted: Boolean,
    isUserAdmin: Boolean,
    onRequireApprovalToJoinChanged: (Boolean) -> Unit,
    onTogglePublic: (Boolean) -> Unit,
    onTopicsClicked: () -> Unit,
    onMembersClicked: () -> Unit,
    onDeleteGroupClicked: () -> Unit,
    onPermissionsClicked: () -> Unit
) {
    // The section header is a fixed content lambda taken from a shared object rather than built
    // here, so it does not depend on any parameter.
    item(content = EditGroupSettingsComposableSingletons.settingsTitleSlot)

    // This row sits outside the deletion check, so it stays visible even when isGroupDeleted is
    // true; toggling it reports the new value through onRequireApprovalToJoinChanged.
    item {
        TitleSubtitleSwitchItem(
            title = AnnotatedString(stringResource(R.string.edit_group_require_approval_to_join)),
            subtitle = AnnotatedString(
                stringResource(R.string.edit_group_members_have_to_request_to_join_the_group)
            ),
            checked = approvalToJoin,
            onCheckedChange = onRequireApprovalToJoinChanged
        )
        IRLDivider(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.padding),
            color = AppTheme.colors.divider,
            thickness = 1.dp
        )
    }

    // For a deleted group the list stops after the header and approval switch, which hides the
    // delete row among the others.
    if (!isGroupDeleted) {
        item {
            // Both flags come from keepPrivate, so they are always opposite: keepPrivate = true
            // gives isPrivate = true and isPublic = false.
            GroupPrivacyToggle(
                isPrivate = keepPrivate,
                isPublic = !keepPrivate,
                onTogglePublic = onTogglePublic
            )
            IRLDivider(
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.padding),
                color = AppTheme.colors.divider,
                thickness = 1.dp
            )
        }
        item {
            // Exactly one of the two renders, so a line still separates the privacy toggle from
            // the topics row when no disclaimer is shown.
            if (showDisclaimer) {
                DiscoverableRequirementsDisclaimerItem()
            } else {
                IRLDivider(
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimens.padding),
                    color = AppTheme.colors.divider,
                    thickness = 1.dp
                )
            }
        }
        item {
            SettingsItem(
                leadingPainter = painterResource(R.drawable.ic_top_20),
                trailingPainter = painterResource(R.drawable.ic_chevron_right_20),
                text = stringResource(R.string.explore_topics_title),
                onItemClicked = onTopicsClicked
            )
        }
        // Non-admins get one row fewer, so the order is topics, members, delete instead of topics,
        // permissions, members, delete.
        if (isUserAdmin) {
            item {
                SettingsItem(
                    leadingPainter = painterResource(R.drawable.ic_filters_20),
                    trailingPainter = painterResource(R.drawable.ic_chevron_right_20),
                    text = stringResource(R.string.permissions),
                    onItemClicked = onPermissionsClicked
                )
            }
        }
        item {
            SettingsItem(
                leadingPainter = painterResource(R.drawable.ic_people_20),
                trailingPainter = painterResource(R.drawable.ic_chevron_right_20),
                text = stringResource(R.string.members),
                onItemClicked = onMembersClicked
            )
        }
        // Unlike the rows above, this one has no trailing chevron and uses the error colour for
        // both text and icon.
        item {
            SettingsItem(
                leadingPainter = painterResource(R.drawable.ic_trashcan_20),
                text = stringResource(R.string.delete_group),
                textColor = IRLColors.error.primary,
                iconTint = IRLColors.error.primary,
                onItemClicked = onDeleteGroupClicked
            )
        }
    }
}
