/*
 * Renders one group card for an explore list: an image, the name, a bulleted subtitle line, a
 * member stack, an optional status line and an optional join button, with invite and secondary
 * icon buttons overlaid in the top-right corner. The overload that takes a GroupItem maps its
 * fields onto the overload that takes plain values, which builds the layout. That overload uses
 * joinWithBullet to build the caption, textVerified for the name and RoundedIconButton for the
 * corner actions. The only shared state is the theme read through AppTheme.
 */
package com.pridalor.ui.widget.components.group

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.NetworkImage
import com.pridalor.core.extensions.isValidText
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.items.GroupItem
import com.pridalor.design.system.core.ext.applyIf
import com.pridalor.ui.compose.interop.UsersStackItem
import com.pridalor.ui.extentions.getMemberCopy
import com.pridalor.ui.widget.components.JoinButton
import resources.R
import app.theme.AppTheme
import app.theme.accent
import app.theme.bodyRegular
import app.theme.captionRegular
import app.theme.textColorPrimary
import app.theme.textColorSecondary
import app.theme.title2

@Composable
fun GroupExploreItem(
    modifier: Modifier = Modifier,
    group: GroupItem,
    onJoinClick: () -> Unit = {},
    onClick: () -> Unit = {},
    onMoreClick: () -> Unit = {},
    onInviteClick: () -> Unit = {},
    onSecondaryClick: (() -> Unit)? = null
) = with(group) {
    // The GroupItem fields are renamed here, so friendCount becomes memberCount and friendImages
    // becomes users. onUsersClick is not passed, so it keeps its null default and the members row
    // built from this overload takes no clicks. A null joinStatus label stays null, which hides
    // the join button.
    GroupExploreItem(
        modifier = modifier,
        groupName = name,
        statusText = statusText,
        subtitle = group.getMemberCopy(),
        description = locationName,
        title = title,
        memberCount = friendCount,
        users = friendImages,
        joinStatus = joinStatus?.let { JoinStatus.Companion.fromLabel(it) },
        isRequestToJoin = isRequestToJoin,
        onSecondaryClick = onSecondaryClick,
        onInviteClick = onInviteClick,
        onJoinClick = onJoinClick,
        onClick = onClick
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun GroupExploreItem(
    modifier: Modifier = Modifier,
    groupName: String,
    statusText: String?,
    subtitle: String?,
    description: String?,
    title: String?,
    memberCount: Int = 0,
    users: List<UserImageData> = emptyList(),
    joinStatus: JoinStatus?,
    isRequestToJoin: Boolean = false,
    onSecondaryClick: (() -> Unit)? = null,
    onUsersClick: (() -> Unit)? = null,
    onInviteClick: () -> Unit = {},
    onJoinClick: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // The whole card is the click target for onClick. RoundedCornerShape(0) gives square corners.
    Surface(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(0),
        color = AppTheme.colors.surface
    ) {
        // Box draws its children in order, so the Row that follows is drawn on top of the Column,
        // pinned to the top-right corner.
        Box {
            Column {
                // The title value is used as the image URL. A null title is replaced with an empty
                // string because url is not nullable here.
                NetworkImage(
                    modifier = Modifier.size(64.dp),
                    url = title ?: "",
                    backgroundColor = AppTheme.colors.accent,
                    error = {},
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppTheme.dimens.padding)
                ) {

                    textVerified(groupName)

                    // For example, subtitle "12 members" and description "Downtown" give "12
                    // members • Downtown".
                    val bulletText = joinWithBullet(
                        subtitle,
                        description
                    )

                    bulletText?.let { text ->
                        Text(
                            text = text,
                            modifier = Modifier.fillMaxWidth(),
                            color = AppTheme.colors.textColorSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.captionRegular,
                        )
                    }

                    // The count is passed twice: the first picks the plural form and the second
                    // fills the format argument. For example, 3 selects the plural form for 3 and
                    // inserts "3". The string is resolved on every composition, even when the row
                    // below is hidden.
                    val memberCountText = pluralStringResource(
                        R.plurals.group_member_count,
                        memberCount, memberCount
                    )
                    // With zero members, the stack and its text are left out entirely rather than
                    // showing a zero count.
                    if (memberCount > 0) {
                        // The members row is only clickable when a handler is given
                        Surface(
                            modifier = Modifier.applyIf(onUsersClick != null) {
                                Modifier.clickable { onUsersClick?.invoke() }
                            },
                            color = Color.Transparent
                        ) {
                            UsersStackItem(
                                modifier = Modifier.fillMaxWidth(),
                                userImages = users,
                                text = memberCountText,
                                textStyle = AppTheme.typography.captionRegular,
                                imageSize = 20.dp,
                                spacing = AppTheme.dimens.itemSpacing
                            )
                        }
                    }

                    // A null, empty or "null" statusText hides the line.
                    if (statusText.isValidText()) {
                        // orEmpty is needed only because statusText is still typed String? after
                        // the validity check.
                        Text(
                            text = statusText.orEmpty(),
                            modifier = Modifier.fillMaxWidth(),
                            color = AppTheme.colors.textColorPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AppTheme.typography.bodyRegular,
                        )
                    }

                    // isRequestToJoin only chooses which label resource is passed for the join
                    // state. JoinButton itself decides which label to show for each status.
                    joinStatus?.also { status ->
                        JoinButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = AppTheme.dimens.itemSpacing,
                                    bottom = AppTheme.dimens.buttonPadding
                                ),
                            joinStatus = status,
                            joinResId = if (isRequestToJoin) R.string.request_to_join else R.string.join,
                            joinedResId = R.string.joined,
                            requestedResId = R.string.requested,
                            onJoin = onJoinClick,
                        )
                    }
                }
            }
            // The Row uses the same padding as the content column, so the buttons line up with the
            // text inset.
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = AppTheme.dimens.padding,
                        end = AppTheme.dimens.padding
                    ),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                RoundedIconButton(
                    onClick = onInviteClick,
                    iconRes = R.drawable.ic_invite,
                )
                // The secondary button is composed only when a handler exists. Inside the let,
                // onSecondaryClick is smart-cast to non-null.
                onSecondaryClick?.let {
                    RoundedIconButton(
                        onClick = onSecondaryClick,
                        iconRes = R.drawable.ic_secondary_action,
                    )
                }
            }
        }
    }
}

/**
 * The default iconModifier draws a 56% black circle behind the icon, padded by 8dp. Passing any
 * other iconModifier drops both the circle and the padding. The tint defaults to the surface
 * colour so the icon contrasts with the dark circle. Every icon gets the same content description,
 * whatever iconRes is.
 */
@Composable
fun RoundedIconButton(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier
        .background(Color.Black.copy(alpha = 0.56f), CircleShape)
        .padding(8.dp),
    tint: Color = AppTheme.colors.surface,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = stringResource(id = R.string.icon_button_description),
            modifier = iconModifier,
            tint = tint
        )
    }
}

// Joins both parts with a bullet, or returns whichever single part is valid.
fun joinWithBullet(
    subtitle: String?,
    description: String?
) = when {
    // Both parts must pass isValidText; checking for null alone would not be enough.
    subtitle.isValidText() && description.isValidText() -> {
        subtitle + " • " + description
    }
    // This branch is reached only when the first check failed and the subtitle is invalid. It
    // yields the description if that is valid, and null if both are invalid, so the caller skips
    // the caption Text. For example, (null, "Downtown") gives "Downtown".
    !subtitle.isValidText() -> {
        if (description.isValidText()) description else null
    }
    else -> subtitle
}

@Composable
fun textVerified(text: String) {
    // The name is limited to one ellipsized line in title2 style, with bottom spacing that
    // separates it from the caption below.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = AppTheme.dimens.buttonPadding),
        color = AppTheme.colors.textColorPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.title2,
    )
}
