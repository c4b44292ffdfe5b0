/*
 * Builds the profile header column: the @handle, an optional bio, one social summary row, and then
 * the action buttons. The Friend-based ProfileItem unpacks the user's fields and delegates to the
 * field-based overload, so the layout is defined in one place. isVerified decides which summary
 * row appears, and only the data and click listener for that row are used.
 */
package co.pridalor.android.features.profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.theme.bodyNormal
import app.theme.subheading
import co.pridalor.ui.compose.components.ExpandingText
import app.theme.textColorPrimary
import app.theme.textColorSecondary
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.core.model.user.Friend

@Composable
private fun Bio(text: String?) {
  // When this check fails nothing is emitted, so the bio's vertical padding disappears along with
  // it and leaves no empty gap.
  if (text.isValidCharSequence()) {
    // orEmpty is needed because text is still typed String? here, since the extension check does
    // not smart-cast it.
    ExpandingText(
      text = text.orEmpty(),
      modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = AppTheme.dimens.base),
      textStyle = AppTheme.typography.bodyNormal,
      maxLines = 3,
      color = AppTheme.colors.textColorSecondary,
    )
  }
}

/**
 * This is the field-based overload. friendRequestsCount defaults to 0, and followersCount must be
 * given here, although the Friend overload defaults it to 0.
 */
@Composable
fun ProfileItem(
  friendStatus: FriendStatus,
  username: String,
  bio: String?,
  canDirectMessage: Boolean,
  isPublic: Boolean,
  isBlocked: Boolean,
  isVerified: Boolean,
  mutualFriendCount: Int,
  mutualFriendImageData: List<UserImageData>,
  friendRequestsImageData: List<UserImageData>,
  friendRequestsNames: List<String>,
  friendRequestsCount: Int = 0,
  followersCount: Int,
  friendButtonClickListener: (FriendButtonAction) -> Unit,
  dmButtonClickListener: () -> Unit,
  seeFriendsClickListener: () -> Unit,
  seeFriendsFollowingClickListener: () -> Unit,
) {
  Column(
    modifier = Modifier
      .padding(
        start = AppTheme.dimens.medium,
        end = AppTheme.dimens.medium,
      )
      .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The name is shown with an @ prefix, so "user1" is displayed as "@user1".
    Text(
      text = "@$username",
      style = AppTheme.typography.subheading,
      color = AppTheme.colors.textColorPrimary,
    )
    Bio(bio)
    // Verified profiles show mutual-friend images and count, with followersCount as the text
    // count, and clicks go to seeFriendsFollowingClickListener. Otherwise, friend-request images,
    // names and count are shown, and clicks go to seeFriendsClickListener. Each branch ignores the
    // other branch's lists and counts.
    if (isVerified) {
      VerifiedCountItems(
        userImages = mutualFriendImageData,
        count = mutualFriendCount,
        textCount = followersCount,
        onClickListener = seeFriendsFollowingClickListener,
      )
    } else {
      FriendRequestsItem(
        userImages = friendRequestsImageData,
        usernames = friendRequestsNames,
        count = friendRequestsCount,
        onClickListener = seeFriendsClickListener,
      )
    }
    // isFollowing is always passed as true from here. No modifier is given, so ProfileButtons
    // supplies only its own top and bottom padding.
    ProfileButtons(
      friendStatus = friendStatus,
      canDirectMessage = canDirectMessage,
      isPublic = isPublic,
      isBlocked = isBlocked,
      isVerified = isVerified,
      isFollowing = true,
      onFriendButtonClick = friendButtonClickListener,
      onDmClick = dmButtonClickListener,
    )
  }
}


/**
 * This overload takes friendStatus, name, bio, canDirectMessage, isBlocked and isVerified from
 * user. The caller still supplies isPublic, the counts, the image lists and the listeners
 * separately.
 */
@Composable
fun ProfileItem(
  user: Friend,
  isPublic: Boolean,
  mutualFriendCount: Int,
  mutualFriendImageData: List<UserImageData>,
  friendRequestsImageData: List<UserImageData>,
  friendRequestsNames: List<String>,
  friendRequestsCount: Int = 0,
  followersCount: Int = 0,
  friendButtonClickListener: (FriendButtonAction) -> Unit,
  dmButtonClickListener: () -> Unit,
  seeFriendsClickListener: () -> Unit,
  seeFriendsFollowingClickListener: () -> Unit,
) {
  return ProfileItem(
    friendStatus = user.friendStatus,
    username = user.userName,
    bio = user.bio,
    canDirectMessage = user.canDirectMessage,
    isPublic = isPublic,
    isBlocked = user.isBlocked,
    isVerified = user.isVerified,
    mutualFriendCount = mutualFriendCount,
    mutualFriendImageData = mutualFriendImageData,
    friendRequestsImageData = friendRequestsImageData,
    friendRequestsNames = friendRequestsNames,
    friendRequestsCount = friendRequestsCount,
    followersCount = followersCount,
    friendButtonClickListener = friendButtonClickListener,
    dmButtonClickListener = dmButtonClickListener,
    seeFriendsClickListener = seeFriendsClickListener,
    seeFriendsFollowingClickListener = seeFriendsFollowingClickListener,
  )
}
