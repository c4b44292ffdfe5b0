/*
 * Builds one reusable person row and two friend-specific versions of it. IRLPersonRow lays out an
 * image slot, a name stacked over a subtitle, and a trailing action in a single full-width row.
 * FriendCompose fills those slots from a Friend, falling back to other text when a value is
 * missing. It also sends a click on the row to openUserProfile with the friend's id. MutualFriend
 * only works out a subtitle from the mutual friend count and hands everything to FriendCompose.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pridalor.core.extensions.isValidText
import com.pridalor.core.model.user.Friend
import app.theme.AppTheme
import androidx.compose.ui.res.pluralStringResource
import app.chat.toImageData
import co.pridalor.android.R

@Composable
fun FriendCompose(
    modifier: Modifier = Modifier,
    friend: Friend,
    subtitle: String? = null,
    personImage: @Composable () -> Unit,
    trailing: @Composable () -> Unit = {},
    openUserProfile: (Long) -> Unit,
) {
    // Only the error color of this result is used, as the title text color.
    val userColor = color(friend.toImageData())

    // Vertical spacing is added here, while IRLPersonRow's default padding is only horizontal.
    val padding = PaddingValues(
        horizontal = AppTheme.dimens.horizontalPadding,
        vertical = AppTheme.dimens.spacing,
    )

    // takeIf turns an invalid preferred name into null, and the title then shows the literal
    // "empty". A null or invalid subtitle falls back to userName, and an empty userName also
    // becomes "empty".
    IRLPersonRow(
        modifier = modifier,
        image = { personImage() },
        name = {
            friend.getPreferredName()
                .takeIf { it.isValidText() }
                .also { text ->
                    PersonRowDefaults.Title(
                        name = text ?: "empty",
                        color = userColor.error,
                    )
                }
        },
        subtitle = {
            // Falls back to the user name when no valid subtitle is given.
            subtitle
                .takeIf { subtitleText ->
                    subtitleText?.isValidText() ?: false
                }
                .also { subtitleText ->
                    PersonRowDefaults.Subtitle(
                        name = subtitleText ?: friend.userName.ifEmpty { "empty" },
                    )
                }
        },
        padding = padding,
        action = trailing,
        onClick = {
            openUserProfile(friend.id)
        },
    )
}

@Composable
fun IRLPersonRow(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(horizontal = AppTheme.dimens.horizontalPadding),
    image: @Composable () -> Unit,
    name: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    onClick: (() -> Unit)? = null,
    action: @Composable () -> Unit,
) {
    // clickable comes before padding, so taps on the padded area count too. With a null onClick
    // the row is not clickable at all.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .then(
                Modifier.padding(
                    padding,
                ),
            ),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        image()

        // weight(1f) gives the text column all the width left after the image and the action,
        // which pushes the action to the trailing edge.
        Column(
            modifier =
            Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            name()
            subtitle()
        }

        action()
    }
}

/**
 * Uses the mutual friend count as the subtitle with no trailing content. With no mutual friends,
 * the user name is shown instead.
 */
@Composable
fun MutualFriend(
    modifier: Modifier = Modifier,
    friend: Friend,
    personImage: @Composable () -> Unit,
    openUserProfile: (Long) -> Unit,
) {
    // takeIf keeps only counts above zero. For a count of 3, the value is passed both as the
    // plural quantity and as the format argument.
    FriendCompose(
        modifier = modifier,
        friend = friend,
        subtitle = friend.mutualFriendCount.takeIf { it > 0 }?.let { pluralStringResource(R.plurals.num_mutual_friends, it, it) },
        personImage = personImage,
        trailing = {},
        openUserProfile = openUserProfile,
    )
}
