/*
 * Shows a profile's follower count and a friends-following avatar row. VerifiedCountItems builds
 * one text style, renders a single-line plural followers label from textCount, then hands the
 * avatars, count and click callback to FriendsFollowingItems, which passes them with a plural
 * friends label to UsersStackItem.
 */
package co.pridalor.android.features.profile.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.ui.compose.interop.UsersStackItem
import app.chat.formatCount
import app.theme.AppTheme
import app.theme.subheading

/** A stack of user avatars with the number of friends following */
@Composable
fun FriendsFollowingItems(
    userImages: List<UserImageData>,
    count: Int,
    textStyle: TextStyle,
    avatarSize: Dp = 16.dp,
    spacing: Dp = 6.dp,
    onClickListener: () -> Unit
) = UsersStackItem(
    userImages = userImages,
    text = pluralStringResource(id = R.plurals.friends_following, count = count, count.formatCount()),
    textStyle = textStyle,
    imageSize = avatarSize,
    spacing = spacing,
    onClick = onClickListener
)

/** A pair of verified counters in the user's profile */
@Composable
fun VerifiedCountItems(
    modifier: Modifier = Modifier,
    userImages: List<UserImageData>,
    count: Int,
    textCount: Int,
    onClickListener: () -> Unit
) {
    // Built once so both the followers label and the avatar row share the same typography and
    // primary color.
    val textStyle = AppTheme.typography.subheading.copy(color = IRLColors.instance.primary)
    Column(modifier = modifier) {
        // The plural form is chosen by textCount, and formatCount supplies the shown number, so
        // the grammar and the displayed figure come from the same value.
        Text(
            text = pluralStringResource(id = R.plurals.followers, count = textCount, textCount.formatCount()),
            modifier = Modifier,
            maxLines = 1,
            style = textStyle
        )
        // Passes 16.dp and 6.dp explicitly, which equal the defaults; here count, not textCount,
        // drives the friends label.
        FriendsFollowingItems(userImages, count, textStyle, 16.dp, 6.dp, onClickListener)
    }
}
