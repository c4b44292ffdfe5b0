/*
 * Lays out one chat row: an avatar or an empty spacer at the start, then a column with an owner
 * label, the caller's main content and an optional footer. Rows from other users get the avatar
 * and the label; the current user's rows get only a 48dp spacer and no label. One color derived
 * from userImageData goes to both the label and mainContent, so both use the same user color. A
 * clicks modifier wraps combinedClickable with no visual indication.
 */
package co.pridalor.chat.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.UserImage
import co.pridalor.ui.compose.components.color
import app.media.ImageSize
import co.pridalor.ui.compose.theme.IRLColor
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.model.chat.UserImageData
import app.theme.AppTheme

private val avatarSize = 40.dp

/**
 * Public and wider than the 40dp avatar, which also has spacingSmall end padding, so the two kinds
 * of row need not line up exactly.
 */
val spacerSize = 48.dp

@Composable
fun ChatItemContainer(
    modifier: Modifier = Modifier,
    isCurrentUser: Boolean,
    displayName: String,
    displayTime: String,
    userImageData: UserImageData?,
    userRole: UserRoleType?,
    onUserClick: () -> Unit,
    mainContent: @Composable ColumnScope.(userColor: IRLColor) -> Unit,
    footer: @Composable ColumnScope.() -> Unit = {},
) {

    // Computed even for the current user, because mainContent still receives it.
    val colors = color(userImageData)

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
    ) {
        if (!isCurrentUser) {
            UserImage(
                userImage = ImageSize.Small.INSTANCE,
                data = userImageData,
                onClick = onUserClick,
                modifier = Modifier
                    .padding(
                        top = 4.dp,
                        end = AppTheme.dimens.spacingSmall)
                    .size(avatarSize)
                    .clip(CircleShape)
            )
        } else {
            Spacer(modifier = Modifier.size(spacerSize))
        }
        Column(horizontalAlignment = Alignment.Start) {
            if (!isCurrentUser) {
                // Both the avatar and the role tag in the label call onUserClick.
                OwnerLabel(
                    paletteColor = colors,
                    name = displayName,
                    displayTime = displayTime,
                    onUserRoleTagClick = onUserClick,
                    type = userRole,
                )
            }

            mainContent(colors)

            // Defaults to an empty lambda, so callers without a footer add nothing to the column.
            footer()
        }
    }
}

/**
 * Handles click, long click and double click without indication; [onClick] fires only while [enabled].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Modifier.clicks(
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
    onDoubleClick: () -> Unit = {},
) = composed {
    // Remembered inside composed, so each modified element keeps its own interaction source across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Only onClick is gated by enabled; long and double clicks still fire when enabled is false.
    Modifier.combinedClickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = { if (enabled) onClick() },
        onLongClick = onLongClick,
        onDoubleClick = onDoubleClick
    )
}
