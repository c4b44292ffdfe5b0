/*
 * Renders one row of the invite list from a FriendItem, a GroupItem or any other item by filling
 * the data-bound RemindContactSelectionBinding with label, subtitle, check and enabled state. The
 * adapter calls bind with its own listener. bind wraps that listener in SelectionListener and
 * gives the wrapper to the binding, so taps on expanded or pinned items go to setCallbacks and all
 * other taps reach bindModel. The action button on a pinned friend calls the outer listener
 * directly. reset clears the checked and enabled state on recycle, since bind sets enabled only
 * for friend and group items.
 */
package co.pridalor.android.features.createinvite.people

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RemindContactSelectionBinding
import app.friends.injection.FriendsMembersInjector
import app.social.DataItem
import app.theme2.ViewColorsKt
import co.pridalor.android.R
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.Friend
import com.pridalor.core.util.ContactUtils
import com.pridalor.design.system.core.Shade
import com.pridalor.ui.databinding.setHtmlText
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.widget.PillButtonState
import ui.common.setDebouncedClickListener

class PeopleToInviteViewHolder(
    private val context: Context,
    private val binding: RemindContactSelectionBinding,
    private val showActionButton: Boolean
) : RecyclerView.ViewHolder(binding.getRoot()) {

    companion object {
        fun create(context: Context, parent: ViewGroup, showActionButton: Boolean = false): PeopleToInviteViewHolder {
            val binding: RemindContactSelectionBinding = RemindContactSelectionBinding.inflate(LayoutInflater.from(context), parent, false)
            return PeopleToInviteViewHolder(context, binding, showActionButton)
        }

        /**
         * Same value as View.GONE, and used for every hidden state set from this holder.
         */
        private const val GONE: Int = 8
    }

    /**
     * bind only hides the checkbox when showCheckbox is false and never makes it visible.
     */
    fun bind(item: Any, listener: FriendsMembersInjector, showCheckbox: Boolean = true) {
        if (!showCheckbox) {
            binding.checkBox.hide()
        }
        // Shown only for a FriendItem with at least one mutual friend, GONE for groups and every
        // other item.
        binding.setSelectionIndex(if (item is FriendItem && item.friend.mutualFriendCount > 0) View.VISIBLE else GONE)
        // The button is visible only when the holder was created with showActionButton and the
        // item is a pinned FriendItem.
        binding.actionButton.visibility = if (showActionButton && item is FriendItem && item.isPinned) View.VISIBLE else GONE
        if (item is FriendItem) {
            val friend: Friend = item.friend
            // Unknown contacts get an add label built from the user name or display name and
            // setSelectionLimit(GONE). Known contacts pass 0, which is the value of View.VISIBLE.
            if (friend.isUnknownContact) {
                binding.setStyledText(SpannableString(ContactUtils.makeAddLabel(context, friend.getUserNameOrDisplayName())))
                binding.setSelectionLimit(GONE)
            } else {
                // With several contacts and none chosen, the subtitle is the select_from_multiple
                // prompt. With several contacts and one chosen, it is that contact's value.
                // Otherwise it is the email or phone.
                var subtitle: String? = if (friend.hasMultipleContacts && friend.contactDataToInviteSelected == null) context.getString(R.string.select_from_multiple) else if (friend.hasMultipleContacts && friend.contactDataToInviteSelected != null) friend.contactDataToInviteSelected!!.value else friend.getEmailOrPhone()
                val spannableString = SpannableString(friend.displayName)
                // The display name is tinted over its full length with the friend's palette colour
                // at Shade._500, resolved against statusText.
                val color: Int = ViewColorsKt.resolveColor(binding.statusText, friend.defaultColorIndex, Shade._500)
                spannableString.setSpan(ForegroundColorSpan(color), 0, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                binding.setStyledText(spannableString)
                // App users show as "@" plus userName, so the computed subtitle is used only for
                // non-users.
                binding.setTitle(if (friend.isUser) "@" + friend.userName else subtitle)
                binding.setSelectionLimit(0)
            }
            binding.setChecked(item.isSelected)
            binding.setEnabled(item.isEditable())
            // The plural form and the formatted number both come from mutualFriendCount, and the
            // text is set even when the count is 0.
            val mutualStr = context.resources.getQuantityString(R.plurals.num_friend_on_irl, item.friend.mutualFriendCount, Integer.valueOf(item.friend.mutualFriendCount))
            binding.subtitleText.setHtmlText(mutualStr)
            // Only pinned friends get a button state and a click handler. A click calls the outer
            // listener's setCallbacks unless the friend is already invited, which matches the
            // COMPLETED state.
            if (item.isPinned) {
                binding.actionButton.state = getButtonState(item)
                binding.actionButton.setDebouncedClickListener {
                    if (!item.isInvited()) {
                        listener.setCallbacks(item)
                    }
                }
            }
        } else if (item is GroupItem) {
            val groupItem: GroupItem = item
            binding.setStyledText(SpannableString(groupItem.name))
            binding.setTitle(groupItem.detail)
            binding.setChecked(groupItem.isSelected)
            binding.setEnabled(groupItem.canEdit)
        } else {
            // Any other item type is only unchecked.
            binding.setChecked(false)
        }
        binding.setItem(item)
        // A new wrapper is made on every bind, so the selection model always routes to the
        // listener passed in this call.
        val selectionListener: FriendsMembersInjector = SelectionListener(listener)
        binding.setSelectionModel(selectionListener)
    }

    fun reset() {
        binding.setChecked(false)
        binding.setEnabled(true)
    }

    /**
     * Its setCallbacks is empty, so the wrapper forwards calls only through bindModel.
     */
    class SelectionListener(private val listener: FriendsMembersInjector) : FriendsMembersInjector {
        override fun setCallbacks(item: DataItem) {
        }

        override fun bindModel(item: Any) {
            // Items flagged as expanded or pinned go to setCallbacks instead of toggling selection
            if (item is DataItem && (item.isExpanded || item.isPinned)) {
                listener.setCallbacks(item)
                return
            }
            // Every other item goes to the wrapped bindModel, which in SelectFriendsAdapter
            // toggles selection.
            listener.bindModel(item)
        }
    }

    /**
     * The click handler in bind checks the same isInvited flag.
     */
    private fun getButtonState(item: FriendItem): PillButtonState {
        return if (item.isInvited()) {
            PillButtonState.COMPLETED
        } else {
            PillButtonState.DEFAULT
        }
    }
}
