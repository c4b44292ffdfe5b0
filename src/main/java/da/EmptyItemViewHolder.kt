package da

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmptyFriendsItemBinding
import app.friends.injection.FriendSelectionListener
import co.pridalor.android.R
import com.pridalor.core.model.items.EmptyItem

/**
 * The empty state of the friend picker's list (SelectFriendsAdapter): a text for the item's
 * reason and, when the item has one, an action button that hands the item to the listener.
 * Written from its caller.
 */
class EmptyItemViewHolder(private val binding: EmptyFriendsItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(context: Context, item: EmptyItem?, listener: FriendSelectionListener) {
        binding.emptyText.text = context.getString(
            when (item?.reason) {
                EmptyItem.Reason.NO_GROUPS_FOUND -> R.string.explore_no_groups_found_description
                EmptyItem.Reason.CHAT_DISABLE -> R.string.chat_disable_title
                else -> R.string.no_results
            }
        )
        val hasAction = item?.hasAction() == true
        binding.actionButton.visibility = if (hasAction) android.view.View.VISIBLE else android.view.View.GONE
        binding.actionButton.setText(R.string.retry)
        binding.actionButton.setOnClickListener { item?.let(listener::onActionClicked) }
    }

    companion object {
        @JvmStatic
        fun create(context: Context, parent: ViewGroup): EmptyItemViewHolder =
            EmptyItemViewHolder(EmptyFriendsItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
