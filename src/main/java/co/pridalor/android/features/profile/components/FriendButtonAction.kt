package co.pridalor.android.features.profile.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R

/**
 * What the profile's friend button does when tapped, as FriendButton resolves it from the friend
 * status. Outlined actions show an existing relationship; filled ones start one.
 */
enum class FriendButtonAction(
    @StringRes val labelRes: Int,
    @DrawableRes val icon: Int?,
    val isOutlined: Boolean
) {
    EDIT_PROFILE(R.string.edit_profile, R.drawable.ic_settings_edit_profile, true),
    BLOCKED(R.string.blocked, R.drawable.ic_profile_blocked, true),
    FOLLOWING(R.string.following, R.drawable.ic_check, true),
    FRIENDS(R.string.friends, R.drawable.ic_check, true),
    REQUESTED(R.string.requested, R.drawable.ic_status_pending, true),
    RESPOND(R.string.respond, R.drawable.ic_profile_add_friend, false),
    ACCEPT(R.string.accept, R.drawable.ic_profile_add_friend, false),
    FOLLOW(R.string.follow, R.drawable.ic_person_add_small, false),
    ADD_FRIEND(R.string.add_friend, R.drawable.ic_profile_add_friend, false);

    @Composable
    fun label(): String = stringResource(labelRes)
}
