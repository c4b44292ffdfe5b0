/*
 * Shows a tappable row with a stack of requester avatars beside a sentence naming who sent friend
 * requests. FriendRequestsItem draws the row only when there are names, and getFriendRequestsText
 * builds its text from the names and the total request count.
 */
package co.pridalor.android.features.profile.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.ui.compose.components.Stack
import com.pridalor.core.model.chat.UserImageData
import app.chat.formatCount
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import app.media.ImageSize
import co.pridalor.ui.compose.components.UserImage
import app.theme.AppTheme
import app.theme.bodyRegular
import app.theme.textColorPrimary

@Composable
fun FriendRequestsItem(
    userImages: List<UserImageData>,
    usernames: List<String>,
    count: Int,
    onClickListener: () -> Unit
) {
    // With no names nothing is drawn, even when count is above zero.
    if (usernames.isNotEmpty()) {
        Row(
            modifier = Modifier
                .padding(vertical = AppTheme.spacing.buttonPadding)
                .clickable { onClickListener() }
        ) {
            Stack(
                modifier = Modifier.align(Alignment.CenterVertically),
                items = userImages,
                itemHeight = 35.dp,
                spacing = 6.dp,
                horizontalArrangement = Arrangement.Start,
            ) { _, avatarSize, offset, item ->
                // Each avatar sits on a 1dp ring of the background, shifted by its overlap.
                UserImage(
                    modifier = Modifier.offset(x = offset).background(AppTheme.colors.background, CircleShape).padding(1.dp).size(avatarSize),
                    userImage = ImageSize.Small.INSTANCE,
                    data = item,
                )
            }
            // weight(1f) gives the text all width left after the avatars, so long name lists
            // ellipsize after three lines.
            Text(
                text = getFriendRequestsText(usernames, count),
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(start = AppTheme.spacing.start),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AppTheme.typography.bodyRegular.copy(color = AppTheme.colors.textColorPrimary)
            )
        }
    }
}

@Composable
fun getFriendRequestsText(usernames: List<String>, count: Int): AnnotatedString {
    // count is the total number of requests, so remaining is how many senders are not named; zero
    // or negative means every sender is listed.
    val remaining = count - usernames.size
    val remainingCount = if (remaining > 0) {
        // The format gets the raw remaining number and its formatCount() form as two arguments.
        stringResource(R.string.and_more, remaining, remaining.formatCount())
    } else {
        ""
    }
    return AnnotatedString.Builder().run {
        append(stringResource(R.string.you_have_friends_request) + " ")
        if (remainingCount.isNotEmpty()) {
            // Names are comma-joined and the "and more" phrase is added after them, e.g. names [a,
            // b, c] with count 5 give "a, b, c" plus the phrase built for 2.
            append(usernames.joinToString())
            append(" $remainingCount")
        } else {
            append(
                usernames.subList(0, usernames.size - 1).joinToString()
            )
            if (usernames.size > 1) {
                append(" " + stringResource(R.string.and) + " ")
            }
            append(
                usernames.subList(usernames.size - 1, usernames.size).joinToString()
            )
        }

        toAnnotatedString()
    }
}
