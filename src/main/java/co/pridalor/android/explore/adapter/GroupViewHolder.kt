/*
 * Fills an explore-search group row from a GroupItem: avatar, title with a lock mark for
 * non-public groups, a pluralised member line that adds the location when one is present, and an
 * optional strip of friend avatars with its count. The row click is debounced and passed the bound
 * item.
 */
package co.pridalor.android.explore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import res.R
import co.pridalor.android.databinding.ItemExploreSearchGroupBinding
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.items.GroupItem
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.extentions.setStartDrawable
import com.pridalor.ui.extentions.setStartDrawableRes
import com.pridalor.ui.extentions.show
import com.pridalor.ui.widget.multipleavatars.MultipleAvatarsView
import app.chat.formatCount
import ui.common.setDebouncedClickListener

class GroupViewHolder(private val binding: ItemExploreSearchGroupBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: GroupItem, onClick: (GroupItem) -> Unit) {
        with(binding) {
            groupAvatar.setGroup(item)
            title.text = item.name
            // Public groups clear the start drawable so a recycled row that showed a lock does not
            // keep it.
            if (item.isPublic) {
                title.setStartDrawable(null)
            } else {
                title.setStartDrawableRes(R.drawable.ic_lock_fill)
            }

            val resources = itemView.resources
            // With a location, a memberCount of 1 picks the singular membersAt form and fills in
            // the formatted count and the location; without one, the memberCount plural is used
            // alone.
            if (item.locationName.isValidCharSequence()) {
                memberCountView.text =
                    resources.getQuantityString(
                        R.plurals.membersAt,
                        item.memberCount,
                        item.memberCount.formatCount(),
                        item.locationName
                    )
            } else {
                memberCountView.text =
                    resources.getQuantityString(
                        R.plurals.memberCount,
                        item.memberCount,
                        item.memberCount.formatCount()
                    )
            }
            if (item.friendImages.isNotEmpty()) {
                manualFriendLayout.show()
                avatarsView.render(
                    MultipleAvatarsView.State(avatars = item.friendImages)
                )
                // The list size is both the plural quantity and the number shown, so 2 images give
                // the plural form with 2.
                friendCountView.text =
                    resources.getQuantityString(
                        R.plurals.groupYouFollowCount,
                        item.friendImages.size,
                        item.friendImages.size
                    )
            } else {
                // Hiding the whole layout removes the avatars and the count text together when
                // there are no friend images.
                manualFriendLayout.hide()
            }

            itemView.setDebouncedClickListener { onClick(item) }
        }
    }

    companion object {
        fun create(context: Context, parent: ViewGroup) =
            GroupViewHolder(
                ItemExploreSearchGroupBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
    }
}
