/*
 * Draws the friend request card: a profile header with the requester's image, colored name and a
 * mutual friends and common groups line, followed by actions that depend on the friendship status.
 * Friends get a single chat button, and any other status gets an Ignore button beside a
 * FriendButton that reports the chosen action. Every tap is passed straight to a caller callback,
 * and getSubheading builds the subheading text from two plural resources.
 */
package co.pridalor.android.features.friends.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R
import app.theme.AppTheme
import app.theme.textColorPrimary
import app.theme.bodyMedium
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.res.pluralStringResource
import app.theme.footnote
import co.pridalor.android.features.profile.components.FriendButton
import co.pridalor.android.features.profile.components.FriendButtonAction
import co.pridalor.ui.compose.components.IRLButtonWithContent
import co.pridalor.ui.compose.components.IRLOutlineButtonWithText
import androidx.compose.ui.graphics.Color
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.ui.widget.components.ProfileHeaderItem

/**
 * Row content that pairs the chat icon with its label. The same go_to_chat string is both the
 * icon's content description and the visible text, and only the text gets end padding.
 */
val GoToChatContent: @Composable RowScope.() -> Unit = {
    val modifier = Modifier.padding(AppTheme.dimens.contentPadding)

    Icon(
        painter = painterResource(R.drawable.ic_go_to_chat),
        contentDescription = stringResource(R.string.go_to_chat),
        modifier = modifier
    )

    Text(
        text = stringResource(R.string.go_to_chat),
        modifier = Modifier.padding(
            end = AppTheme.dimens.contentPadding
        ),
        color = AppTheme.colors.textColorPrimary,
        style = AppTheme.typography.bodyMedium
    )
}

/**
 * Shows profile info on a single user when they send a friend request
 *
 * @param modifier [Modifier]
 * @param userImage Data class containing user profile image
 * @param friendStatus Current friendship status between users
 * @param name String containing name of the user we're starting a friendship with
 * @param headerColor Long containing current header color
 * @param friendActionCallback Callback invoked with the chosen friend action
 * @param onGoToChat Callback invoked when the chat button is clicked
 */
@Composable
fun FriendRequestProfile(
    modifier: Modifier = Modifier,
    userImage: UserImageData,
    friendStatus: FriendStatus,
    name: String,
    headerColor: Long,
    mutualFriends: Int,
    commonGroups: Int,
    friendActionCallback: (FriendButtonAction) -> Unit,
    onIgnore: () -> Unit,
    onGoToChat: () -> Unit,
    onGoToProfile: () -> Unit,
) {
    // Content is centered horizontally, and bottom padding is appended after the caller's
    // modifier, so any padding the caller passes is applied first.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .padding(bottom = AppTheme.dimens.verticalPadding)
    ) {
        // headerColor is reinterpreted back into the unsigned packed form that Color expects, and
        // tapping the header calls onGoToProfile. The trailing lambda fills the header's
        // subheading slot.
        ProfileHeaderItem(
            modifier = Modifier,
            data = userImage,
            name = name,
            nameColor = Color(headerColor.toULong()),
            onClick = onGoToProfile
        ) {
            Text(
                text = getSubheading(mutualFriends, commonGroups),
                style = AppTheme.typography.footnote,
                color = IRLColors.comet.primary,
                modifier = Modifier.padding(bottom = AppTheme.dimens.buttonPadding)
            )
        }
        // Only the Friends status switches to the chat button; every other status shows Ignore and
        // the friend button.
        if (friendStatus == FriendStatus.Friends) {
            GoToChatButton(onGoToChat = onGoToChat)
        } else {
            FriendRequestProfileButtons(
                onIgnore = onIgnore,
                friendStatus = friendStatus,
                friendActionCallback = friendActionCallback,
            )
        }
    }
}

@Composable
fun FriendRequestProfileButtons(
    modifier: Modifier = Modifier,
    onIgnore: () -> Unit,
    friendStatus: FriendStatus,
    friendActionCallback: (FriendButtonAction) -> Unit,
) {
    // Ignore is measured first at its own width, and the friend button's fillMaxWidth then takes
    // whatever width is left in the row.
    Row(
        modifier = modifier.padding(horizontal = AppTheme.dimens.spacingMedium)
    ) {
        IRLOutlineButtonWithText(
            text = stringResource(R.string.ignore),
            textStyle = AppTheme.typography.bodyMedium,
            borderColor = IRLColors.comet.border,
            onClick = onIgnore,
            contentPadding = PaddingValues(
                horizontal = AppTheme.dimens.spacingMedium,
                vertical = AppTheme.dimens.verticalPadding
            ),
            modifier = Modifier
                .padding(AppTheme.dimens.spacingMedium)
        )
        // The blocked, follow and own-profile flags are fixed to false, so friendStatus is the
        // only input that varies between calls.
        FriendButton(
            modifier = Modifier
                .padding(AppTheme.dimens.spacingMedium)
                .fillMaxWidth(),
            padding = PaddingValues(
                horizontal = AppTheme.dimens.spacingMedium,
                vertical = AppTheme.dimens.verticalPadding
            ),
            textStyle = AppTheme.typography.bodyMedium,
            friendStatus = friendStatus,
            isBlocked = false,
            canFollow = false,
            isOwnProfile = false,
            onClick = friendActionCallback,
        )
    }
}

/**
 * Full-width chat button that shows only an icon. The icon is described with start_chat_to_user,
 * not with the go_to_chat label used by GoToChatContent.
 */
@Composable
fun GoToChatButton(
    modifier: Modifier = Modifier,
    onGoToChat: () -> Unit
) {
    val vertical = AppTheme.dimens.spacingMedium
    IRLButtonWithContent(
        onClick = onGoToChat,
        modifier = modifier
            .padding(
                horizontal = AppTheme.dimens.spacingMedium,
                vertical = vertical
            )
            .fillMaxWidth()
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_go_to_chat),
            contentDescription = stringResource(R.string.start_chat_to_user),
        )
    }
}

/**
 * Each count both picks the plural form and fills the format argument, and the two strings are
 * joined with a bullet. For 3 mutual friends and 1 common group, the result is the count-3 friends
 * phrase, a bullet, then the count-1 groups phrase. It is composable because it reads resources.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun getSubheading(
    mutualFriends: Int,
    commonGroups: Int,
): String {
    val friendsText = pluralStringResource(R.plurals.num_mutual_friends, mutualFriends, mutualFriends)
    val groupsText = pluralStringResource(R.plurals.num_common_groups, commonGroups, commonGroups)
    return "$friendsText • $groupsText"
}
