package app.android.util

import android.graphics.drawable.Drawable
import com.amulyakhare.textdrawable.TextDrawable
import com.pridalor.core.model.user.User

/**
 * A round letter avatar for a user without a picture: the first letter of the name on the colour
 * that the user's id picks from colors (as ProfilePicture picks it), size pixels across.
 */
fun createUserPlaceholderDrawable(user: User, colors: IntArray, size: Int): Drawable =
    TextDrawable.builder()
        .beginConfig()
        .width(size)
        .height(size)
        .endConfig()
        .buildRound(
            user.irlUser.displayName().take(1).uppercase(),
            colors[(user.userId % colors.size).toInt()]
        )
