/*
 * Draws one group-member row: it builds a person model and avatar data from the given friend, then
 * fills the slots of a shared person-row component with the avatar, the name, an optional role
 * tag, a subtitle and an optional "more options" button. Both lambdas are passed straight through,
 * so a tap on the row calls onItemClick and a tap on the button calls onMoreOptionsClick. The name
 * and the role tag are tinted with the same user colour.
 */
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
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.model.user.Friend
import app.chat.toImageData
import co.pridalor.ui.compose.components.color as userColor
import people.GeneralizedPerson
import app.theme.AppTheme

/**
 * Used only as the avatar's width and height, making the image 48dp square.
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
    // Keyed on friend alone, so the person model is rebuilt when a different friend object is
    // passed in.
    val person by remember(friend) {
        derivedStateOf {
            GeneralizedPerson.from(friend, currentUserId)
        }
    }

    // Keyed on person, which follows friend, so the avatar data is rebuilt with it even though
    // only friend is read inside.
    val userImageData by remember(person) {
        derivedStateOf {
            friend.toImageData()
        }
    }

    // The title text and the role tag both use the user's colour, from the image data's default
    // color index, so the name and its tag get matching colors.
    val accentColor = userColor(userImageData)
    // Theme dimensions supply the row padding and the gap between the name and the role tag.
    val dimens = AppTheme.dimens

    IRLPersonRow(
        modifier = modifier,
        padding = PaddingValues(
            horizontal = dimens.horizontalPadding,
            vertical = dimens.verticalPadding
        ),
        image = {
            UserImage(
                modifier = Modifier.size(rowHeight),
                data = userImageData
            )
        },
        name = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null name is shown as an empty string, and the end padding keeps the role tag
                // from touching the name.
                PersonRowDefaults.Title(
                    Modifier.padding(end = AppTheme.dimens.itemSpacing),
                    person.name ?: "",
                    accentColor.primary
                )

                // NONE, which is also the default, means no tag is drawn and the name fills the
                // row.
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
        action = {
            if (isMoreVisible) {
                // Only shown when isMoreVisible is true; otherwise the action slot stays empty and
                // the row has no extra button.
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
