/*
 * Builds UserImageData for avatars from the app's user models. Each mapper passes a colour index,
 * a picture URL, two nulls and an uppercase initial, using "?" when the name is empty. FriendItem
 * delegates to its friend, CurrentUser copes with a missing user, and User passes
 * irlUser.firstInitial as is.
 */
@file:JvmName("UserImageMappers")

package app.chat

import com.pridalor.core.model.chat.UserImageData
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.User
import com.pridalor.core.model.user.current.CurrentUser

fun FriendItem.toImageData(): UserImageData {
    return friend.toImageData()
}

fun IRLUser.toImageData(): UserImageData {
    return UserImageData(
        defaultColorIndex,
        null,
        picture,
        null,
        displayName().firstOrNull()?.toString()?.uppercase() ?: "?"
    )
}

fun Friend.toImageData(): UserImageData {
    return UserImageData(
        defaultColorIndex,
        null,
        imageUrl,
        null,
        getUserNameOrDisplayName().firstOrNull()?.toString()?.uppercase() ?: "?"
    )
}

fun CurrentUser.toImageData(): UserImageData {
    // A null anywhere in user?.irlUser gives colour index 0, a null picture and "?".
    return UserImageData(
        user?.irlUser?.defaultColorIndex ?: 0,
        null,
        user?.irlUser?.picture,
        null,
        user?.irlUser?.displayUsername()?.firstOrNull()?.toString()?.uppercase() ?: "?"
    )
}

/**
 * firstInitial is passed without the uppercasing or "?" fallback that the other mappers apply.
 */
fun User.toImageData(): UserImageData {
    return UserImageData(
        irlUser.defaultColorIndex,
        null,
        irlUser.picture,
        null,
        irlUser.firstInitial
    )
}
