/*
 * Shows a Friend as a Compose suggested-friend item inside a list view holder, and passes each
 * action the item reports to the PersonActionHandler after turning that friend into a
 * GeneralizedPerson built with the holder's userId.
 */
package com.pridalor.ui.viewholder

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.widget.components.user.SuggestedFriend
import com.pridalor.uimodel.PersonAction
import app.ui.PersonActionHandler
import people.GeneralizedPerson

class SuggestedFriendViewHolder(
    parentView: ViewGroup,
    private val userId: Long,
    private val personListener: PersonActionHandler
) : ComposeViewHolder<Friend>(ComposeView(parentView.context)) {

    @Composable
    override fun ViewHolder(input: Friend) {
        IRLTheme {
            // Keyed on the holder, so one lambda lives as long as the holder instead of a new one
            // per recomposition; it converts the friend the item hands back, not input.
            val onAction = remember(this@SuggestedFriendViewHolder) { { people: Friend, action: PersonAction -> personListener.onAction(action, people.toPersonModel()) } }
            SuggestedFriend(
                friend = input,
                onClick = onAction
            )
        }
    }

    private fun Friend.toPersonModel(): GeneralizedPerson = GeneralizedPerson.from(this, userId)
}
