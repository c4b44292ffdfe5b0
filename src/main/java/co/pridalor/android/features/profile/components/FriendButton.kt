package co.pridalor.android.features.profile.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLButtonWithIcons
import co.pridalor.ui.compose.components.IRLOutlineButtonWithIcons
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.core.domain.entity.FriendStatus
import app.theme.AppTheme
import app.theme.buttonText

/**
 * Composable that renders the friend button in the profile screen.
 *
 * This Composable resolves the correct [FriendButtonAction] from the passed
 * state and emits [onClick] — it never mutates any local state itself.
 *
 * @param modifier        Optional [Modifier] applied to the outer button.
 * @param padding         Content padding forwarded to the inner button row.
 * @param textStyle       [TextStyle] forwarded to all label-text composables.
 * @param friendStatus    Current [FriendStatus] of the relationship; drives which
 *   button variant is shown.
 * @param isBlocked       When `true` the button shows the blocked state
 *   unless [isOwnProfile] is set.
 * @param canFollow       When `true`, the idle (no relationship) state shows the
 *   Follow label/icon instead of Add Friend.
 * @param isOwnProfile    When `true` the button always shows the Edit Profile
 *   action regardless of any relationship state.
 * @param isIncoming      When `true` (and the status is [FriendStatus.RequestReceived])
 *   the button shows the Respond action; when `false`, Accept.
 * @param onClick         Callback fired when the user taps the button; receives the
 *   resolved [FriendButtonAction].
 */
@Composable
fun FriendButton(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(
        horizontal = AppTheme.spacing.buttonHorizontalPadding
    ),
    textStyle: TextStyle = AppTheme.typography.buttonText,
    friendStatus: FriendStatus,
    isBlocked: Boolean,
    canFollow: Boolean,
    isOwnProfile: Boolean,
    isIncoming: Boolean = false,
    onClick: ((FriendButtonAction) -> Unit)? = null
) {
    // The action is resolved once per composition, so the value passed to onClick always matches
    // the label, icon and colours on screen.
    val action = resolveAction(friendStatus, isBlocked, canFollow, isOwnProfile, isIncoming)

    // Only the container differs between the branches. Outlined actions get a border colour and
    // filled ones get a background colour. Icon and label are built the same way in both.
    if (action.isOutlined) {
        IRLOutlineButtonWithIcons(
            modifier = modifier,
            contentPadding = padding,
            borderColor = IRLColors.palette.border,
            onClick = { onClick?.invoke(action) },
            leadingIcon = {
                action.icon?.let { icon ->
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = stringResource(R.string.show_options),
                        modifier = Modifier,
                        tint = action.contentColor()
                    )
                }
            },
            text = {
                Text(
                    text = action.label(),
                    color = action.contentColor(),
                    maxLines = 1,
                    style = textStyle
                )
            }
        )
    } else {
        // Elevation is zero so the filled variant stays flat, like the outlined one.
        IRLButtonWithIcons(
            modifier = modifier,
            backgroundColor = action.backgroundColor(),
            contentPadding = padding,
            onClick = { onClick?.invoke(action) },
            elevation = 0.dp,
            leadingIcon = {
                action.icon?.let { icon ->
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = stringResource(R.string.show_options),
                        modifier = Modifier,
                        tint = action.contentColor()
                    )
                }
            },
            text = {
                Text(
                    text = action.label(),
                    color = action.contentColor(),
                    maxLines = 1,
                    style = textStyle
                )
            }
        )
    }
}

/**
 * Resolves the [FriendButtonAction] represented by the given [status] for use
 * in the UI and as the argument to `onClick`.
 *
 * Priority order (highest to lowest):
 * 1. [isOwnProfile] → [FriendButtonAction.EDIT_PROFILE] (always first)
 * 2. [isBlocked] → [FriendButtonAction.BLOCKED]
 * 3. [FriendStatus.Following] → [FriendButtonAction.FOLLOWING]
 * 4. [FriendStatus.Friends] → [FriendButtonAction.FRIENDS]
 * 5. [FriendStatus.RequestSent] → [FriendButtonAction.REQUESTED]
 * 6. [FriendStatus.RequestReceived] + [isIncoming] → [FriendButtonAction.RESPOND]
 * 7. [FriendStatus.RequestReceived] + !isIncoming → [FriendButtonAction.ACCEPT]
 * 8. no relationship + canFollow → [FriendButtonAction.FOLLOW]
 * 9. no relationship + !canFollow → [FriendButtonAction.ADD_FRIEND]
 */
private fun resolveAction(
    status: FriendStatus,
    isBlocked: Boolean,
    canFollow: Boolean,
    isOwnProfile: Boolean,
    isIncoming: Boolean
): FriendButtonAction = when {
    // The own-profile check comes first, so a user's own profile shows Edit Profile even when
    // isBlocked is true.
    isOwnProfile -> FriendButtonAction.EDIT_PROFILE
    // Blocked overrides every FriendStatus, including Friends and Following.
    isBlocked -> FriendButtonAction.BLOCKED
    status == FriendStatus.Following -> FriendButtonAction.FOLLOWING
    status == FriendStatus.Friends -> FriendButtonAction.FRIENDS
    status == FriendStatus.RequestSent -> FriendButtonAction.REQUESTED
    // This must come before the next branch. That branch catches every remaining RequestReceived,
    // so swapping them would make RESPOND unreachable.
    status == FriendStatus.RequestReceived && isIncoming -> FriendButtonAction.RESPOND
    status == FriendStatus.RequestReceived -> FriendButtonAction.ACCEPT
    // canFollow is only consulted when the status matched none of the cases above. For example,
    // Following with canFollow true still yields FOLLOWING.
    canFollow -> FriendButtonAction.FOLLOW
    else -> FriendButtonAction.ADD_FRIEND
}
