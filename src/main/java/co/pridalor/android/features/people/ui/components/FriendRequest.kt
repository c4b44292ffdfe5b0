/*
 * Renders list rows for incoming friend requests. FriendRequest builds the row for one Friend and
 * sends every interaction through a single callback, tagged with a PersonAction so the caller can
 * tell them apart. MoreRequestsContent builds a summary row with stacked avatars and a pluralized
 * count of further requests, and both of its tap targets call the same no-argument callback. Both
 * rows use the theme's horizontal and vertical padding and the shared icon size.
 */
package co.pridalor.android.features.people.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLPersonRow
import co.pridalor.ui.compose.components.PersonName
import co.pridalor.ui.compose.components.PersonRowDefaults
import co.pridalor.ui.compose.components.UserActionButton
import co.pridalor.ui.compose.components.UserImage
import co.pridalor.ui.compose.components.color
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.compose.interop.UsersStackItem
import com.pridalor.uimodel.ActionTemplate
import com.pridalor.uimodel.PersonAction
import app.theme.AppTheme
import app.theme.caption0
import app.chat.toImageData
import app.friends.MoreFriendRequests

/**
 * A tap on the row sends CLICK, the close icon sends REJECT_REQUEST, and the action button passes
 * on whatever action it emits. The subtitle shows the bio and falls back to userName only when bio
 * is null.
 */
@Composable
fun FriendRequest(
    modifier: Modifier = Modifier,
    friend: Friend,
    onClick: (Friend, PersonAction) -> Unit,
) {
    // Derived once so the name text and the action button share the same user color.
    val userColor = color(friend.toImageData())
    IRLPersonRow(
        modifier = modifier,
        padding = PaddingValues(horizontal = AppTheme.dimens.horizontalPadding, vertical = AppTheme.dimens.verticalPadding),
        image = {
            UserImage(data = friend.toImageData())
        },
        name = {
            PersonName(color = userColor, person = friend)
        },
        subtitle = {
            PersonRowDefaults.Subtitle(name = friend.bio ?: friend.userName)
        },
        onClick = { onClick(friend, PersonAction.CLICK) },
        action = {
            UserActionButton(
                friend = friend,
                color = userColor,
                template = ActionTemplate.SUGGESTED_FOLLOW
            ) { action -> onClick(friend, action) }
            Icon(
                painter = painterResource(id = R.drawable.ic_close_24),
                contentDescription = stringResource(id = R.string.remove),
                modifier = Modifier
                    .clickable { onClick(friend, PersonAction.REJECT_REQUEST) }
                    .size(iconSize)
            )
        }
    )
}

/**
 * One 24dp size is used for the close icon, the forward arrow and the stacked avatar images in the
 * summary row.
 */
private val iconSize = 24.dp

private val smallIconSize = iconSize * 0.6f

@Composable
fun MoreRequestsContent(
    modifier: Modifier = Modifier,
    moreFriendRequests: MoreFriendRequests,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the padded area also responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = AppTheme.dimens.horizontalPadding, vertical = AppTheme.dimens.verticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the stack all the width left over, which pushes the arrow to the end of
        // the row. The count both picks the plural form and fills the format argument, so a count
        // of 3 gives the form for 3 with 3 inserted.
        UsersStackItem(
            modifier = Modifier.weight(1f),
            userImages = moreFriendRequests.userImages,
            text = pluralStringResource(
                id = R.plurals.more_friend_requests_plural,
                count = moreFriendRequests.count,
                moreFriendRequests.count
            ),
            textStyle = AppTheme.typography.caption0.copy(
                color = IRLColors.text.secondary
            ),
            imageSize = iconSize,
            spacing = AppTheme.dimens.verticalPadding
        )
        // The arrow has its own clickable that calls the same onClick. Its content description
        // reuses the plural text, so screen readers announce the count.
        Icon(
            painter = painterResource(id = R.drawable.ic_toolbar_forward),
            contentDescription = pluralStringResource(
                id = R.plurals.more_friend_requests_plural,
                count = moreFriendRequests.count,
                moreFriendRequests.count
            ),
            modifier = Modifier
                .clickable { onClick() }
                .size(iconSize),
            tint = IRLColors.comet.primary
        )
    }
}
