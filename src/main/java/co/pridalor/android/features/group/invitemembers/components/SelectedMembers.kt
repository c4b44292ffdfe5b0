/*
 * Shows chosen friends as a horizontally scrolling row of pill-shaped chips, each with an avatar
 * and name, optionally followed by a "+count" label. Every chip and the label invoke the same
 * onClick callback, so the caller cannot tell which element was tapped. The row is wrapped in
 * IRLTheme, while spacing, colors and typography are read from AppTheme.
 */
package co.pridalor.android.features.group.invitemembers.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.pridalor.ui.compose.components.UserImage
import co.pridalor.ui.compose.theme.IRLTheme

import com.pridalor.core.model.items.FriendItem

import app.theme.AppTheme
import app.theme.labelMedium
import app.theme.accent
import app.theme.onAccent

import app.chat.toImageData

/**
 * Also sets the chip corner radius to half this size, so a 40dp avatar gives a 20dp radius and the
 * pill ends match the round image.
 */
private val AvatarSize = 40.dp

@Composable
fun SelectedMembers(
    modifier: Modifier = Modifier,
    members: List<FriendItem>,
    count: Int,
    onClick: () -> Unit
) {
    // Remembered across recompositions and used only by the "+count" label; each chip keeps its
    // own source.
    val interactionSource = remember { MutableInteractionSource() }

    IRLTheme {
        LazyRow(
            modifier = modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.large),
            contentPadding = PaddingValues(horizontal = AppTheme.spacing.medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {

            // No key is passed to items, so chips are identified by position rather than by
            // friend.
            items(members) { friend ->
                UserChip(
                    friend = friend,
                    onClick = onClick
                )
            }
            // A zero or negative count adds no label; a count of 3 renders "+3" after the last
            // chip.
            if(count > 0) item {
                // Setting indication to null removes the ripple, so a tap on the label shows no
                // visual feedback.
                Text(
                    text = "+$count",
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onClick() }
                    ),
                    style = AppTheme.typography.labelMedium.copy(color = AppTheme.colors.accent)
                )
            }
        }
    }
}

@Composable
fun UserChip(
    modifier: Modifier = Modifier,
    friend: FriendItem,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The end padding is applied before the background, so it leaves an unpainted, unclickable gap
    // between neighbouring chips.
    Row(
        modifier = modifier
            .padding(end = AppTheme.spacing.medium)
            .background(
                color = AppTheme.colors.accent,
                shape = RoundedCornerShape(AvatarSize / 2),
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        UserImage(
            Modifier.size(AvatarSize),
            data = friend.friend.toImageData()
        )
        // A null name becomes an empty string, leaving a chip with only the avatar and its small
        // side padding.
        Text(
            text = friend.friend.name ?: "",
            modifier = Modifier.padding(
                start = AppTheme.spacing.extraSmall,
                end = AppTheme.spacing.small
            ),
            style = AppTheme.typography.labelMedium.copy(
                color = AppTheme.colors.onAccent
            )
        )
    }
}
