/*
 * Draws a suggested group as a tappable row with its image, name, member/location subheading, a
 * sample of friend members and an optional join button, plus a banner row linking to a group. The
 * first SuggestedGroupItem takes plain values and two no-argument callbacks. The Group and
 * GroupItem overloads pull those values from their model and wrap the model's id, key and join
 * status into those callbacks. ExploreLinkItem is independent and sends both its row tap and its
 * button tap to one onClick.
 */
package com.pridalor.ui.widget.dataitem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.components.UserImage
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.items.GroupItem
import com.pridalor.ui.widget.components.FriendMembersItem
import com.pridalor.ui.widget.components.GroupSubheading
import com.pridalor.ui.widget.components.JoinButton
import app.chat.toImageData
import app.media.ImageSize
import resources.R
import app.theme.AppTheme
import app.theme.accent
import app.theme.white
import app.theme.body
import app.theme.bodySemiBold
import app.theme.title2

/**
 * The caller supplies the display values, join status and join button visibility. The whole row
 * answers onGoToGroup, while onJoin is handed only to JoinButton.
 */
@Composable
fun SuggestedGroupItem(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    memberCount: Int,
    locationName: String?,
    name: String,
    friendImages: List<UserImageData>,
    friendCount: Int,
    joinStatus: JoinStatus,
    showJoinButton: Boolean = true,
    onJoin: () -> Unit,
    onGoToGroup: () -> Unit,
) {
    val dimens = AppTheme.dimens

    // Padding comes before clickable, so touches in the outer padding fall outside the click area
    // that opens the group.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.spacingMedium, vertical = dimens.large)
            .clickable(onClick = onGoToGroup),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is fixed at 64dp, and only imageUrl is set on the UserImageData built here.
        UserImage(
            Modifier.size(64.dp),
            ImageSize.Medium.INSTANCE,
            UserImageData(imageUrl = imageUrl),
        )

        // weight(1f) gives the text column all width left over after the image and join button,
        // and SpaceBetween spreads its three children over the row height.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimens.large)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = name,
                modifier = Modifier,
                style = AppTheme.typography.title2,
            )
            GroupSubheading(
                count = memberCount,
                suffix = locationName,
            )

            FriendMembersItem(
                userImages = friendImages,
                count = friendCount
            )
        }
        // When the button is hidden, the weighted column widens to fill the freed space.
        if (showJoinButton) {
            JoinButton(joinStatus = joinStatus, onJoin = onJoin)
        }
    }
}

/**
 * index defaults to -1 when the caller gives none. A null irlGroup.key is sent as an empty string,
 * so both callbacks always receive a non-null key.
 */
@Composable
fun SuggestedGroupItem(
    group: Group,
    onGoToGroup: (groupId: Long, groupKey: String, index: Int) -> Unit,
    onJoinGroup: (groupId: Long, groupKey: String, joinStatus: JoinStatus, index: Int) -> Unit,
    index: Int = -1
) {
    // The lambdas capture group and index. toJoinStatus() sets the status shown and is called
    // again when join is tapped, so onJoinGroup gets the status computed at that moment.
    SuggestedGroupItem(
        onGoToGroup = {
            onGoToGroup(group.groupId, group.irlGroup.key ?: "", index)
        },
        locationName = group.irlGroup.locationName,
        imageUrl = group.irlGroup.imageURL,
        name = group.irlGroup.name,
        memberCount = group.irlGroup.membersCount,
        friendImages = group.friendSample.map { it.toImageData() },
        friendCount = group.irlGroup.friendCount,
        joinStatus = group.toJoinStatus(),
        onJoin = {
            onJoinGroup(
                group.groupId,
                group.irlGroup.key ?: "",
                group.toJoinStatus(),
                index
            )
        })
}

/**
 * GroupItem already carries key and showJoinButton, so its values are passed through without
 * defaults; it holds no index, so -1 goes on as in the Group overload.
 */
@Composable
fun SuggestedGroupItem(
    group: GroupItem,
    onGoToGroup: (groupId: Long, groupKey: String, index: Int) -> Unit,
    onJoinGroup: (groupId: Long, groupKey: String, joinStatus: JoinStatus, index: Int) -> Unit,
) {
    // fromLabel turns the stored label into a JoinStatus both for display and for the value sent
    // with onJoinGroup.
    SuggestedGroupItem(
        imageUrl = group.imageUrl,
        memberCount = group.memberCount,
        locationName = group.locationName,
        name = group.name,
        friendImages = group.friendImages,
        friendCount = group.friendCount,
        joinStatus = JoinStatus.Companion.fromLabel(group.joinStatus),
        showJoinButton = group.showJoinButton,
        onJoin = {
            onJoinGroup(group.id, group.key, JoinStatus.Companion.fromLabel(group.joinStatus), -1)
        },
        onGoToGroup = {
            onGoToGroup(group.id, group.key, -1)
        })
}

@Composable
fun ExploreLinkItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val colors = AppTheme.colors
    val dimens = AppTheme.dimens
    val typography = AppTheme.typography
    // The outer padding sits outside the clickable and the accent background, so the tap area
    // matches the rounded background and the last padding insets the content. The Int passed to
    // RoundedCornerShape is a percent, so a 72dp tall row gets corners of about 11.5dp.
    Row(
        modifier = modifier
            .padding(horizontal = dimens.spacingMedium)
            .padding(top = dimens.spacingMedium)
            .clickable(onClick = onClick)
            .background(color = AppTheme.colors.accent, shape = RoundedCornerShape(16))
            .padding(dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceAround,
    ) {
        // The 40dp circle holds the icon centred, and Color.Unspecified keeps the drawable's own
        // colours instead of tinting it.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(IRLColors.aero.primary, shape = CircleShape)
        ) {
            Icon(
                modifier = Modifier.align(Alignment.Center),
                painter = painterResource(R.drawable.ic_success),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }

        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimens.large),
            style = typography.body,
            color = AppTheme.colors.white,
            text = stringResource(id = R.string.joinGroupLabel)
        )
        // The button sends the same onClick as the row. Its text colour is fixed to Color.White,
        // while the label beside it uses the theme's white.
        IRLButtonWithText(
            backgroundColor = AppTheme.colors.accent,
            onClick = onClick,
            text = stringResource(id = R.string.viewGroup),
            textStyle = typography.bodySemiBold.copy(color = Color.White),
        )
    }
}
