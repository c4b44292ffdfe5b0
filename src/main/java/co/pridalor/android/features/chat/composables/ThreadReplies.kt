/*
 * Renders one clickable row that summarizes a thread's replies, choosing its content from the
 * given ReplyState. For Replied it stacks the first three avatars and follows them with a
 * pluralized reply-count caption. For NoReplies it shows a reply icon with a plain reply caption.
 * For Loading the row has no content, but it keeps the caller's modifier and click handler.
 */
package co.pridalor.android.features.chat.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.ui.compose.components.Stack
import co.pridalor.ui.compose.components.UserImage
import com.pridalor.design.system.core.ext.layoutOffset
import app.theme.AppTheme
import app.chat.formatCount
import app.media.ImageSize
import app.replystate.ReplyState
import app.theme.textColorSecondary

/**
 * [Jetpack Compose] - A Composable that shows the Replies of a Thread
 *
 * @param modifier as the Jetpack Compose personalization
 * @param state as the State of the Reply
 * @param openThread as the action called when the row is clicked
 */
@Composable
internal fun ThreadReplies(
    modifier: Modifier = Modifier,
    state: ReplyState,
    openThread: () -> Unit
) {
    // The click handler is on the whole row, so taps on the avatars, the icon or the gaps between
    // them all call openThread, in every state including Loading.
    Row(
        modifier = modifier
            .clickable(onClick = openThread),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The row reads the Context resources here because the count text needs a plural lookup.
        // The other strings come from the same object so they are resolved in the same way.
        val resources = LocalContext.current.resources

        when (state) {
            is ReplyState.Replied -> {
                // Only the three most recent avatars are stacked
                val recentReplies by remember(state.avatars) { derivedStateOf { state.avatars.take(3) } }

                // The background is applied before the padding, so each avatar sits inside a
                // circular ring of the theme background 2.dp wide. The size is applied after the
                // padding, so an itemSize of 20.dp gives a circle 24.dp across.
                Stack(
                    items = recentReplies,
                    itemHeight = 20.dp,
                    spacing = 1.dp,
                    horizontalArrangement = Arrangement.Start
                ) { _, itemSize, offset, item ->
                    UserImage(
                        Modifier
                            .layoutOffset(offset)
                            .background(
                                color = AppTheme.colors.background,
                                shape = CircleShape
                            )
                            .padding(2.dp)
                            .size(itemSize),
                        ImageSize.Small.INSTANCE,
                        item
                    )
                }

                // The plural form is chosen from the raw replyCount, while the number shown comes
                // from formatCount(). For example, a count of 1 selects the singular form,
                // whatever text formatCount produces.
                val replies = resources.getQuantityString(
                    R.plurals.replies,
                    state.replyCount,
                    state.replyCount.formatCount()
                )

                // The count caption is centered and limited to a single line.
                Text(
                    text = replies,
                    color = AppTheme.colors.textColorSecondary,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = AppTheme.typography.caption
                )
            }

            is ReplyState.NoReplies -> {
                // The icon is 20.dp, the same as the avatar itemHeight, so the row keeps its
                // height in both states.
                Icon(
                    painter = painterResource(R.drawable.ic_thread_reply),
                    contentDescription = stringResource(id = R.string.reply_in_chat),
                    modifier = Modifier.size(20.dp),
                    tint = AppTheme.colors.textColorSecondary
                )

                // This label is read through the Context, while the icon description above uses
                // stringResource.
                val reply = resources.getString(R.string.reply)

                // Unlike the centered count caption, this label is start-aligned.
                Text(
                    text = reply,
                    color = AppTheme.colors.textColorSecondary,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = AppTheme.typography.caption
                )
            }

            is ReplyState.Loading -> Unit
        }
    }
}
