/*
 * Renders one event card for an explore list. The card shows a banner image, the event details, a
 * row with a check toggle and an optional join button, and a divider band, with action and more
 * icons overlaid at the top-end corner. The InviteItem overload only unpacks its plan and flags
 * and renames the callbacks, then hands everything to the field-based overload, which does all the
 * layout. Every visual choice is derived from the parameters on each recomposition, and the toggle
 * reports through its callback rather than holding a checked state of its own.
 */
package com.pridalor.ui.widget.components.event

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.IRLOutlineButtonWithContent
import co.pridalor.ui.compose.components.NetworkImage
import app.theme.accent
import app.theme.border
import app.theme.divider
import app.theme.textColorSecondary
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.ui.widget.components.group.RoundedIconButton
import com.pridalor.ui.widget.dataitem.EventInfo
import app.ui.items.InviteItem
import resources.R
import app.theme.AppTheme
import java.util.Date

/**
 * Callback names differ between the overloads: onShare becomes the top-end action icon, onNavigate
 * the join button, onMenuClick the more icon and onInterested the check toggle. Because
 * onMenuClick is non-null here, even with its empty default, cards built through this overload
 * always show the more icon.
 */
@Composable
fun EventExploreItem(
    modifier: Modifier = Modifier,
    data: InviteItem,
    onNavigate: () -> Unit = {},
    onClick: () -> Unit = {},
    onShare: () -> Unit = {},
    onInterested: (isChecked: Boolean) -> Unit = {},
    onMenuClick: () -> Unit = {},
) {
    val event = data
    // Title, start date, location and image come from the plan, while the feed time, friend data
    // and the three flags come from the item itself.
    val plan = event.plan
    // A null feedDateTime is passed on as an empty string, because the other overload takes a
    // non-null String.
    EventExploreItem(
        modifier = modifier,
        eventName = plan.title,
        startDate = plan.startDate,
        feedDateTime = event.feedDateTime.orEmpty(),
        location = plan.location,
        imageUrl = plan.imageUrl,
        friendCount = event.friendCount,
        friendSample = event.friendSample,
        isHost = event.isHost,
        isJoinable = event.isJoinable,
        isActionable = event.isActionable,
        onMoreClick = onMenuClick,
        onActionClick = onShare,
        onJoinClick = onNavigate,
        onClick = onClick,
        onCheckedChange = onInterested,
    )
}

@Composable
fun EventExploreItem(
    modifier: Modifier = Modifier,
    eventName: String,
    startDate: Date? = null,
    feedDateTime: String,
    location: String?,
    imageUrl: String?,
    friendCount: Int = 0,
    friendSample: List<UserImageData> = emptyList(),
    isHost: Boolean = false,
    isJoinable: Boolean = false,
    isActionable: Boolean = true,
    onMoreClick: (() -> Unit)? = null,
    onActionClick: () -> Unit = {},
    onJoinClick: () -> Unit = {},
    onClick: () -> Unit = {},
    onCheckedChange: (isChecked: Boolean) -> Unit = {},
) {

    // RoundedCornerShape(0) gives square corners, and the clickable modifier makes the whole card
    // surface call onClick.
    Surface(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(0),
        color = AppTheme.colors.background,
    ) {
        // The Box lets the icon row declared after the Column be drawn on top of it, anchored to
        // the top-end corner over the image.
        Box {
            Column {

                // A null imageUrl is sent as an empty URL, and the image area keeps its fixed
                // 164dp height either way, so cards stay the same height in that slot.
                NetworkImage(
                    modifier = Modifier
                        .height(164.dp),
                    url = imageUrl ?: "",
                    backgroundColor = AppTheme.colors.divider,
                    placeholder = {},
                )


                // These arguments are positional, so their order must match EventInfo's parameter
                // order if either side changes.
                EventInfo(
                    Modifier
                        .padding(top = AppTheme.dimens.spacingMedium),
                    eventName,
                    startDate,
                    feedDateTime,
                    location,
                    friendSample,
                    friendCount,
                    AppTheme.dimens.itemSpacing,
                )


                Row (
                    modifier = Modifier
                        .padding(
                            start = AppTheme.dimens.spacingMedium,
                            top = AppTheme.dimens.spacingMedium,
                            end = AppTheme.dimens.spacingMedium,
                            bottom = AppTheme.dimens.spacingMedium,
                        )
                        .height(26.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // Toggle button that reports the current checked state when clicked
                    val iconRes = if (isJoinable) R.drawable.ic_checked else R.drawable.ic_unchecked
                    // The checked look (isJoinable true) is a filled accent button with a white
                    // icon and no border. The unchecked look uses the background color, a 1dp
                    // border and a secondary-colored icon.
                    val backgroundColor = if (isJoinable) AppTheme.colors.accent else AppTheme.colors.background
                    val borderWidth = (if (isJoinable) 0 else 1).dp
                    val iconTint = if (isJoinable) Color.White else AppTheme.colors.textColorSecondary
                    // Keying remember on both onCheckedChange and isJoinable rebuilds the lambda
                    // when either one changes. Without isJoinable as a key, the cached lambda
                    // would keep reporting the value captured at first composition.
                    IRLOutlineButtonWithContent(
                        modifier = Modifier.width(39.dp),
                        contentPadding = PaddingValues(0.dp),
                        backgroundColor = backgroundColor,
                        borderColor = AppTheme.colors.border,
                        borderWidth = borderWidth,
                        onClick = remember(onCheckedChange, isJoinable) { { onCheckedChange(isJoinable) } },
                    ) {
                        Icon(
                            painter = painterResource(iconRes),
                            contentDescription = stringResource(R.string.check_button_description),
                            tint = iconTint,
                        )
                    }

                    // When isActionable is false, the toggle stands alone at the start of the row.
                    if (isActionable) {
                        Spacer(modifier = Modifier.width(AppTheme.dimens.itemSpacing))
                        // weight(1f) gives the join button all the width left after the 39dp
                        // toggle and the spacer. The button is enabled only when isHost is true.
                        JoinEventButton(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f)
                                .height(26.dp),
                            enabled = isHost,
                            onJoinClick = onJoinClick,
                        )
                    }
                }

                // A gap of buttonPadding is followed by a full-width band of spacingMedium height
                // in the divider color, which separates this card from the next.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppTheme.dimens.buttonPadding)
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppTheme.dimens.spacingMedium)
                        .background(AppTheme.colors.divider)
                )
            }

            // Action icons in the top-end corner
            Row (
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = AppTheme.dimens.spacingMedium, end = AppTheme.dimens.spacingMedium),
                horizontalArrangement = Arrangement.SpaceBetween,
            ){
                // The action icon is always shown and calls onActionClick, which the InviteItem
                // overload wires to onShare.
                RoundedIconButton(
                    iconRes = R.drawable.ic_action,
                    onClick = onActionClick,
                )
                // The more icon appears only when onMoreClick is non-null, which the field-based
                // overload allows by defaulting it to null.
                onMoreClick?.let {
                    RoundedIconButton(
                        iconRes = R.drawable.ic_more,
                        onClick = it,
                    )
                }
            }
        }
    }
}
