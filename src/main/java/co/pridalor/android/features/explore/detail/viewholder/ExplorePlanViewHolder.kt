/*
 * Renders one plan card in a RecyclerView list and passes its taps to a FriendActionListener. The
 * Factory inflates the layout, sizes the plan image and sets the highlighted flag once per holder.
 * bindData then runs for each position: it loads the image, renders the labels and wires every
 * button. The highlighted flag is read by every render and setup method except the share,
 * interested and join ones, and it picks heavier text styles, a start margin and whether the
 * more-options button shows. Each tap callback captures the position and item given to bindData,
 * so a recycled holder reports its latest bound row.
 */
package co.pridalor.android.features.explore.detail.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.avatar2.loadImage
import app.avatar2.loadUserAvatar
import app.chat.formatCount
import app.chat.hasFlag
import app.databinding.ExplorePlanItemBinding
import app.ui.friends.FriendActionListener
import app.ui.items.InviteItem
import app.util.DpConverter
import co.pridalor.android.R
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.databinding.setHeight
import com.pridalor.ui.databinding.setInvisible
import com.pridalor.ui.databinding.setTextAppearanceRes
import com.pridalor.ui.databinding.setVisibleOrGoneFlag
import com.pridalor.ui.databinding.setSelectedState
import com.pridalor.ui.databinding.setWidth
import com.pridalor.ui.extentions.show
import ui.common.setDebouncedClickListener

class ExplorePlanViewHolder(private val binding: ExplorePlanItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Only the Factory sets this. A holder built directly through the constructor keeps false, so
     * it gets the plain styles, a zero start margin and a hidden more-options button.
     */
    private var highlighted = false

    private fun renderDateLabel(text: String) {
        binding.dateText.apply {
            setTextAppearanceRes(
                if (highlighted) R.style.TextAppearance_AppTheme_Body2_Medium_Cerise
                else R.style.TextAppearance_AppTheme_Body2_Cerise
            )
            setText(text)
        }
    }

    private fun renderPlanLabel(text: String) {
        binding.planTitleText.apply {
            setTextAppearanceRes(
                if (highlighted) R.style.TextAppearance_AppTheme_Subtitle1
                else R.style.TextAppearance_AppTheme_Body2_Medium
            )
            setText(text)
        }
    }

    private fun renderReasonLabel(count: Int) {
        binding.reasonText.apply {
            if (count > 0) {
                show()
                // The plural form is chosen by the raw count, while the displayed number comes
                // from formatCount.
                text = resources.getQuantityString(R.plurals.people_interested_plural, count, count.formatCount())
            } else {
                // Only counts of 0 or less reach here. The label is made invisible instead of
                // gone.
                setInvisible(true)
            }
        }
    }

    private fun renderUserInfo(friend: Friend?, onUserInfoClick: (Friend) -> Unit) {
        // The lambda reads the creator captured in this bind. A null creator gives a tap that
        // calls nothing.
        binding.topView.setDebouncedClickListener {
            friend?.let(onUserInfoClick)
        }
        binding.userImage.loadUserAvatar(friend)
        // A null creator falls back to organizationId 0 and fails the isVerified check, so the
        // badge hides. A creator with organizationId 5 shows it even when unverified.
        binding.badge.setVisibleOrGoneFlag((friend?.organizationId ?: 0L) > 0L || friend?.isVerified == true)
        binding.creatorText.apply {
            setTextAppearanceRes(
                if (highlighted) R.style.TextAppearance_AppTheme_Body2_Medium
                else R.style.TextAppearance_AppTheme_Body2
            )
            setText(friend?.getUserNameOrDisplayName())
        }
    }

    private fun setupCardInteraction(onCardClick: () -> Unit) {
        binding.root.apply {
            setDebouncedClickListener { onCardClick() }
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = if (highlighted) resources.getDimension(R.dimen.margin_medium).toInt() else DpConverter.dpToPx(0)
                // Assigning the params back makes the view request a layout, which is what applies
                // the new margin.
                layoutParams = this
            }
        }
    }

    private fun setupInterestedInteractions(item: InviteItem, onInterestedChanged: (Boolean) -> Unit) {
        binding.interestedButton.apply {
            // The interested button's visibility comes from canCancel, while its selected look
            // follows isJoinable.
            visibility = if (item.canCancel()) View.VISIBLE else View.GONE
            setSelectedState(item.isJoinable)
            // toggles the status flag 16 of the plan
            setDebouncedClickListener { onInterestedChanged.invoke(!item.status.hasFlag(16)) }
        }
    }

    private fun setupJoinInteractions(item: InviteItem, onJoinClick: () -> Unit) {
        binding.joinPlanButton.apply {
            visibility = if (item.isActionable) View.VISIBLE else View.GONE
            setSelectedState(item.isHost)
            setDebouncedClickListener { onJoinClick.invoke() }
        }
    }

    private fun setupMoreInteractions(onMoreClick: () -> Unit) {
        binding.moreOptionButton.apply {
            visibility = if (highlighted) View.VISIBLE else View.GONE
            setDebouncedClickListener { onMoreClick.invoke() }
        }
    }

    private fun setupShareInteractions(item: InviteItem, onShareClick: () -> Unit) {
        binding.shareButton.apply {
            // INVISIBLE keeps the share button's slot when the plan is full. The other buttons
            // here use GONE and collapse their space instead.
            visibility = if (!item.isFull) View.VISIBLE else View.INVISIBLE
            setDebouncedClickListener { onShareClick.invoke() }
        }
    }

    /**
     * Every view is reset on each call, so values from a previous row cannot leak into a recycled
     * holder. The listener method names don't match the actions they receive; for example, the
     * share tap goes to onFriendMoreClick.
     */
    fun bindData(position: Int, plan: InviteItem, listener: FriendActionListener) {
        val context = binding.root.context
        binding.planImage.loadImage(plan.plan.imageUrl, ContextCompat.getDrawable(context, R.drawable.loading_image))
        setupCardInteraction { listener.onFriendClick(position, plan) }
        renderUserInfo(plan.plan.creator) { listener.onFriendSelected(position, it) }
        renderReasonLabel(plan.plan.friendCount)
        renderPlanLabel(plan.plan.title)
        renderDateLabel(plan.feedDateTime)
        setupShareInteractions(plan) { listener.onFriendMoreClick(position, plan) }
        setupInterestedInteractions(plan) { listener.onFriendToggled(position, plan, it) }
        setupJoinInteractions(plan) { listener.onFriendRemove(position, plan) }
        setupMoreInteractions { listener.onFriendViewClick(binding.moreOptionButton, plan, position) }
    }

    companion object Factory {

        fun create(
            context: Context,
            parent: ViewGroup,
            width: Int,
            height: Int,
            highlighted: Boolean
        ) = ExplorePlanViewHolder(
            ExplorePlanItemBinding.inflate(LayoutInflater.from(context), parent, false)
        ).apply {
            binding.planImage.setHeight(height)
            binding.planImage.setWidth(width)
            // This is assigned before any bindData call can run. Because the render methods read
            // the flag on every bind, it must be set before the holder is first bound.
            this.highlighted = highlighted
        }
    }

}
