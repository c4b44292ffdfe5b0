/*
 * Fills one list row showing an invite's attending users: a title taken from the item, an avatar
 * list and a share button. The Factory inflates the binding, and bind runs each time the holder is
 * reused, so it rebinds everything from the given item and callbacks.
 */
package co.pridalor.android.features.createinvite.metadata.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AttendeesItemBinding
import app.emoji.FirstItemOffsetDecoration
import app.emoji.FriendItemClickListener
import app.emoji.FriendsAdapter
import co.pridalor.android.R
import com.pridalor.core.model.items.AttendingUsers
import ui.common.setDebouncedClickListener

class AttendeesViewHolder(private val context: Context, private val binding: AttendeesItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object Factory {

        /**
         * The view is inflated without attaching to the parent because RecyclerView attaches the
         * holder's view itself.
         */
        fun create(context: Context, parent: ViewGroup): AttendeesViewHolder {
            val binding =
                AttendeesItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return AttendeesViewHolder(context, binding)
        }
    }


    fun bind(
        item: AttendingUsers,
        onSelectUserListener: FriendItemClickListener,
        onClickShare: () -> Unit,
    ) {
        binding.setTitle(item.getUsersName(3))
        // A new adapter is built on every bind from the friends in item.shortList, sized by the
        // medium avatar dimension, so a reused row never keeps the previous item's avatars.
        binding.list.adapter = FriendsAdapter(context,
            item.shortList.map { p -> p.friend },
            context.resources.getDimensionPixelSize(R.dimen.avatar_medium),
            onSelectUserListener)
        // The holder is recycled across binds, so the decoration is added only when none is
        // present; without this check each bind would stack one more first-item offset.
        if (binding.list.itemDecorationCount == 0) binding.list.addItemDecoration(
            FirstItemOffsetDecoration(
                context.resources.getDimensionPixelOffset(
                    R.dimen.margin_medium)
            ))
        // Setting the listener replaces the one from the previous bind, so only the latest
        // onClickShare fires.
        binding.actionButton.setDebouncedClickListener {
            onClickShare()
        }
    }

}
