/*
 * Fills a user row from a SubscriptionItemNode with the avatar, name, subtitle and a subscribe
 * button whose state depends on the given subscriptions list. It then wires both the button and
 * the whole row to the node's listener.
 */
package co.pridalor.android.features.subscription

import androidx.recyclerview.widget.RecyclerView
import app.avatar2.loadUserAvatar
import app.avatar2.SubscribeButtonKt
import app.databinding.UserRowBinding
import com.pridalor.core.model.people.IRLUser
import com.pridalor.ui.databinding.setDisplayName
import com.pridalor.ui.databinding.setSubtitleText
import com.pridalor.ui.extentions.setShown
import subscription.ui.SubscriptionItemNode
import ui.common.setDebouncedClickListener

class SubscriptionViewHolder(private val binding: UserRowBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SubscriptionItemNode, position: Int, subscriptions: List<IRLUser>) {
        val itemUser = item.user
        binding.apply {
            mProfilePicture.loadUserAvatar(itemUser)
            mNameTxt.setDisplayName(itemUser)
            mSubNameTxt.setSubtitleText(itemUser)
            SubscribeButtonKt.updateSubscribeButton(mAddBtn, itemUser, subscriptions)
            // Uses the node's own position, not the position argument: for example 2 shows the
            // gap, while 0 and 1 hide it.
            leftSpace.setShown(item.position > 1)
            mAddBtn.setDebouncedClickListener {
                item.listener.onUserSelected(itemUser, position)
            }
            itemView.setDebouncedClickListener {
                item.listener.onUserRemoved(itemUser, position)
            }
        }
    }
}
