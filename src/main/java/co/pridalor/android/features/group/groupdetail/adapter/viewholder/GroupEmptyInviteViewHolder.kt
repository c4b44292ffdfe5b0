/*
 * Binds the empty-invite row by pushing the item's hasAction and isCheckable values into the
 * binding. The button is enabled only while the item is checkable, and a click reports hasAction
 * to the supplied callback.
 */
package co.pridalor.android.features.group.groupdetail.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GroupEmptyInviteItemBinding
import com.pridalor.core.model.items.EmptyItem

class GroupEmptyInviteViewHolder(private val binding: GroupEmptyInviteItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        fun create(context: Context, parent: ViewGroup): GroupEmptyInviteViewHolder {
            return GroupEmptyInviteViewHolder(
                GroupEmptyInviteItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }
    }

    fun bind(emptyItem: EmptyItem, onClickAddInvite: ((hasAction: Boolean) -> Unit)) {
        with(binding) {
            setInviteEnabled(emptyItem.hasAction())
            setInviteSent(emptyItem.isCheckable)

            button.isEnabled = emptyItem.isCheckable
            // hasAction is read again when the click happens, from the item captured at bind time.
            button.setOnClickListener { onClickAddInvite(emptyItem.hasAction()) }
        }
    }
}
