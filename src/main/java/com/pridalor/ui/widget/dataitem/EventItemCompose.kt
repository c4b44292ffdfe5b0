/*
 * Renders an event row in Compose. The InviteItem overload unpacks an invite's plan into plain
 * values for the general row, which places a 64 dp image beside EventInfo. EventInfo stacks a date
 * line, the event name, a GroupSubheading and, when anyone is going, a friend avatar stack.
 * EventInfoOnboarding repeats the date line and name in a bolder, two-line style with an optional
 * subtitle. In both, a null date switches to the warning colour and a placeholder string.
 */
package com.pridalor.ui.widget.dataitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.ui.items.InviteItem

import co.pridalor.ui.compose.components.UserImage
import co.pridalor.ui.compose.theme.IRLColors

import com.pridalor.core.extensions.isValidText
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.ui.compose.interop.UsersStackItem
import com.pridalor.ui.widget.components.GroupSubheading

import app.chat.formatCount
import app.chat.toImageData

import app.theme.AppTheme
import app.theme.bodyMedium
import app.theme.bodyNormal
import app.theme.footnote

import app.media.ImageSize
import co.pridalor.android.R

import java.util.Date

/**
 * The click lambda captures data, so the caller gets back the same item that was rendered;
 * modifier and subheadingTint stay at their defaults.
 */
@Composable
fun EventItemCompose(
    data: InviteItem,
    onItemClick: (InviteItem) -> Unit
) {
    EventItemCompose(
        imageData = data.plan.imageUrl.let { UserImageData(imageUrl = it) },
        subheading = data.plan.location,
        date = data.plan.date,
        feedDateTime = data.feedDateTime,
        name = data.plan.title,
        friendImages = data.plan.friendSample
            .map { user -> user.toImageData() },
        friendCount = data.plan.friendCount,
        onClick = { onItemClick.invoke(data) })
}

/**
 * Here date is never formatted; it only decides whether EventInfo shows feedDateTime or the
 * placeholder.
 */
@Composable
fun EventItemCompose(
    modifier: Modifier = Modifier,
    imageData: UserImageData,
    date: Date? = null,
    feedDateTime: String?,
    subheading: String?,
    name: String,
    friendImages: List<UserImageData>,
    friendCount: Int,
    subheadingTint: Int = R.plurals.information_grandma_farty_teddy_bear_7,
    onClick: () -> Unit
) {
    // Because clickable follows padding in the chain, the padding band lies outside the clickable
    // area, and the caller's modifier is applied outermost.
    Row(
        modifier = modifier.fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimens.spacingMedium, vertical = AppTheme.dimens.extraSmall
            ).clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        UserImage(
            modifier = Modifier.size(64.dp),
            data = imageData,
            userImage = ImageSize.Medium.INSTANCE,
        )
        // weight(1f) gives the column the width left after the fixed 64 dp image; a null
        // feedDateTime becomes an empty string, which is only shown when date is non-null.
        EventInfo(
            modifier = Modifier
                .weight(1f),
            eventName = name,
            date = date,
            feedDateTime = feedDateTime ?: "",
            subheading = subheading,
            friendImages = friendImages,
            friendCount = friendCount,
            subheadingTint = subheadingTint
        )
    }
}

/**
 * Spacing between children comes from verticalSpacing, which is 0 dp by default, so items sit
 * flush.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EventInfo(
    modifier: Modifier = Modifier,
    eventName: String,
    date: Date?,
    feedDateTime: String,
    subheading: String?,
    friendImages: List<UserImageData>,
    friendCount: Int,
    verticalSpacing: Dp = 0.dp,
    subheadingTint: Int = R.plurals.information_grandma_farty_teddy_bear_7
) {
    Column(
        modifier = modifier.padding(horizontal = AppTheme.dimens.extraSmall),
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Icon tint and text colour use the same null check, so a missing date turns both to
            // the warning colour.
            Icon(
                painter = painterResource(id = R.drawable.ic_date_line),
                contentDescription = null,
                tint = when (date) {
                    null -> IRLColors.warning.primary
                    else -> IRLColors.accent.primary
                }
            )
            // With a date, the caller's preformatted feedDateTime is shown unchanged; without one,
            // app_tbc is shown even if feedDateTime has text.
            Text(
                text = when (date) {
                    null -> stringResource(id = R.string.app_tbc)
                    else -> feedDateTime
                },
                color = when (date) {
                    null -> IRLColors.warning.primary
                    else -> IRLColors.accent.primary
                },
                modifier = Modifier.padding(start = 5.dp),
                style = AppTheme.typography.footnote
            )
        }

        // One line with an ellipsis, so a long title does not wrap.
        Text(
            text = eventName,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.bodyMedium
        )
        // count is fixed at 0 and subheading goes in as suffix; subheadingTint is passed through
        // as the plural resource id, not as a colour.
        GroupSubheading(
            count = 0,
            suffix = subheading,
            pluralResId = subheadingTint
        )
        // A count of 0 or less hides the stack entirely, even when friendImages is non-empty.
        if (friendCount > 0) {
            // friendCount picks the plural form while its formatCount() result is the format
            // argument, so the plural follows the raw value, e.g. 1 selects the singular form.
            UsersStackItem(
                userImages = friendImages,
                text = pluralStringResource(
                    id = R.plurals.people_going,
                    count = friendCount,
                    friendCount.formatCount()
                ),
                textStyle = AppTheme.typography.footnote,
                imageSize = 16.dp,
                onClick = { },
                spacing = 4.dp
            )
        }
    }
}

/**
 * Unlike EventInfo, this adds no horizontal padding of its own and has no subheading or friend
 * stack.
 */
@Composable
fun EventInfoOnboarding(
    modifier: Modifier = Modifier,
    eventName: String,
    date: Date?,
    feedDateTime: String,
    subtitle: String?,
    verticalSpacing: Dp = 0.dp,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Icon(
                painter = painterResource(id = R.drawable.ic_date_line),
                contentDescription = null,
                tint = when (date) {
                    null -> IRLColors.warning.primary
                    else -> IRLColors.accent.primary
                }
            )
            // Same date rule as EventInfo, but the footnote style is copied with bold weight.
            Text(
                text = when (date) {
                    null -> stringResource(id = R.string.app_tbc)
                    else -> feedDateTime
                },
                color = when (date) {
                    null -> IRLColors.warning.primary
                    else -> IRLColors.accent.primary
                },
                modifier = Modifier.padding(start = 5.dp),
                style = AppTheme.typography.footnote.copy(
                    fontWeight = FontWeight.Bold
                )
            )
        }

        // Two lines before the ellipsis here, against one in EventInfo.
        Text(
            text = eventName,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.bodyNormal
        )

        // The subtitle is drawn only when isValidText() accepts it; orEmpty() still satisfies
        // Text's non-null parameter.
        if (subtitle.isValidText()) Text(
            text = subtitle.orEmpty(),
            style = AppTheme.typography.footnote
        )

        // This trailing spacer adds smallSpacing below the content, on top of the verticalSpacing
        // gap that spacedBy puts before it.
        Spacer(modifier = Modifier.fillMaxWidth().height(AppTheme.dimens.smallSpacing))
    }
}
