package co.pridalor.android.features.group.members.viewholder

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.chat.ui.components.role.UserRoleTagComposable
import co.pridalor.ui.compose.components.IRLPersonRow
import co.pridalor.ui.compose.components.PersonRowDefaults
import co.pridalor.ui.compose.components.UserImage
import co.pridalor.ui.compose.theme.IRLColor
import co.pridalor.ui.compose.theme.IRLColors
import co.pridalor.ui.compose.theme.LocalColorPalette
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.model.user.Friend
import mapper.toUserImageData
import people.GeneralizedPerson
import app.theme.AppTheme

/**
 * Avatar edge length in the leading slot.
 */
private val rowHeight = 48.dp

@Composable
fun MemberRow(
    modifier: Modifier = Modifier,
    friend: Friend,
    type: UserRoleType = UserRoleType.NONE,
    currentUserId: Long,
    isMoreVisible: Boolean,
    onItemClick: () -> Unit,
    onMoreOptionsClick: () -> Unit
) {
    val palette = LocalColorPalette.current

    // Rebuilt only when a different friend object is passed. The title and subtitle read from this
    // value.
    val person by remember(friend) {
        derivedStateOf {
            GeneralizedPerson.from(friend, currentUserId)
        }
    }

    // Keyed on person, so a new person instance also means new image data. The data itself is read
    // from friend.
    val userImageData by remember(person) {
        derivedStateOf {
            friend.toUserImageData()
        }
    }

    // The palette scheme is looked up by the image data's default color index. It is recomputed
    // only when the image data changes.
    val color by remember(userImageData) {
        derivedStateOf {
            palette.getSchemeByIndex(userImageData.defaultColorIndex)
        }
    }

    // The title text and the role tag both use this accent, so the name and its tag get matching
    // colors.
    val accentColor = IRLColor.of(color)
    val dimens = AppTheme.dimens

    IRLPersonRow(
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = dimens.horizontalPadding,
            vertical = dimens.verticalPadding
        ),
        leading = {
            UserImage(
                modifier = Modifier.size(rowHeight),
                userImageData = userImageData
            )
        },
        title = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The end padding keeps the name apart from the role tag. A null display name
                // shows as empty text.
                PersonRowDefaults.Title(
                    Modifier.padding(end = AppTheme.dimens.itemSpacing),
                    person.name ?: "",
                    accentColor.titleColor
                )

                // NONE is the default and means no tag is drawn.
                if (type != UserRoleType.NONE) {
                    UserRoleTagComposable(
                        Modifier,
                        accentColor,
                        type
                    )
                }
            }
        },
        subtitle = {
            PersonRowDefaults.Subtitle(person.subtitle ?: "")
        },
        onClick = onItemClick,
        trailing = {
            if (isMoreVisible) {
                // When isMoreVisible is false this slot stays empty, so the row has no trailing
                // button.
                IconButton(onClick = onMoreOptionsClick) {
                    Icon(
                        painter = painterResource(R.drawable.ic_more_options),
                        contentDescription = stringResource(R.string.more),
                        tint = IRLColors.current.onSecondary
                    )
                }
            }
        }
    )
}
