/*
 * Draws one chosen friend as a row with an avatar, a name title, an "@"-prefixed handle and a
 * close button that calls onRemove. It holds no state of its own: the caller keeps the selection
 * and drops the friend when onRemove fires. Tapping the body of the row opens the profile, and
 * only for friends who are app users.
 */
package co.pridalor.android.features.group.creategroup.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.IRLPersonRow
import co.pridalor.ui.compose.components.PersonRowDefaults
import co.pridalor.ui.compose.components.UserImage
import co.pridalor.ui.compose.components.color
import com.pridalor.core.model.user.Friend
import app.chat.toImageData
import app.theme.AppTheme

/**
 * The theme's vertical padding is chained after the caller's modifier, so it applies inside
 * whatever the caller has already set, such as its own padding or click handling.
 */
@Composable
fun SelectedMemberRow(
    modifier: Modifier = Modifier,
    user: Friend,
    onRemove: () -> Unit,
    openUserProfile: () -> Unit,
) {
    // This value is computed once per recomposition and shared by UserImage and color(), so the
    // avatar and the title colour always come from the same image data.
    val userImageData = user.toImageData()
    // The title color is the user's colour, from the same defaultColorIndex that the image data
    // passes to UserImage.
    val titleColor = color(userImageData).primary
    // onClick is null rather than openUserProfile for a contact who is no app user. The subtitle
    // puts @ before the user name.
    IRLPersonRow(
        modifier = modifier.padding(
            top = AppTheme.dimens.verticalPadding,
            bottom = AppTheme.dimens.verticalPadding,
        ),
        image = {
            UserImage(
                Modifier.size(40.dp),
                data = userImageData,
            )
        },
        name = {
            PersonRowDefaults.Title(
                name = user.getUserNameOrDisplayName(),
                color = titleColor,
            )
        },
        subtitle = {
            PersonRowDefaults.Subtitle(name = "@${user.userName}")
        },
        onClick = if (user.isUser) openUserProfile else null,
        action = {
            IconButton(
                onClick = onRemove,
                content = {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                },
            )
        },
    )
}
