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
import co.pridalor.ui.compose.components.PrimaryFillButton
import co.pridalor.ui.compose.components.SecondaryFillButton
import co.pridalor.ui.compose.theme.BaseTheme

import designsystem.DesignSystem
import designsystem.buttonLabel
import app.theme.headline
import designsystem.subheadline

import media.Media

import resources.R

/**
 * Fixed image height. The width follows the available space.
 */
private val imageSize = 158.dp

/**
 * Callers can replace the title and subtitle strings, but the image and the primary button label
 * stay fixed. With the default onAction, both buttons do nothing.
 */
@Composable
fun EmptyGroupEventsContent(
    modifier: Modifier = Modifier,
    @StringRes titleResId: Int = R.string.empty_group_events_title,
    @StringRes subtitleResId: Int = R.string.empty_group_events_subtitle,
    onAction: (GroupState) -> Unit = {}
) {
    // The caller's modifier is applied first, so any size or padding it sets sits outside this
    // fill and the horizontal padding. Content is centred only vertically.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = DesignSystem.spacing.large,
                end = DesignSystem.spacing.large
            ),
        verticalArrangement = Arrangement.Center
    ) {
        // The padding comes before the height, so the image itself stays 158dp high and the whole
        // image block is 158dp plus twice the medium spacing. The clip uses the small spacing
        // value as its corner radius.
        ImageTitleSubtitle(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            mediaPainter = Media.Image.Resource(
                mediaResId = R.drawable.img_empty_group_events,
                dataSource = R.raw.empty_group_events
            ),
            imageModifier = Modifier
                .padding(DesignSystem.spacing.medium)
                .fillMaxWidth()
                .height(imageSize)
                .clip(shape = RoundedCornerShape(
                    size = DesignSystem.spacing.small
                )),
            subtitleAlign = TextAlign.Center,
            title = AnnotatedString(
                stringResource(titleResId)
            ),
            titleTextStyle = DesignSystem.typography.headline().copy(
                fontWeight = FontWeight.SemiBold
            ),
            subtitle = AnnotatedString(
                stringResource(subtitleResId)
            ),
            subtitleTextStyle = DesignSystem.typography.subheadline().copy(
                fontWeight = FontWeight.Medium
            )
        )
        // Sends GroupState.Expanded, while the button below sends GroupState.Collapsed, so a
        // handler tells the two buttons apart only by that value.
        PrimaryFillButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = DesignSystem.spacing.small
                ),
            text = stringResource(R.string.empty_group_events_primary_action),
            backgroundColor = BaseTheme.accent.primary,
            contentPadding = PaddingValues(
                vertical = DesignSystem.spacing.extraSmall
            ),
            textStyle = DesignSystem.typography.buttonLabel().copy(
                fontWeight = FontWeight.SemiBold
            ),
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_add),
                    contentDescription = null
                )
            },
            onClick = {
                onAction(GroupState.Expanded)
            }
        )
        // No text is passed here, so this button shows only its leading and trailing icons.
        SecondaryFillButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = DesignSystem.spacing.extraSmall
                ),
            contentPadding = PaddingValues(
                vertical = DesignSystem.spacing.medium
            ),
            backgroundColor = BaseTheme.surface.secondary,
            onClick = {
                onAction(GroupState.Collapsed)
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
