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
import numbers.formatCompact
import app.theme.AppTheme
import theme.listItemText
import theme.listItemTextColor

@Composable
fun FriendRequestsItem(
    userImages: List<UserImageData>,
    usernames: List<String>,
    count: Int,
    onClickListener: () -> Unit
) {
    // With an empty list nothing is drawn. This also protects getFriendRequestsText, whose
    // subList(0, size - 1) would throw for an empty list.
    if (usernames.isNotEmpty()) {
        Row(
            modifier = Modifier
                .padding(vertical = AppTheme.spacing.itemVertical)
                .clickable { onClickListener() }
        ) {
            Stack(
                modifier = Modifier.align(Alignment.CenterVertically),
                userImages = userImages,
                imageSize = 35.dp,
                overlap = 6.dp,
                borderWidth = 1.dp,
                showBorder = true,
                horizontalArrangement = Arrangement.Start,
                placeholder = {}
            )
            Text(
                text = getFriendRequestsText(usernames, count),
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(start = AppTheme.spacing.itemStart),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AppTheme.typography.listItemText.copy(color = AppTheme.colors.listItemTextColor)
            )
        }
    }
}

@Composable
fun getFriendRequestsText(usernames: List<String>, count: Int): AnnotatedString {
    // This is the number of requests not shown by name. A count of 5 with 2 names gives 3, and
    // zero or less adds no suffix.
    val remaining = count - usernames.size
    val remainingCount = if (remaining > 0) {
        stringResource(R.string.and_more, remaining, remaining.formatCompact())
    } else {
        ""
    }
    return AnnotatedString.Builder().run {
        append(stringResource(R.string.you_have_friends_request) + " ")
        if (remainingCount.isNotEmpty()) {
            // When there are more requests, every name is comma-joined and followed by the suffix,
            // without an "and" before the last name.
            append(usernames.joinToString())
            append(" $remainingCount")
        } else {
            // Otherwise the last name is set apart. ["A", "B", "C"] gives "A, B and C", and ["A"]
            // gives just "A".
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
