/*
 * Renders the About tab's info section from an InfoAboutViewState as a vertical column: optional
 * group image, a header with an optional edit button, optional expandable description, optional
 * location and group-type rows, and an optional row of share and invite buttons. Each block is
 * gated by a field of the view state, so the column shrinks to just the header when everything
 * else is empty, null or hidden. The private helpers only lay out what they are given. All user
 * actions are passed up through the callback parameters rather than handled here.
 */
package co.pridalor.android.features.abouttab.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.android.features.abouttab.AboutTabViewModel
import co.pridalor.ui.compose.components.ExpendingText
import co.pridalor.ui.compose.components.IRLOutlineButtonWithIcons
import co.pridalor.ui.compose.components.NetworkImage
import co.pridalor.ui.compose.theme.IRLColors
import app.theme.AppTheme
import app.theme.headline
import app.theme.bodyRegular

/**
 * Stateless: the caller owns the view state and decides what each callback does; this function
 * only reads the state and forwards clicks.
 */
@Composable
internal fun InfoAboutContent(
    modifier: Modifier,
    viewState: AboutTabViewModel.InfoAboutViewState,
    onShare: () -> Unit,
    onInvite: () -> Unit,
    onReadMoreClick: () -> Unit,
    onEditGroupClick: () -> Unit,
    onGroupImageClick: (String) -> Unit
) {
    Column(modifier, Arrangement.Top, Alignment.Start) {
        // Copying the URL into a local val lets the null-or-empty check smart-cast it to a
        // non-null String, so the click lambda can pass it to onGroupImageClick without a null
        // check.
        val groupImageUrl = viewState.groupImageUrl
        // Both a null and an empty URL skip the image entirely, so no 180dp placeholder box is
        // left behind.
        if (!groupImageUrl.isNullOrEmpty()) {
            NetworkImage(
                Modifier
                    .padding(vertical = AppTheme.dimens.medium)
                    .height(180.dp)
                    .clip(RoundedCornerShape(AppTheme.dimens.large))
                    .clickable { onGroupImageClick(groupImageUrl) },
                groupImageUrl,
                backgroundColor = IRLColors.comet.background
            )
        }
        // The header is the only block drawn on every pass, whatever the state holds.
        AboutHeader(viewState.isEditGroupButtonVisible, onEditGroupClick)
        // A description of only whitespace counts as absent; otherwise it is shown cut to 4 lines,
        // with the read-more and read-less strings passed as its collapsed and expanded labels.
        if (viewState.description.isNotBlank()) {
            ExpendingText(
                Modifier.padding(top = AppTheme.dimens.small),
                viewState.description,
                maxLines = 4,
                style = AppTheme.typography.bodyRegular,
                expandedText = stringResource(R.string.read_less),
                collapsedText = stringResource(R.string.read_more),
                color = IRLColors.accent.primary,
                onReadMoreClick = onReadMoreClick
            )
        }
        // A null location produces no row; an empty but non-null string still produces a row with
        // an icon and no text.
        viewState.location?.let { location ->
            CircleImageWithTextRow(
                Modifier.padding(top = AppTheme.dimens.small),
                R.drawable.ic_location,
                location
            )
        }
        // NONE is filtered out here, so the empty-string branch of toText is never drawn by this
        // call site.
        if (viewState.infoGroupType != AboutTabViewModel.InfoGroupType.NONE) {
            CircleImageWithTextRow(
                Modifier.padding(top = AppTheme.dimens.small),
                R.drawable.ic_group_type,
                viewState.infoGroupType.toText()
            )
        }
        // The row is built only when at least one button is visible. Each slot then checks its own
        // flag again, so with only share visible the invite slot emits nothing and the row holds a
        // single button.
        if (viewState.isShareButtonVisible || viewState.isInviteButtonVisible) {
            ActionButtonsRow(Modifier
                .padding(top = AppTheme.dimens.small, bottom = AppTheme.dimens.medium)
                .fillMaxWidth(),
                shareContent = {
                    if (viewState.isShareButtonVisible) {
                        IRLOutlineButtonWithIcons(
                            modifier = Modifier.weight(1f),
                            backgroundColor = IRLColors.accent.button,
                            contentPadding = PaddingValues(AppTheme.dimens.extraSmall),
                            onClick = onShare,
                            borderWidth = 0.dp,
                            leadingIcon = {
                                Icon(ImageVector.vectorResource(id = R.drawable.ic_share), contentDescription = null)
                            },
                            text = {
                                Text(text = stringResource(R.string.invite_to_irl), maxLines = 2, textAlign = TextAlign.Center)
                            }
                        )
                    }
                },
                inviteContent = {
                    if (viewState.isInviteButtonVisible) {
                        IRLOutlineButtonWithIcons(
                            modifier = Modifier.weight(1f),
                            backgroundColor = IRLColors.accent.button,
                            contentPadding = PaddingValues(AppTheme.dimens.extraSmall),
                            onClick = onInvite,
                            borderWidth = 0.dp,
                            leadingIcon = {
                                Icon(ImageVector.vectorResource(id = R.drawable.ic_invite), contentDescription = null)
                            },
                            text = {
                                Text(text = stringResource(R.string.invite), maxLines = 2, textAlign = TextAlign.Center)
                            }
                        )
                    }
                }
            )
        }
    }
}

/**
 * Puts the About title on the leading edge and, when allowed, an outlined edit button on the
 * trailing edge.
 */
@Composable
private fun AboutHeader(isEditGroupButtonVisible: Boolean, onEditGroupClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.about),
            Modifier.align(Alignment.CenterVertically),
            color = IRLColors.comet.primary,
            style = AppTheme.typography.headline
        )
        // The weighted spacer fills all the width left over by the title and the button. This
        // pushes the button to the far end, and keeps the title at the start even when the button
        // is hidden.
        Spacer(modifier = Modifier.weight(1f))
        if (isEditGroupButtonVisible) {
            OutlinedButton(
                onClick = onEditGroupClick,
                modifier = Modifier.align(Alignment.CenterVertically),
                contentPadding = PaddingValues(AppTheme.dimens.medium)
            ) {
                Icon(ImageVector.vectorResource(id = R.drawable.ic_manage_off_small), contentDescription = null)
                Text(
                    text = stringResource(R.string.edit_tooltip),
                    modifier = Modifier.padding(start = 8.dp, end = 2.dp)
                )
            }
        }
    }
}

/**
 * Draws the share slot and then the invite slot in one row, with a gap of dimens.medium between
 * them, centred as a group. A slot that emits nothing leaves no gap.
 */
@Composable
private fun ActionButtonsRow(
    modifier: Modifier,
    shareContent: @Composable () -> Unit,
    inviteContent: @Composable () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.medium, Alignment.CenterHorizontally)
    ) {
        shareContent()
        inviteContent()
    }
}

/**
 * Draws a fixed 44dp circle with a 1dp border and a surface fill, holding a tinted icon, followed
 * by text that starts dimens.small after the circle.
 */
@Composable
private fun CircleImageWithTextRow(
    modifier: Modifier = Modifier,
    imageRes: Int,
    text: String
) {
    Row(modifier = modifier,
        verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .size(44.dp)
                .border(BorderStroke(1.dp, IRLColors.comet.border), shape = CircleShape)
                .background(color = AppTheme.colors.surface, shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The tint recolours the whole drawable to comet.primary, so any colours inside the
            // resource are replaced.
            Image(
                painterResource(id = imageRes),
                contentDescription = null,
                colorFilter = ColorFilter.tint(IRLColors.comet.primary)
            )
        }
        Text(
            text,
            Modifier.padding(start = AppTheme.dimens.small),
            color = IRLColors.comet.text,
            style = AppTheme.typography.bodyRegular
        )
    }
}

@Composable
private fun AboutTabViewModel.InfoGroupType.toText(): String = when (this) {
    AboutTabViewModel.InfoGroupType.PRIVATE -> stringResource(R.string.private_group_text)
    AboutTabViewModel.InfoGroupType.PUBLIC -> stringResource(R.string.public_group_text)
    AboutTabViewModel.InfoGroupType.NONE -> ""
}
