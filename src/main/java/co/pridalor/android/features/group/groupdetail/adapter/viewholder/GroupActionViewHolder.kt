/*
 * Binds one row of four action buttons in the group detail list, and chooses how to fill it from
 * the runtime type of the item's wrapped groupItem. bind hands off to one of two private binders.
 * Each binder pushes status and permission values into the layout binding's variables, then passes
 * all four buttons through shouldShowButton. That helper either shows a button with a debounced
 * action or clears its listener and hides it. A group item wires the first three buttons to
 * listener callbacks, while a direct-message item wires only the fourth.
 */
package co.pridalor.android.features.group.groupdetail.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.hasFlag
import app.databinding.GroupActionItemBinding
import app.ui.items.GroupStatusItem
import com.google.android.material.button.MaterialButton
import com.pridalor.core.model.items.GroupItem
import app.directmessage.item.DirectMessageItem
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.extentions.show
import friends.view.FriendListener
import ui.common.setDebouncedClickListener

class GroupActionViewHolder(private val binding: GroupActionItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflates with attachToRoot false, because RecyclerView adds item views to the parent itself.
     */
    companion object Factory {
        fun create(context: Context, parent: ViewGroup): GroupActionViewHolder {
            return GroupActionViewHolder(
                GroupActionItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }
    }

    fun bind(
        item: GroupStatusItem,
        listener: FriendListener,
        isMuteEnabled: Boolean
    ) {
        with(binding) {
            val groupItem = item.groupItem

            // Any other groupItem type changes nothing, so the views keep whatever an earlier bind
            // set.
            when (groupItem) {
                is GroupItem -> bindGroupItem(
                    item,
                    listener,
                    isMuteEnabled
                )
                is DirectMessageItem -> bindDirectMessageItem(
                    groupItem,
                    listener,
                    isMuteEnabled
                )
                else -> {
                    /**
                     * do nothing
                     */
                }
            }
        }
    }

    private fun bindDirectMessageItem(item: DirectMessageItem, listener: FriendListener, isMuteEnabled: Boolean) {
        with(binding) {
            // Flag 8 of status sets the tertiary variable, and its inverse is what the fourth
            // button's click passes to setEmptyState.
            val isDirectMessageMute = item.status.hasFlag(8)
            setSelectedIndex(item.status)
            setTertiaryEnabled(isDirectMessageMute)
            setQuaternaryEnabled(isMuteEnabled)

            // A null action hides the button and removes any listener an earlier item left on it.
            shouldShowButton(
                primaryButton,
                null
            )

            shouldShowButton(
                secondaryButton,
                null
            )

            shouldShowButton(
                tertiaryButton,
                null
            )

            shouldShowButton(
                quaternaryButton,
                {
                    listener.setEmptyState(!isDirectMessageMute)
                }
            )
        }
    }

    /**
     * Takes the whole GroupStatusItem, because the primary and secondary states come from its
     * canCreateEvent and canInviteUser, not from the inner item.
     */
    private fun bindGroupItem(item: GroupStatusItem, listener: FriendListener, isMuteEnabled: Boolean) {
        with(binding) {
            val groupItem = item.groupItem
            val status = groupItem.status
            setSelectedIndex(status)
            setTertiaryEnabled(status.hasFlag(8))
            setQuaternaryEnabled(isMuteEnabled)
            setPrimaryEnabled(item.canCreateEvent)
            setSecondaryEnabled(item.canInviteUser)

            shouldShowButton(
                primaryButton,
                { listener.setLoading(item.canInviteUser) }
            )

            shouldShowButton(
                secondaryButton,
                { listener.onRefresh() }
            )

            shouldShowButton(
                tertiaryButton,
                { listener.onClose() }
            )

            shouldShowButton(
                quaternaryButton,
                null
            )
        }
    }

    /**
     * With an action, the button is shown, gets a debounced listener and the method returns early;
     * otherwise the listener is cleared before hiding, so a recycled view cannot run an old item's
     * action.
     */
    private fun shouldShowButton(materialButton: MaterialButton, shouldShowButton: (() -> Unit)? = null) {
        shouldShowButton?.let { onClick ->
            materialButton.show()
            materialButton.setDebouncedClickListener { onClick() }
            return
        }
        materialButton.setOnClickListener(null)
        materialButton.hide()
    }
}
