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
import co.pridalor.ui.compose.components.IRLOutlineButton
import co.pridalor.ui.compose.components.NetworkImage
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.ui.widget.components.group.FriendsHavePlannedItem
import com.pridalor.ui.widget.dataitem.EventItemCompose
import app.ui.items.InviteItem
import resources.R
import app.theme.AppTheme
import java.util.Date

@Composable
fun EventExploreItem(
    modifier: Modifier = Modifier,
    event: InviteItem,
    onJoinClick: () -> Unit = {},
    onClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
    onCheckedChange: (isChecked: Boolean) -> Unit = {},
    onMoreClick: () -> Unit = {},
) {
    // This overload maps InviteItem fields onto the overload below, which takes plain parameters.
    val plan = event.plan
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
        onMoreClick = onMoreClick,
        onActionClick = onActionClick,
        onJoinClick = onJoinClick,
        onClick = onClick,
        onCheckedChange = onCheckedChange,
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

    // RoundedCornerShape(0) gives square corners. The clickable covers the whole card, including
    // the image and text.
    Surface(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(0),
        color = AppTheme.colors.background,
    ) {
        // A Box is used so the icon Row declared after the Column is drawn on top of it, over the
        // image's top-end corner.
        Box {
            Column {

                // A null imageUrl becomes an empty string. Because the placeholder is empty, only
                // the grey1 image color shows until an image loads.
                NetworkImage(
                    modifier = Modifier
                        .height(AppTheme.sizes.imageHeightLarge),
                    image = imageUrl ?: "",
                    imageColor = IRLTheme.colors.grey1,
                    placeholder = {},
                )


                EventItemCompose(
                    Modifier
                        .padding(top = AppTheme.sizes.marginLarge),
                    eventName,
                    startDate,
                    feedDateTime,
                    location,
                    friendSample,
                    friendCount,
                    AppTheme.sizes.itemSpacing,
                )


                Row (
                    modifier = Modifier
                        .padding(
                            start = AppTheme.sizes.marginLarge,
                            top = AppTheme.sizes.marginLarge,
                            end = AppTheme.sizes.marginLarge,
                            bottom = AppTheme.sizes.bottomMargin,
                        )
                        .height(AppTheme.sizes.space26),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // Toggle button that reports the current checked state when clicked
                    val iconRes = if (isJoinable) R.drawable.ic_checked else R.drawable.ic_unchecked
                    // All four toggle visuals follow isJoinable. When it is true the button is
                    // filled with the brand color, has no border and a white icon. When false it
                    // has a 1.dp border on the background color.
                    val backgroundColor = if (isJoinable) IRLTheme.brandColors.primary else AppTheme.colors.background
                    val borderWidth = (if (isJoinable) 0 else 1).dp
                    val iconTint = if (isJoinable) Color.White else IRLTheme.colors.iconTint
                    // The click lambda is remembered with onCheckedChange and isJoinable as keys,
                    // so it is rebuilt when either changes and never calls a stale callback or
                    // reports an outdated state.
                    IRLOutlineButton(
                        modifier = Modifier.width(39.dp),
                        contentPadding = PaddingValues(0.dp),
                        backgroundColor = backgroundColor,
                        borderColor = IRLTheme.colors.border,
                        borderWidth = borderWidth,
                        onClick = remember(onCheckedChange, isJoinable) { { onCheckedChange(isJoinable) } },
                    ) {
                        Icon(
                            painter = painterResource(iconRes),
                            contentDescription = stringResource(R.string.check_button_description),
                            tint = iconTint,
                        )
                    }

                    // The join button is shown only when isActionable. Its weight(1f) takes
                    // whatever row width is left after the 39.dp toggle and the spacer.
                    if (isActionable) {
                        Spacer(modifier = Modifier.width(AppTheme.sizes.itemSpacing))
                        JoinEventButton(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f)
                                .height(AppTheme.sizes.space26),
                            isActive = isHost,
                            onClick = onJoinClick,
                        )
                    }
                }

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppTheme.sizes.spacerHeight)
                )
                // This grey1 band, marginLarge tall, separates this card from the next one in a
                // list.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppTheme.sizes.marginLarge)
                        .background(IRLTheme.colors.grey1)
                )
            }

            // Action icons in the top-end corner
            Row (
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = AppTheme.sizes.marginLarge, end = AppTheme.sizes.marginLarge),
                horizontalArrangement = Arrangement.SpaceBetween,
            ){
                FriendsHavePlannedItem(
                    iconRes = R.drawable.ic_action,
                    onClick = onActionClick,
                )
                // The more icon appears only when onMoreClick is non-null. The InviteItem overload
                // always passes a lambda, defaulting to {}, so from there the icon always shows
                // even if nothing handles it.
                onMoreClick?.let {
                    FriendsHavePlannedItem(
                        iconRes = R.drawable.ic_more,
                        onClick = it,
                    )
                }
            }
        }
    }
}
