package app.pelratec

import android.content.Context
import android.widget.Toast
import co.pridalor.android.R
import com.pridalor.core.model.user.Friend

/**
 * Stateless singleton. Each call shows one toast right away from the context passed in. In this
 * object, each method's resource is the one named in its body, not the one its name suggests.
 */
object FriendToaster {

    fun showFriendNotice(context: Context, user: Friend) {
        Toast.makeText(context, context.getString(R.string.friend_accepted, user.userName), Toast.LENGTH_SHORT).show()
    }

    fun showFriendAlert(context: Context, user: Friend) {
        Toast.makeText(context, context.getString(R.string.friend_unblocked, user.userName), Toast.LENGTH_SHORT).show()
    }

    fun showFriendPrompt(context: Context, user: Friend) {
        Toast.makeText(context, context.getString(R.string.username_taken, user.userName), Toast.LENGTH_SHORT).show()
    }

    fun showFriendWarning(context: Context, user: Friend) {
        Toast.makeText(context, context.getString(R.string.user_not_found, user.userName), Toast.LENGTH_SHORT).show()
    }

    fun showFriendStatus(context: Context, friend: Friend) {
        Toast.makeText(context, context.getString(R.string.friend_moved, friend.userName), Toast.LENGTH_SHORT).show()
    }

    fun showFriendError(context: Context, user: Friend) {
        Toast.makeText(context, context.getString(R.string.friend_location, user.userName), Toast.LENGTH_SHORT).show()
    }

    fun showContactNotice(context: Context, contactDisplayName: String) {
        Toast.makeText(context, context.getString(R.string.contact_notice, contactDisplayName), Toast.LENGTH_SHORT).show()
    }

    /**
     * A long toast, unlike the short toasts elsewhere in this object.
     */
    fun showRawMessage(context: Context?, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Without a name, a generic user label is shown.
     */
    fun showUserToast(context: Context, displayNameOrNull: String?) {
        val name = displayNameOrNull ?: context.getString(R.string.user_capital)
        Toast.makeText(context, context.getString(R.string.user_toast, name), Toast.LENGTH_SHORT).show()
    }

    fun showGenericNotice(context: Context) {
        Toast.makeText(context, context.getString(R.string.generic_notice), Toast.LENGTH_SHORT).show()
    }

    fun showFriendInfo(context: Context, user: Friend) {
        Toast.makeText(context, context.getString(R.string.friend_info, user.userName), Toast.LENGTH_SHORT).show()
    }

    /**
     * A null context shows nothing. Otherwise the resource text goes out as a long toast through
     * showRawMessage.
     */
    fun showStringResource(context: Context?, resId: Int) {
        if (context != null) {
            showRawMessage(context, context.getString(resId))
        }
    }
}
