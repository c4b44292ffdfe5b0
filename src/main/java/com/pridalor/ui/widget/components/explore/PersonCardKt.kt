/*
 * Draws an explore card for a Friend, plus a shimmering loading placeholder of the same width and
 * corner radius. PersonCard places the picture area, the name, the username line, an action button
 * and an options icon in a fixed-height ConstraintLayout. One color theme is derived from the
 * person's image data and shared by the avatar, the name and the button. PersonCardAvatar shows
 * either the remote picture through Coil or a tinted placeholder drawing with a UserImage. Taps on
 * the card go to onSelect, the button reports through actionButtonListener, and the icon calls
 * onClickOption.
 */
package com.pridalor.ui.widget.components.explore

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import co.pridalor.ui.compose.components.PersonName
import co.pridalor.ui.compose.components.UserActionButton
import co.pridalor.ui.compose.components.UserImage
import co.pridalor.ui.compose.components.color
import co.pridalor.ui.compose.theme.IRLColor
import co.pridalor.ui.compose.theme.IRLColors
import coil.compose.AsyncImage
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.widget.R
import com.pridalor.ui.widget.components.group.RoundedIconButton
import com.pridalor.uimodel.ActionTemplate
import com.pridalor.uimodel.PersonAction
import app.chat.toImageData
import app.theme.AppTheme
import app.theme.body
import app.theme.border
import app.theme.defaultDimens
import co.pridalor.ui.compose.components.loading.shimmer
import coil.request.ImageRequest

/**
 * Used as the height of the card's picture area and as the placeholder's width and top block
 * height, so the placeholder's top block is a 156 by 156 dp square.
 */
private val cardWidth = 156.dp
private val actionButtonWidth = 124.dp
/**
 * Fixes the ConstraintLayout at 276 dp; after the 156 dp picture area, 120 dp remain for the name,
 * the username, the button and their margins.
 */
private val cardHeight = 276.dp
/**
 * Shared by the card shape and the placeholder border and shimmer, so the placeholder's outline
 * matches the real card.
 */
private val cornerRadius = 16.dp
private val avatarSize = 64.dp

@Composable
fun PersonCard(
    modifier: Modifier = Modifier,
    person: Friend,
    optionIcon: Int = R.drawable.ic_options,
    onSelect: (Friend) -> Unit,
    actionButtonListener: (PersonAction) -> Unit,
    onClickOption: (Friend) -> Unit,
) {
    Card(
        modifier = modifier
            .wrapContentHeight()
            .clickable { onSelect(person) },
        elevation = 0.dp,
        shape = RoundedCornerShape(cornerRadius),
        border = BorderStroke(1.dp, AppTheme.colors.border),
        backgroundColor = AppTheme.colors.surface,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .wrapContentSize()
                .height(cardHeight)
        ) {
            // Each of the five references is bound once in a constrainAs below; the layout
            // resolves all constraints together, so name and job can link to image and name
            // regardless of declaration order.
            val (image, name, job, action, option) = createRefs()

            // Computed on every recomposition and handed to the avatar, the name and the action
            // button, so all three use the same palette.
            val theme = color(person.toImageData())
            PersonCardAvatar(
                modifier = Modifier
                    .height(cardWidth)
                    .constrainAs(image) {
                        linkTo(parent.start, parent.end)
                        top.linkTo(parent.top)
                        // fillToConstraints between the parent's start and end lets the picture
                        // span the full card width, while its height stays fixed at cardWidth.
                        width = Dimension.fillToConstraints
                    }
                    .background(theme.background),
                theme = theme,
                friend = person,
            )

            PersonName(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(name) {
                        linkTo(
                            parent.start,
                            parent.end,
                            startMargin = defaultDimens.medium,
                            endMargin = defaultDimens.medium,
                        )
                        // With a fixed-width constraint between the medium margins, a long name
                        // stays inside the card instead of pushing past its edges.
                        width = Dimension.fillToConstraints
                        top.linkTo(image.bottom, margin = defaultDimens.medium)
                    },
                color = theme,
                person = person,
            )

            // The person model holds no job title: the username shows on this line.
            Text(
                text = person.userName,
                style = AppTheme.typography.body,
                modifier = Modifier.constrainAs(job) {
                    linkTo(
                        parent.start,
                        parent.end,
                        startMargin = defaultDimens.medium,
                        endMargin = defaultDimens.medium,
                    )
                    top.linkTo(name.bottom, margin = defaultDimens.large)
                    width = Dimension.fillToConstraints
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // defaultMinSize keeps the button at least 124 dp wide for short labels, while wider
            // content can still grow it; the horizontal link centres it.
            UserActionButton(
                modifier = Modifier
                    .defaultMinSize(minWidth = actionButtonWidth)
                    .constrainAs(action) {
                        linkTo(
                            parent.start,
                            parent.end,
                            startMargin = defaultDimens.medium,
                            endMargin = defaultDimens.medium,
                        )
                        // Linking both ends between the username's bottom and the parent's bottom,
                        // with the default bias, centres the button vertically in the space left
                        // below the text.
                        linkTo(
                            job.bottom,
                            parent.bottom,
                            topMargin = defaultDimens.medium,
                            bottomMargin = defaultDimens.medium,
                        )
                    },
                friend = person,
                color = theme,
                template = ActionTemplate.SUGGESTED_FOLLOW,
                onClick = actionButtonListener,
            )
            // Composed after the avatar, so it draws on top of the picture, pinned large-margin
            // inside the top-end corner.
            RoundedIconButton(
                modifier = Modifier.constrainAs(option) {
                    top.linkTo(parent.top, margin = defaultDimens.large)
                    end.linkTo(parent.end, margin = defaultDimens.large)
                },
                iconRes = optionIcon,
                onClick = {
                    onClickOption(person)
                }
            )
        }
    }
}

/**
 * Fills whatever size the caller's modifier gives the Box; PersonCard passes a fixed height and
 * full width.
 */
@Composable
private fun PersonCardAvatar(
    modifier: Modifier = Modifier,
    theme: IRLColor,
    friend: Friend,
) {
    Box(modifier) {
        // Without a picture, the tinted background and the initials are shown instead.
        if (friend.imageUrl.isNullOrEmpty()) {
            Image(
                painter = painterResource(R.drawable.background_personcard),
                contentDescription = "",
                colorFilter = ColorFilter.tint(theme.primary),
            )
            UserImage(
                modifier = Modifier
                    .size(avatarSize)
                    .align(Alignment.Center),
                data = friend.toImageData(),
            )
        } else {
            // Crop scales the picture to cover its width and trims the overflow instead of
            // letterboxing; crossfade fades it in once Coil has loaded it.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(friend.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = friend.userName,
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
        }

    }
}

/**
 * Takes no data, so it can be shown before any Friend is available; its blocks follow the card's
 * order from top to bottom.
 */
@Composable
fun PersonCardPlaceHolder(
) {
    Column(
        modifier = Modifier
            .width(cardWidth)
            .border(2.dp, AppTheme.colors.border, RoundedCornerShape(cornerRadius))
    ) {
        // Only the top corners are rounded, matching the card's outline above a square picture
        // area.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(cardWidth)
                .shimmer(shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)),
        )
        // This bar and the next, at 70% and 80% of the width, stand in for the name and the
        // username lines.
        Spacer(
            Modifier
                .padding(top = AppTheme.dimens.small, start = AppTheme.dimens.medium)
                .shimmer()
                .fillMaxWidth(0.7f)
                .height(AppTheme.dimens.medium),
        )
        Spacer(
            Modifier
                .padding(top = AppTheme.dimens.small, start = AppTheme.dimens.medium)
                .shimmer()
                .fillMaxWidth(0.8f)
                .height(AppTheme.dimens.medium),
        )
        // A centred pill-shaped shimmer stands in for the action button, with bottom padding
        // closing the column like the card's bottom margin.
        Spacer(
            Modifier
                .padding(top = AppTheme.dimens.small, bottom = AppTheme.dimens.medium)
                .shimmer(shape = CircleShape)
                .fillMaxWidth(0.7f)
                .height(40.dp)
                .align(Alignment.CenterHorizontally)
                .height(AppTheme.dimens.medium),
        )
    }
}
