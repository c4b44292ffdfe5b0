/*
 * Builds the profile-preview list by appending LazyColumn items in a fixed order: header, optional
 * bio, a caller-supplied slot, optional info tiles, then the action rows and a trailing spacer.
 * All values arrive already resolved, so the function only decides which items exist and wires the
 * callbacks. A null or rejected input drops its item entirely, and the items after it move up.
 */
package co.pridalor.android.features.profile.profilepreview

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import com.pridalor.core.extensions.isValidText
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.ui.compose.interop.UsersStackItem
import java.util.Date

/**
 * Populates the profile-preview LazyColumn items from already-resolved UI state.
 */
internal fun LazyListScope.populateLazyColumn(
    bio: String,
    joinedDate: Date?,
    commonGroups: String?,
    mutualFriends: String?,
    showModeratorToggle: Boolean,
    showBanAction: Boolean,
    name: String,
    onBack: () -> Unit,
    menuMask: Int,
    actionMask: Int,
    onMenu: () -> Unit,
    userImage: UserImageData,
    userId: Long,
    headerName: String,
    headerSubtitle: String,
    contentMask: Int,
    content: @Composable () -> Unit,
    onCommonGroupsClick: () -> Unit,
    onMutualFriendsClick: () -> Unit,
    mutualFriendUsers: List<UserImageData>,
    onViewProfile: () -> Unit,
    isModerator: Boolean,
    onModeratorToggle: (Boolean) -> Unit,
    onShare: () -> Unit,
    onReport: () -> Unit,
    isBlocked: Boolean,
    onBlockToggle: (Boolean) -> Unit,
    onBan: () -> Unit,
) {
    // The header is always the first item and receives every header field along with both masks.
    item { renderTopBar(name, onBack, menuMask, actionMask, onMenu, userImage, userId, headerName, headerSubtitle, contentMask) }

    // When isValidText rejects the bio, no item is emitted, so there is no empty placeholder row.
    if (isValidText(bio)) item { renderExpandingText(bio, menuMask) }

    // The caller's composable is placed after the bio and before the info tiles.
    item { content() }

    // A null date skips the tile; otherwise the date is formatted with its year and inserted into
    // the joined string resource.
    joinedDate?.let { date ->
        item {
            infoTile(
                text = stringResource(
                    R.string.joined_group_date,
                    DateBaseHelper.simpleDateFormatWithYear().format(date),
                ),
                drawable = R.drawable.ic_arrow_joined,
                iconContent = {},
            )
        }
    }

    // The text is shown exactly as passed in, and a null value omits both the tile and its click
    // handler.
    commonGroups?.let {
        item {
            infoTile(
                text = it,
                drawable = R.drawable.ic_profile_preview_common_groups,
                iconContent = {},
                onClick = onCommonGroupsClick,
            )
        }
    }

    // The avatar stack overlaps users by 16dp with a 4dp border; a null label hides the tile even
    // when mutualFriendUsers is non-empty.
    mutualFriends?.let {
        item {
            infoTile(
                text = it,
                drawable = R.drawable.ic_profile_preview_mutual_friends,
                iconContent = {
                    UsersStackItem(
                        userList = mutualFriendUsers,
                        offsetValue = 16.dp,
                        borderWidth = 4.dp,
                    )
                },
                onClick = onMutualFriendsClick,
            )
        }
    }

    item { itemBackground() }

    item {
        actionTile(
            title = R.string.view_profile,
            drawable = R.drawable.ic_profile_view_profile,
            onClick = onViewProfile,
        )
    }

    // The lambda is remembered keyed on both the callback and isModerator, so it always passes the
    // current state. For example, isModerator true shows the remove label and calls
    // onModeratorToggle(true).
    if (showModeratorToggle) {
        item {
            actionTile(
                title = if (isModerator) R.string.members_remove_as_moderator
                else R.string.members_make_moderator,
                drawable = if (isModerator) R.drawable.ic_shield_minus
                else R.drawable.ic_shield_add,
                onClick = remember(onModeratorToggle, isModerator) {
                    { onModeratorToggle(isModerator) }
                },
            )
        }
    }

    item {
        actionTile(
            title = R.string.share_profile,
            drawable = R.drawable.ic_profile_share,
            onClick = onShare,
        )
    }

    // Report and block read actionMask, and block also reads menuMask.
    item { renderReportAction(onReport, actionMask) }

    item { divider() }

    item { renderBlockAction(isBlocked, onBlockToggle, actionMask, menuMask) }

    if (showBanAction) item { renderBanAction(onBan, actionMask) }

    // The spacer is always the last item.
    item { spacer() }
}
