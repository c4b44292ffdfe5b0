/*
 * Draws one person row in a list: an avatar, a colored name over a one-line secondary text, a
 * friend action button and a remove button. The avatar and the text both open the profile, the
 * friend button forwards the chosen action, and the close icon calls onRemove.
 */
package co.pridalor.android.features.friends.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.pridalor.android.features.profile.components.FriendButton
import co.pridalor.android.features.profile.components.FriendButtonAction
import co.pridalor.ui.compose.components.UserImage
import co.pridalor.ui.compose.theme.paletteColorForIndex
import colortag.ColoredTextViewState
import app.theme.AppTheme
import app.theme.bodyMedium
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.chat.UserImageData

/**
 * Close icon used as the remove button's content, described with the remove string for
 * accessibility.
 */
internal val RemoveIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(R.string.remove)
    )
}

/**
 * The row places the avatar, text, friend button and remove button with SpaceBetween and vertical
 * centering, and buttonPadding above and below sets the spacing between rows.
 */
@Composable
fun PersonItem(
    modifier: Modifier = Modifier,
    userImageData: UserImageData?,
    firstLine: ColoredTextViewState,
    secondLine: String,
    friendStatus: FriendStatus,
    isEnabled: Boolean,
    friendActionCallback: (FriendButtonAction) -> Unit,
    onRemove: () -> Unit,
    onGoToProfile: () -> Unit
) = Row(
    modifier = modifier.padding(vertical = AppTheme.dimens.buttonPadding),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
) {
    // Fixed 40dp avatar. A null userImageData is handed to UserImage as is.
    UserImage(
        modifier = Modifier
            .size(40.dp)
            .clickable(onClick = onGoToProfile),
        data = userImageData
    )

    // weight(1f) gives the text column all the width left after the avatar and buttons, so long
    // text shrinks this column instead of pushing the buttons out of the row.
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = AppTheme.dimens.itemSpacing)
            .clickable(onClick = onGoToProfile),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The name uses the secondary color of the palette entry for colorIndex; the Shade stored
        // in firstLine is not read here.
        val textColor = paletteColorForIndex(index = firstLine.colorIndex).secondary

        Text(
            text = firstLine.textValue,
            color = textColor,
            style = AppTheme.typography.bodyMedium
        )
        // The second line is cut to one line with an ellipsis, while the name line has no such
        // limit and can wrap.
        Text(
            text = secondLine,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.caption
        )
    }

    // isEnabled (the person is verified) offers Follow where the status asks for no other action.
    FriendButton(
        textStyle = AppTheme.typography.caption,
        friendStatus = friendStatus,
        isBlocked = false,
        canFollow = isEnabled,
        isOwnProfile = false,
        onClick = friendActionCallback
    )

    // Close button at the end of the row; its tap goes only to onRemove.
    IconButton(onClick = onRemove, content = RemoveIconContent)
}
