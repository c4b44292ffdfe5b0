/*
 * Renders one calendar invite as a list row, plus shimmer skeletons shown in its place and for a
 * tab strip. CalendarEventItemContent pulls fields out of an InviteItem and its plan, picks icons
 * from the render scope and the status flags, and hands them to the private CalendarEventItemRow.
 * That row lays out a thumbnail with a status badge, the EventInfo text column, and a trailing
 * chat icon or count pill. When isHost is true, EventInfo adds three EventActionItem buttons whose
 * clicks report a status flag back through onStatusInteraction; the status itself is held by the
 * caller and only read here.
 */
@file:JvmName("CalendarEventItemKt")

package com.pridalor.ui.compose.interop

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import app.R

import co.pridalor.ui.compose.components.IRLButtonWithIcons
import co.pridalor.ui.compose.components.NetworkAsyncImage
import co.pridalor.ui.compose.theme.IRLColors
import co.pridalor.ui.compose.theme.paletteColorForIndex

import com.pridalor.core.extensions.isNotNullOrEmpty
import com.pridalor.design.system.core.ext.applyIf
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.graphics.painter.ColorPainter
import com.pridalor.ui.extentions.RenderScope

import app.theme.AppTheme
import app.theme.body
import app.theme.color
import app.theme.labelMedium
import app.theme.subheading
import app.theme.textColorPrimary
import app.theme.textColorSecondary
import app.theme.withSemiBoldWeight

import co.pridalor.ui.compose.components.loading.shimmer

import app.chat.hasFlag

import app.chat.formatCount

import java.util.Date

import app.ui.items.InviteItem

/**
 * Side of the square event thumbnail, reused by the placeholder so the skeleton matches the real
 * row.
 */
private val ItemHeight = 64.dp

/**
 * Height of every action button, and also its width when disabled, which turns a disabled button
 * into a circle.
 */
private val ActionItemSize = 40.dp

/**
 * Maps an InviteItem onto the row's parameters. The creator's defaultColorIndex picks the name
 * color, with palette index 0 when the creator or the index is null. The trailing icon is the
 * scope's chat-off icon when chat is disabled and its chat-on icon otherwise.
 */
@Composable
fun CalendarEventItemContent(
    data: InviteItem,
    renderScope: RenderScope.CalendarRenderScope,
    onStatusInteraction: (Int) -> Unit,
    onItemClick: () -> Unit,
) {
    // Arguments follow the row's parameter names as they stand: title carries the plan image URL
    // loaded as the thumbnail, description carries the plan title shown as the event name,
    // statusIcon carries the unseen count, and durationRes carries the scope's default color used
    // when the image fails.
    CalendarEventItemRow(
        title = data.plan.imageUrl,
        status = data.status,
        statusIcon = data.plan.unseenCount,
        date = data.plan.date,
        feedDateTime = data.feedDateTime,
        description = data.plan.title,
        friendName = data.plan.creator?.name,
        color = paletteColorForIndex(data.plan.creator?.defaultColorIndex ?: 0).text,
        iconRes = if (data.plan.isChatDisable) renderScope.chatOffIcon else renderScope.chatOnIcon,
        statusRes = statusIconFor(data.status),
        durationRes = renderScope.defaultColor,
        isHost = data.isHost,
        onCLickStatus = onStatusInteraction,
        onClick = onItemClick,
    )
}

/**
 * Lays out one event row: a thumbnail with a badge, the text column, and a trailing element.
 */
@Composable
private fun CalendarEventItemRow(
    modifier: Modifier = Modifier,
    title: String? = null,
    status: Int,
    statusIcon: Int?,
    date: Date? = null,
    feedDateTime: String?,
    description: String,
    friendName: String?,
    color: Color,
    statusRes: Int? = R.drawable.ic_status_confirmed,
    durationRes: Int = R.color.event_image_placeholder,
    iconRes: Int = R.drawable.ic_event_placeholder,
    isHost: Boolean,
    onCLickStatus: (Int) -> Unit,
    onClick: () -> Unit = {},
) {

    // A null unseen count gives null here, which selects the trailing icon below; any non-null
    // count is formatted and shown as a pill instead.
    val dateText = statusIcon?.formatCount()

    // clickable comes before padding, so taps on the padding also trigger onClick and the ripple
    // spans the full row.
    val composeModifier = modifier
        .clickable(onClick = onClick)
        .fillMaxWidth()
        .padding(
            horizontal = AppTheme.dimens.medium,
            vertical = AppTheme.dimens.large
        )

    Row(
        modifier = composeModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Box stacks the badge over the thumbnail's top-left corner, and Alignment.Top keeps
        // the thumbnail at the top when the text column grows taller than it.
        Box(
            modifier = Modifier.align(Alignment.Top)
        ) {
            // A failed load shows a solid block of the durationRes color, and a null title is
            // loaded as an empty URL.
            NetworkAsyncImage(
                modifier = Modifier
                    .size(ItemHeight)
                    .clip(RoundedCornerShape(AppTheme.dimens.medium)),
                url = title.orEmpty(),
                crossfade = true,
                error = ColorPainter(colorResource(id = durationRes))
            )
            // No badge is drawn when statusRes is null. The negative offset moves the badge up and
            // left by the small dimen so it hangs past the corner, and Color.Unspecified keeps the
            // drawable's own colors.
            statusRes?.let {
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = stringResource(id = R.string.status_icon_description),
                    modifier = Modifier.offset(
                        -AppTheme.dimens.small,
                        -AppTheme.dimens.small
                    ),
                    tint = Color.Unspecified
                )
            }
        }
        // weight(1f) gives the text column all the width left after the thumbnail and the trailing
        // element, which keeps the trailing element at the row's end.
        EventInfo(
            modifier = Modifier.weight(1f),
            eventName = description,
            status = status,
            date = date,
            feedDateTime = feedDateTime.orEmpty(),
            friendName = friendName,
            color = color,
            isHost = isHost,
            onCLickStatus = onCLickStatus,
        )
        // With no count, the trailing element is the chat icon passed as iconRes.
        if (dateText == null) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = stringResource(id = R.string.event_icon_description),
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(start = AppTheme.dimens.small),
                tint = Color.Unspecified
            )
        } else {
            // The padding inside the clip and background forms the colored circle around the count
            // text, while the earlier start padding stays outside it and transparent.
            Text(
                text = dateText,
                modifier = Modifier
                    .padding(start = AppTheme.dimens.small)
                    .align(Alignment.Top)
                    .clip(CircleShape)
                    .background(IRLColors.accent.primary)
                    .padding(
                        vertical = AppTheme.dimens.smallSpacing,
                        horizontal = AppTheme.dimens.small
                    ),
                color = Color.White,
                style = AppTheme.typography.overline.withSemiBoldWeight()
            )
        }
    }
}

/**
 * Text column for an event: the name, a date line, a host line, and, for hosts, the three status
 * actions.
 */
@Composable
fun EventInfo(
    modifier: Modifier = Modifier,
    eventName: String,
    status: Int,
    date: Date?,
    feedDateTime: String,
    friendName: String?,
    color: Color,
    isHost: Boolean,
    onCLickStatus: (Int) -> Unit,
) {

    // A dated event uses the primary text color and an undated one the secondary color.
    val feedColor = (if (date == null) null else AppTheme.colors.textColorPrimary) ?: AppTheme.colors.textColorSecondary

    // An undated event shows the no_date string instead of feedDateTime, whatever feedDateTime
    // holds.
    val dateText = (if (date == null) null else feedDateTime) ?: stringResource(id = R.string.no_date)

    // The host prefix is followed by a space and the friend name in semibold body with the
    // creator's color. The string is built on every call but only shown when the host line below
    // is drawn.
    val annotatedDescription = buildAnnotatedString {
        append(stringResource(id = R.string.host_prefix))
        withStyle(AppTheme.typography.body.withSemiBoldWeight().color(color).toSpanStyle()) {
            append(" ${friendName.orEmpty()}")
        }
    }

    Column(
        modifier = modifier
            .padding(start = AppTheme.dimens.large),
        horizontalAlignment = Alignment.Start
    ) {
        // The event name is capped at two lines and ellipsized.
        Text(
            text = eventName,
            modifier = Modifier,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.subheading
        )

        Text(
            text = dateText,
            modifier = Modifier.padding(top = AppTheme.dimens.smallSpacing),
            color = feedColor,
            style = AppTheme.typography.body.withSemiBoldWeight()
        )

        // The line is skipped unless isNotNullOrEmpty accepts friendName, so a bare prefix is
        // never shown.
        if (friendName.isNotNullOrEmpty()) {
            Text(
                text = annotatedDescription,
                modifier = Modifier.padding(top = AppTheme.dimens.small),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.body
            )
        }

        // Each button is highlighted when status.hasFlag reports its flag, and its click passes
        // that same flag (4, 16 or 128) to onCLickStatus. For example, tapping tentative calls
        // onCLickStatus(16).
        if (isHost) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = AppTheme.dimens.medium),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Confirm relies on EventActionItem's default icon and neutral colors.
                EventActionItem(
                    textRes = R.string.action_confirm,
                    enabled = status.hasFlag(4),
                    onClick = { onCLickStatus(4) }
                )
                EventActionItem(
                    modifier = Modifier.padding(start = AppTheme.dimens.small),
                    textRes = R.string.action_tentative,
                    iconRes = R.drawable.ic_action_tentative,
                    enabled = status.hasFlag(16),
                    colors = Pair(IRLColors.warning.primary, IRLColors.warning.secondary),
                    onClick = { onCLickStatus(16) },
                )
                EventActionItem(
                    modifier = Modifier.padding(start = AppTheme.dimens.small),
                    textRes = R.string.action_decline,
                    iconRes = R.drawable.ic_action_decline,
                    colors = Pair(IRLColors.pigeon.primary, IRLColors.pigeon.secondary),
                    enabled = status.hasFlag(128),
                    onClick = { onCLickStatus(128) },
                )
            }
        }
    }
}

/**
 * One status action button. Here enabled only drives appearance: onClick is handed to the button
 * in both states.
 */
@Composable
fun EventActionItem(
    modifier: Modifier = Modifier,
    textRes: Int,
    iconRes: Int = R.drawable.ic_action_confirm,
    colors: Pair<Color, Color> = Pair(IRLColors.neutral.primary, IRLColors.neutral.secondary),
    enabled: Boolean,
    onClick: () -> Unit,
) {

    // A highlighted button fills with the first color; the others use the theme surface.
    val containerColor = if (enabled) colors.first else AppTheme.colors.surface

    // Disabled items collapse to a round icon-only button.
    val composeModifier = modifier.then(
        Modifier
            .clip(CircleShape)
            .animateContentSize()
            .height(ActionItemSize)
            .applyIf(!enabled) { Modifier.width(ActionItemSize) }
    )

    // Horizontal padding drops to zero when disabled, so none of the fixed 40dp width goes to
    // padding.
    val contentPadding = PaddingValues(
        horizontal = if (enabled) AppTheme.dimens.medium else 0.dp
    )
    // Enabled shows a white icon and label on the first color, while disabled shows only the icon,
    // tinted with the first color, on the surface.
    val contentColor = if (enabled) colors.first else colors.second
    val iconTint = if (enabled) Color.White else colors.first

    IRLButtonWithIcons(
        modifier = composeModifier,
        contentPadding = contentPadding,
        backgroundColor = containerColor,
        contentColor = contentColor,
        onClick = onClick,
        leadingIcon = {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = stringResource(id = textRes),
                tint = iconTint
            )
        },
        text = {
            if (enabled) Text(
                text = stringResource(id = textRes),
                color = Color.White,
                style = AppTheme.typography.labelMedium.withSemiBoldWeight()
            )
        }
    )
}

/**
 * Shimmer skeleton with the same padding and sizes as CalendarEventItemRow: a 64dp rounded square,
 * three bars at 30, 50 and 70 percent of the column width, and a trailing circle.
 */
@Composable
fun PlaceHolderCalendarEventItem() {

    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimens.medium,
                    vertical = AppTheme.dimens.large
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(
                modifier = Modifier
                    .shimmer(shape = RoundedCornerShape(AppTheme.dimens.medium))
                    .size(ItemHeight)
            )

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = AppTheme.dimens.large)
            ) {
                Spacer(
                    modifier = Modifier
                        .shimmer(shape = CircleShape)
                        .fillMaxWidth(0.3f)
                        .height(AppTheme.dimens.medium)
                )
                // Padding comes before shimmer, so the gap above each bar stays outside the
                // shimmered shape.
                Spacer(
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.smallSpacing)
                        .shimmer(shape = CircleShape)
                        .fillMaxWidth(0.5f)
                        .height(AppTheme.dimens.medium)
                )
                Spacer(
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.small)
                        .shimmer(shape = CircleShape)
                        .fillMaxWidth(0.7f)
                        .height(AppTheme.dimens.medium)
                )
            }

            // Trailing circle at the extraLarge size, top-aligned like the real row's trailing
            // element.
            Spacer(
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(
                        start = AppTheme.dimens.medium
                    )
                    .shimmer(shape = CircleShape)
                    .size(AppTheme.dimens.extraLarge)
                    .fillMaxWidth(0.1f)
            )

        }
    }
}


/**
 * Skeleton of three equal-width pills in a row, with a thin full-width bar below them.
 */
@Composable
fun PlaceHolderTab(modifier: Modifier = Modifier) {

    Column(
        modifier = modifier
    ) {

        Row(
            modifier = Modifier
                .padding(top = AppTheme.dimens.medium)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each pill has weight(1f), so the three split the row width equally, with small
            // horizontal padding between them.
            Spacer(
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.small)
                    .weight(1f)
                    .shimmer(shape = CircleShape)
                    .height(AppTheme.dimens.extraLarge)
            )
            Spacer(
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.small)
                    .weight(1f)
                    .shimmer(shape = CircleShape)
                    .height(AppTheme.dimens.extraLarge)
            )
            Spacer(
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.small)
                    .weight(1f)
                    .shimmer(shape = CircleShape)
                    .height(AppTheme.dimens.extraLarge)
            )
        }

        // The bar uses shimmer's default shape at extraSmall height across the full width.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.small)
                .shimmer()
                .height(AppTheme.dimens.extraSmall)
        )
    }
}


// Picks the status badge icon from the event's status flags.
private fun statusIconFor(status: Int): Int {
    // Checks run in order and the first match wins, so a status with both flags 4 and 16 gets the
    // confirmed icon, and flag 1 also counts as confirmed. A status with none of 4, 1, 16 or 128
    // gets the pending icon.
    return when {
        status.hasFlag(4) || status.hasFlag(1) -> R.drawable.ic_status_confirmed
        status.hasFlag(16) -> R.drawable.ic_status_tentative
        status.hasFlag(128) -> R.drawable.ic_status_declined
        else -> R.drawable.ic_status_pending
    }
}
