/*
 * Renders one suggested-friend row and a shimmering loading skeleton that matches its layout.
 * SuggestedFriend fills the slots of IRLPersonRow with the avatar, a colored name, a subtitle and
 * a follow button. Both a tap on the row and the button's actions go to one onClick callback,
 * tagged with a PersonAction. PlaceHolderPersonRow copies the row's padding and avatar size with
 * shimmer blocks, and PlaceHolderSuggestedFriends stacks twenty of them.
 */
package com.pridalor.ui.widget.components.user

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.IRLPersonRow
import co.pridalor.ui.compose.components.PersonName
import co.pridalor.ui.compose.components.PersonRowDefaults
import co.pridalor.ui.compose.components.UserActionButton
import co.pridalor.ui.compose.components.UserImage
import app.theme.AppTheme
import com.pridalor.core.model.user.Friend
import com.pridalor.uimodel.ActionTemplate
import com.pridalor.uimodel.PersonAction
import app.chat.toImageData
import co.pridalor.ui.compose.components.color
import co.pridalor.ui.compose.components.loading.shimmer

/**
 * The real avatar and the placeholder circle share this size, so a loaded row lines up with its
 * skeleton.
 */
private val suggestedFriendSize = 40.dp

@Composable
fun PlaceHolderPersonRow() {
    val dimens = AppTheme.dimens
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                PaddingValues(
                    horizontal = dimens.smallSpacing,
                    vertical = dimens.paddingM
                )
            ),
        horizontalArrangement = Arrangement.spacedBy(dimens.paddingM),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A circular shimmer block stands in for the avatar.
        Spacer(
            Modifier
                .shimmer(shape = CircleShape)
                .size(suggestedFriendSize)
        )
        // The Row measures its unweighted children first, so this weighted column gets only the
        // width left after the avatar and the action block. The fractions below are taken of that
        // remainder.
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This bar and the next one, at 0.5 and 0.7 of the column width, mimic the name and
            // subtitle lines.
            Spacer(
                Modifier
                    .fillMaxWidth(0.5f)
                    .height(dimens.smallSpacing)
                    .shimmer()
            )
            // Padding comes before shimmer, so the top gap stays blank rather than shimmering.
            Spacer(
                Modifier
                    .padding(top = dimens.extraSmall)
                    .shimmer()
                    .fillMaxWidth(0.7f)
                    .height(dimens.smallSpacing)
            )
        }
        // This block stands in for the action button. It is unweighted, so its 0.3 fraction is
        // taken of the row's inner width.
        Spacer(
            Modifier
                .padding(vertical = dimens.extraSmall)
                .shimmer(shape = CircleShape)
                .fillMaxWidth(0.3f)
                .height(suggestedFriendSize)
        )
    }
}

@Composable
fun PlaceHolderSuggestedFriends() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The count is fixed at twenty rows. Each row is preceded by a gap, so the list also
        // begins with one.
        repeat(20) {
            Spacer(modifier = Modifier.height(AppTheme.dimens.smallSpacing))
            PlaceHolderPersonRow()
        }
    }
}


/**
 * onClick gets CLICK for a tap on the row, and whichever action the button reports for a press on
 * the button. The subtitle falls back to userName only when bio is null.
 */
@Composable
fun SuggestedFriend(
    modifier: Modifier = Modifier,
    friend: Friend,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = AppTheme.dimens.smallSpacing,
        vertical = AppTheme.dimens.paddingM,
    ),
    onClick: (Friend, PersonAction) -> Unit,
) {
    // The color is computed once from the image data and passed to both the name and the button,
    // so the two match.
    val color = color(friend.toImageData())

    IRLPersonRow(
        modifier = modifier,
        padding = contentPadding,
        image = {
            UserImage(
                modifier = Modifier.size(suggestedFriendSize),
                data = friend.toImageData()
            )
        },
        name = {
            PersonName(color = color, person = friend)
        },
        subtitle = {
            PersonRowDefaults
                .Subtitle(friend.bio ?: friend.userName)
        },
        onClick = { onClick(friend, PersonAction.CLICK) },
        action = {
            UserActionButton(
                friend = friend,
                color = color,
                template = ActionTemplate.SUGGESTED_FOLLOW,
                onClick = { onClick(friend, it) }
            )
        }
    )
}
