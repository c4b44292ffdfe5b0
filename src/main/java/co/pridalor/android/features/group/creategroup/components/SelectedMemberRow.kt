package co.pridalor.android.features.group.creategroup.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.IRLPersonRow
import co.pridalor.ui.compose.components.PersonRowDefaults
import co.pridalor.ui.compose.components.UserImage
import co.pridalor.ui.compose.theme.SchemeColors
import co.pridalor.ui.compose.theme.localColorPalette
import com.pridalor.core.model.user.Friend
import com.pridalor.design.system.colors.ColorRegistry
import app.theme.AppTheme
import mappers.fromFriend

/**
 * Row for one member picked during group creation. The close button only calls onRemove, so taking
 * the member out of the selection is up to the caller.
 */
@Composable
fun SelectedMemberRow(
    modifier: Modifier = Modifier,
    user: Friend,
    onRemove: () -> Unit,
    openUserProfile: () -> Unit,
) {
    val colorRegistry: ColorRegistry = localColorPalette.current

    val userImageData = fromFriend(user)
    // The title color comes from the scheme at the same defaultColorIndex that the image data
    // passes to UserImage.
    val colorRes by remember { derivedStateOf { colorRegistry.getSchemeByIndex(userImageData.defaultColorIndex) } }
    val schemeColors = SchemeColors.fromScheme(colorRes)
    // onClick is null rather than openUserProfile when canOpenProfile() is false. The subtitle
    // puts @ before the user name.
    IRLPersonRow(
        modifier = modifier.padding(
            top = AppTheme.dimens.rowVerticalPadding,
            bottom = AppTheme.dimens.rowVerticalPadding,
        ),
        leadingContent = {
            UserImage(
                Modifier.size(40.dp),
                userData = userImageData,
            )
        },
        titleContent = {
            PersonRowDefaults.Title(
                text = user.getUserNameOrDisplay(),
                textColor = schemeColors.titleColor,
            )
        },
        subtitleContent = {
            PersonRowDefaults.Subtitle(text = "@${user.getUserName()}")
        },
        onClick = if (user.canOpenProfile()) openUserProfile else null,
        trailingContent = {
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
