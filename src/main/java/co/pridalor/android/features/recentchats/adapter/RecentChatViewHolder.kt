/*
 * Binds one row of a recent-chats list, which holds either an event invite or a group chat, into a
 * swipe layout whose action buttons mute or unmute and archive or unarchive the row. bind is the
 * entry point: it sets the avatar, reads mute and archive state from the item's pivot, then calls
 * bindButtons for the swipe actions and a type-specific binder for title, last-message preview,
 * time and indicator badge. Both binders pass the preview through highlightMatch, which reuses one
 * lazily built semi-bold span. Items of any other DataItem type get only their avatar bound.
 */
package co.pridalor.android.features.recentchats.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.AvatarBinder
import listeners.RecentChatListener
import co.pridalor.android.R
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.pridalor.design.system.core.Shade
import com.pridalor.ui.databinding.setTextAppearanceRes
import com.pridalor.ui.extentions.setBottomDrawable
import com.pridalor.ui.extentions.setBottomDrawableRes
import com.pridalor.ui.extentions.setEndDrawable
import com.pridalor.ui.extentions.setVisible
import ui.common.setDebouncedClickListener
import app.databinding.RecentChatItemBinding
import app.directmessage.item.ChatItem as ChatItem2
import app.ui.items.InviteItem
import app.mute.MuteUtils
import app.social.DataItem
import app.theme2.ViewColorsKt

class RecentChatViewHolder(
    private val context: Context,
    private val binding: RecentChatItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built on first use and then shared by every preview this holder styles, so each bind does
     * not create a new appearance span.
     */
    private val semiBoldStyleSpan by lazy {
        TextAppearanceSpan(context, R.style.TextAppearance_AppTheme_SubHeadline_SemiBold)
    }

    companion object {
        fun create(context: Context, parent: ViewGroup): RecentChatViewHolder {
            // attachToRoot is false because the RecyclerView attaches item views itself.
            val binding = RecentChatItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return RecentChatViewHolder(context, binding)
        }
    }

    /**
     * Labels, icons and listeners are reset on every bind, so a recycled row never keeps the
     * previous item's actions. The isMuted and isArchived values captured here decide which
     * listener callback a later tap fires.
     */
    private fun bindButtons(listener: RecentChatListener?, dataItem: DataItem, position: Int, isMuted: Boolean, isArchived: Boolean) {
        with(binding) {
            muteButton.text =
                context.getString(if (isMuted) R.string.unmute else R.string.mute)
            val drawable = (if (isMuted) {
                ContextCompat.getDrawable(context, R.drawable.ic_mute)
            } else {
                ContextCompat.getDrawable(context, R.drawable.ic_muted)
            })
            // If the drawable cannot be loaded, the button keeps whatever bottom drawable it
            // already had.
            if (drawable != null) {
                muteButton.setBottomDrawable(drawable)
            }

            // The layout root must be a SwipeRevealLayout, or this cast throws on tap. The panel
            // is closed with animation before the listener is told about the tap.
            unmuteButtonLayout.setDebouncedClickListener {
                (root as SwipeRevealLayout).close(true)
                if (isMuted) {
                    listener?.onUnmuteClick(dataItem, position)
                } else {
                    listener?.onMuteClick(dataItem, position)
                }
            }

            archiveButton.text = context.getString(if (isArchived) R.string.unarchive else R.string.archive)
            archiveButton.setBottomDrawableRes(R.drawable.ic_archive_white)

            archiveButtonLayout.setDebouncedClickListener {
                (root as SwipeRevealLayout).close(true)
                if (isArchived) {
                    listener?.onUnarchiveClick(dataItem)
                } else {
                    listener?.onArchiveClick(dataItem)
                }
            }
        }
    }

    /**
     * Here isArchived means an archived item shown as a search result. In that case the archive
     * tag replaces the preview, and neither the preview nor the time is updated.
     */
    private fun bindEventItem(eventItem: InviteItem, listener: RecentChatListener?, isArchived: Boolean) {
        val isMuted = MuteUtils.isMuted(eventItem.plan.pivot)

        binding.archiveTag.setVisible(isArchived)
        binding.lastChatMessage.setVisible(!isArchived)

        if (!isArchived) {
            val chatMessage = eventItem.lastChat
            // Cleared first so an invite with no last chat shows an empty line instead of text
            // from a recycled row.
            binding.lastChatMessage.text = null

            if (chatMessage != null) {
                val user = chatMessage.user
                val preview = chatMessage.getPreview(true)
                highlightMatch(
                    binding.lastChatMessage,
                    preview,
                    user.getPreferredName(),
                    user.defaultColorIndex
                )
                // Invite previews are always limited to one line, unlike group previews.
                binding.lastChatMessage.maxLines = 1
                binding.lastChatMessage.setTextAppearanceRes(R.style.TextAppearance_AppTheme_SubHeadline_Regular)

            }
            binding.lastChatTime.text = chatMessage?.formatDate(context)
        }
        binding.titleTxt.text = eventItem.plan.title
        binding.titleTxt.setEndDrawable(if (isMuted) ContextCompat.getDrawable(context, R.drawable.ic_mute_indicator_small) else null)

        val time = eventItem.plan.getDisplayDate(context)

        // Only invites show the event date. bindGroupItem hides this view, which keeps recycled
        // rows consistent.
        binding.eventDateView.visibility = View.VISIBLE
        binding.eventDateView.text = time

        // Null or empty indicator text hides the badge. Its background switches to the muted
        // variant when the item is muted.
        binding.indicatorTxt.visibility = if (eventItem.indicator.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.indicatorTxt.text = eventItem.indicator
        binding.indicatorTxt.setBackground(if (isMuted) ContextCompat.getDrawable(context, R.drawable.bg_indicator_muted) else ContextCompat.getDrawable(context, R.drawable.bg_indicator))

        binding.mainLayout.setDebouncedClickListener{
            listener?.onInviteClick(eventItem)
        }
    }

    /**
     * The preview line is shown only when a last chat exists. Archived search results keep the
     * preview but are cut to one line instead of two, and the time is always set, becoming null
     * when there is no last chat.
     */
    private fun bindGroupItem(groupItem: ChatItem2, listener: RecentChatListener?, isMuted: Boolean, isArchived: Boolean) {
        with(binding) {
            archiveTag.setVisible(isArchived)
            lastChatMessage.setVisible(groupItem.lastChat != null)

            val chatItem = groupItem.lastChat

            if (chatItem != null) {
                with(chatItem) {
                    val user = chatItem.user
                    // The preview argument is the inverse of the group's isVisible flag.
                    val preview = chatItem.getPreview(!groupItem.isVisible)
                    highlightMatch(binding.lastChatMessage, preview, user.getPreferredName(), user.defaultColorIndex)
                    lastChatMessage.maxLines = if (isArchived) 1 else 2
                    lastChatMessage.setTextAppearanceRes(R.style.TextAppearance_AppTheme_SubHeadline_Regular)

                }
            }
            lastChatTime.text = chatItem?.formatDate(context)
            titleTxt.text = groupItem.name
            titleTxt.setEndDrawable(if (isMuted) ContextCompat.getDrawable(context, R.drawable.ic_mute_indicator_small) else null)

            indicatorTxt.text = groupItem.indicator
            indicatorTxt.visibility = if (groupItem.indicator.isNullOrEmpty()) View.GONE else View.VISIBLE
            indicatorTxt.setBackground(if (isMuted) ContextCompat.getDrawable(context, R.drawable.bg_indicator_muted) else ContextCompat.getDrawable(context, R.drawable.bg_indicator))

            eventDateView.visibility = View.GONE

            mainLayout.setDebouncedClickListener {
                listener?.onGroupDetailClick(groupItem, false)
            }
        }
    }

    // Styles the leading sender name of the preview in semi-bold and the sender's color
    private fun highlightMatch(view: TextView, text: String, name: String?, colorIndex: Int) {
        // Styling applies only when a non-empty name starts the preview. For example, the text
        // "Ana: hi" with the name "Ana" styles characters 0 to 3. Any other case, including a null
        // name, shows plain text.
        if (name?.isNotEmpty() == true && text.startsWith(name)) {
            val spannableText = SpannableString(text)
            val nameColor: Int = ViewColorsKt.resolveColor(view, colorIndex, Shade._500)

            // Both spans cover exactly the name's characters. The colour comes from the sender's
            // colour index at shade 500.
            spannableText.setSpan(semiBoldStyleSpan, 0, name.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannableText.setSpan(
                ForegroundColorSpan(nameColor), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            view.text = text
            // This call replaces the plain text set just before it, so the spanned version is what
            // is displayed.
            view.setText(spannableText, TextView.BufferType.SPANNABLE)

        } else {
            view.setText(text, TextView.BufferType.SPANNABLE)
            view.text = text
        }
    }

    /**
     * position is passed only to the mute and unmute callbacks. The archive callbacks receive just
     * the item.
     */
    fun bind(dataItem: DataItem, listener: RecentChatListener?, position: Int) {
        AvatarBinder.bind(binding.avatarImg, dataItem)
        if (dataItem is InviteItem) {
            val isMuted = MuteUtils.isMuted(dataItem.plan.pivot)
            val isArchived = dataItem.plan.pivot?.isArchived == true

            bindButtons(listener, dataItem, position, isMuted, isArchived)
            // The archive look applies only to search results. Archived items reached any other
            // way bind like active ones, although their swipe button still offers unarchive.
            bindEventItem(dataItem, listener, dataItem.isSearchResult && isArchived)
        } else if (dataItem is ChatItem2) {
            val isMuted = MuteUtils.isMuted(dataItem.currentUserPivot)
            val isArchived = dataItem.currentUserPivot?.isArchived == true

            bindButtons(listener, dataItem, position, isMuted, isArchived)
            bindGroupItem(dataItem, listener, isMuted, dataItem.isSearchResultFlag && isArchived)
        }
    }
}
