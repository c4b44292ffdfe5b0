/*
 * A button that labels a user as follow, following or requested and calls back on click. bindUser
 * reads the follow status once to set the label. The click listener reads the status again at
 * click time to pick the unfollow or follow callback.
 */
package co.pridalor.android.view_objects

import android.content.Context
import android.util.AttributeSet
import android.view.View
import co.pridalor.android.R
import co.pridalor.android.helpers.ViewVisibility
import co.pridalor.android.models.entities.User
import com.google.android.material.button.MaterialButton

class ProfileActionButton @JvmOverloads constructor(ctx: Context, set: AttributeSet? = null, defStyleAttr: Int = 0): MaterialButton(ctx, set, defStyleAttr) {

    /**
     * Because the status is read again on click, a status changed on the same User after binding
     * picks the callback by its new value while the label stays as bound.
     */
    fun bindUser(user: User, onClickFollow: (User) -> Unit, onClickUnfollow: (User) -> Unit) {

        // ActionClickListener takes the unfollow callback before the follow callback, the reverse
        // of bindUser's order, and the arguments here are passed to match.
        setOnClickListener(ActionClickListener(user, onClickUnfollow, onClickFollow))
        updateButtonState("requested" == user.getFollowStatus(), "following" == user.getFollowStatus())
    }

    private fun updateButtonState(requested: Boolean, following: Boolean) {

        // Visible with the follow label when neither requested nor following. Otherwise it stays
        // visible with the following or requested label.
        if (!requested && !following) {
            ViewVisibility.show(this)
            setText(R.string.follow)
        } else {
            ViewVisibility.show(this)
            setText(if (following) R.string.following else R.string.requested)
        }
    }

    private class ActionClickListener(private val user: User, private val onClickUnfollow: (User) -> Unit, private val onClickFollow: (User) -> Unit):View.OnClickListener {

        override fun onClick(view: View) {

            // "requested" and "following" both lead to onClickUnfollow. Any other status,
            // including null, leads to onClickFollow.
            if ("requested" == user.getFollowStatus() || "following" == user.getFollowStatus()) onClickUnfollow(user)
            else onClickFollow(user)
        }
    }
}
