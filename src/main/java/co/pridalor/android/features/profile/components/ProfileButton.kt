/*
 * Lays out the profile action row: a friend button is always shown, and a message button is added
 * beside it only when the profile allows it. Both buttons use weight(1f), so when the message
 * button is present each takes half the row, and when it is absent the friend button fills the
 * row.
 */
package co.pridalor.android.features.profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.theme.profileFriendButtonText
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.core.domain.entity.FriendStatus

@Composable
fun ProfileButtons(
  modifier: Modifier = Modifier,
  friendStatus: FriendStatus,
  canDirectMessage: Boolean,
  isPublic: Boolean,
  isBlocked: Boolean,
  isVerified: Boolean,
  isFollowing: Boolean = false,
  onFriendButtonClick: ((FriendButtonAction) -> Unit)? = null,
  onDmClick: () -> Unit = { },
) {
  // Top and bottom padding are applied to the caller's modifier, so any modifier passed in keeps
  // its own settings and this spacing is added on top.
  Row(
    modifier = modifier.padding(
      top = AppTheme.dimens.base,
      bottom = AppTheme.dimens.medium
    ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    // isVerified is passed as canFollow and isPublic as isOwnProfile, so FriendButton receives a
    // public profile flagged as the own profile. onFriendButtonClick is forwarded unchanged,
    // including when it is the default null.
    FriendButton(
      modifier = Modifier.weight(1f),
      friendStatus = friendStatus,
      isBlocked = isBlocked,
      canFollow = isVerified,
      isOwnProfile = isPublic,
      onClick = onFriendButtonClick
    )
    // The message button is only offered for private, non-blocked profiles that accept DMs
    if (canDirectMessage && !isPublic && !isBlocked) {
      // Example: canDirectMessage true, isPublic false and isBlocked false shows this button;
      // flipping any one of them hides it. The start padding keeps it apart from the friend
      // button, and the lambda calls onDmClick, which defaults to a no-op.
      IRLButtonWithText(
        modifier = Modifier
          .weight(1f)
          .padding(start = AppTheme.dimens.base),
        text = stringResource(R.string.message),
        contentColor = Color.White,
        backgroundColor = IRLColors.brand.main,
        onClick = { onDmClick.invoke() },
        leadingIcon = {
          Icon(
            painter = painterResource(R.drawable.ic_message),
            contentDescription = null,
          )
        },
        textStyle = AppTheme.typography.profileFriendButtonText,
      )
    }
  }
}
