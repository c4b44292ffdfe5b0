/*
 * Draws an empty state for group events: a vertically centred column with an animated image, a
 * title and a subtitle, then two full-width buttons. The title and subtitle come from string
 * resource ids that callers may override, and they are resolved on each composition. The component
 * holds no state of its own. The accent button reports GroupState.Expanded.INSTANCE and the
 * pill-coloured button reports GroupState.Collapsed.INSTANCE, both through the caller's onAction.
 */
@file:JvmName("EmptyGroupEventsKt")

package com.pridalor.ui.widget.components.group

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import co.pridalor.ui.compose.components.ImageTitleSubtitle
import co.pridalor.ui.compose.components.IRLButtonWithIcons
import co.pridalor.ui.compose.components.IRLButtonWithText
import app.theme.AppTheme
import app.theme.accent
import app.theme.pillBackground

import app.theme.buttonText
import app.theme.headline
import app.theme.subheading

import images.ImageSource

import resources.R

/**
 * Fixed height of the image box. Its width follows the column, so only the height is pinned here.
 */
private val imageSize = 158.dp

/**
 * onAction defaults to a no-op, so both buttons do nothing unless the caller passes a handler.
 */
@Composable
fun EmptyGroupEventsContent(
    modifier: Modifier = Modifier,
    @StringRes titleResId: Int = R.string.empty_group_events_title,
    @StringRes subtitleResId: Int = R.string.empty_group_events_subtitle,
    onAction: (GroupState) -> Unit = {}
) {
    // fillMaxSize with Arrangement.Center centres the whole group vertically in the available
    // space. Padding is added only at start and end, so the content gets no extra top or bottom
    // inset.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = AppTheme.dimens.large,
                end = AppTheme.dimens.large
            ),
        verticalArrangement = Arrangement.Center
    ) {
        // The image modifier applies padding before height and clip. The medium inset therefore
        // sits outside the 158.dp box, and only that inner box gets its corners rounded. Title and
        // subtitle are wrapped as AnnotatedString with no spans. Only the subtitle is given an
        // explicit centre alignment.
        ImageTitleSubtitle(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            image = ImageSource.Resource.Animation(
                res = R.drawable.img_empty_group_events,
                animation = R.raw.empty_group_events
            ),
            imageModifier = Modifier
                .padding(AppTheme.dimens.medium)
                .fillMaxWidth()
                .height(imageSize)
                .clip(shape = RoundedCornerShape(
                    size = AppTheme.dimens.small
                )),
            subtitleAlign = TextAlign.Center,
            title = AnnotatedString(
                stringResource(titleResId)
            ),
            titleStyle = AppTheme.typography.headline.copy(
                fontWeight = FontWeight.SemiBold
            ),
            subtitle = AnnotatedString(
                stringResource(subtitleResId)
            ),
            subtitleStyle = AppTheme.typography.subheading.copy(
                fontWeight = FontWeight.Medium
            )
        )
        // Primary action: accent background with an add icon, and a small top gap below the text
        // block.
        IRLButtonWithText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = AppTheme.dimens.small
                ),
            text = stringResource(R.string.empty_group_events_primary_action),
            backgroundColor = AppTheme.colors.accent,
            contentPadding = PaddingValues(
                vertical = AppTheme.dimens.extraSmall
            ),
            textStyle = AppTheme.typography.buttonText.copy(
                fontWeight = FontWeight.SemiBold
            ),
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_add),
                    contentDescription = null
                )
            },
            onClick = {
                onAction(GroupState.Expanded.INSTANCE)
            }
        )
        // The text slot is an empty lambda, so this button shows only its calendar and chevron
        // icons. Its padding is smaller on top but larger vertically inside than the primary
        // button's.
        IRLButtonWithIcons(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = AppTheme.dimens.extraSmall
                ),
            contentPadding = PaddingValues(
                vertical = AppTheme.dimens.medium
            ),
            backgroundColor = AppTheme.colors.pillBackground,
            text = {},
            onClick = {
                onAction(GroupState.Collapsed.INSTANCE)
            },
            trailingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = null
                )
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_calendar),
                    contentDescription = null
                )
            }
        )
    }
}
