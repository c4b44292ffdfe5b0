/*
 * Binds one group item into an explore card row, whose text sizes and start margin depend on the
 * isOverviewCard flag. The create factory inflates the layout, sizes the group image once and sets
 * the flag, so it must run before any bindData call. Each bind fills the title, counts, friend
 * avatars, location pill and join pill. Taps are forwarded to the optional listener with the same
 * position and item: the root calls onItemLongClick, share calls onItemClick and the join pill
 * calls onItemMenuClick.
 */
package co.pridalor.android.features.explore.detail.viewholder

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.avatar2.loadImage
import app.chat.formatCount
import com.pridalor.core.model.group.MembershipState
import app.databinding.ExploreGroupItemBinding
import app.emoji.FriendsAdapter
import app.ui.friends.OnItemActionListener
import app.ui.items.IRLGroupItem
import app.util.DpConverter
import co.pridalor.android.R
import com.pridalor.core.extensions.isValidText
import com.pridalor.ui.databinding.setHeight
import com.pridalor.ui.databinding.setInvisible
import com.pridalor.ui.databinding.setWidth
import com.pridalor.ui.extentions.bindPillButton
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.extentions.show
import ui.common.setDebouncedClickListener
import com.pridalor.core.model.user.Friend

class ExploreGroupViewHolder(
        private val binding: ExploreGroupItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Only create assigns this. A holder built directly through the constructor keeps false and
     * binds with the regular, smaller sizes and zero margin.
     */
    private var isOverviewCard = false

    fun bindData(
            position: Int,
            item: IRLGroupItem,
            itemActionListener: OnItemActionListener?
    ) {
        val irlGroup = item.group.irlGroup
        val ctx = binding.root.context

        val titleTextSize: Int
        val subtitleTextSize: Int
        val pillTextSize: Int
        val labelTextSize: Int

        // All four dimension ids are assigned in both branches, which lets them be vals. For
        // example, the title uses text_subtitle on an overview card and text_body1 otherwise.
        if (isOverviewCard) {
            titleTextSize = R.dimen.text_subtitle
            subtitleTextSize = R.dimen.text_body1
            labelTextSize = R.dimen.text_body_small
            pillTextSize = R.dimen.text_body_medium
        } else {
            titleTextSize = R.dimen.text_body1
            subtitleTextSize = R.dimen.text_body_small
            labelTextSize = R.dimen.text_body_tiny
            pillTextSize = R.dimen.text_body_small
        }

        // Friend avatars
        if (item.group.friendSample.isNotEmpty()) {
            binding.friendsLayout.show()
            // Each sampled account is converted to a Friend, and a new adapter is built on every
            // bind with the tiny avatar size in pixels.
            val avatars = item.group.friendSample.map { Friend.fromUserAccount(it) }
            val avatarSize = ctx.resources.getDimensionPixelSize(R.dimen.avatar_tiny)
            binding.avatarsRecyclerView.adapter = FriendsAdapter(ctx, avatars, avatarSize, null)
        } else {
            // This uses setInvisible rather than hide, and the previous adapter is left attached
            // while the layout is hidden.
            binding.friendsLayout.setInvisible(true)
        }

        binding.groupImage.loadImage(
                irlGroup.imageURL,
                ContextCompat.getDrawable(ctx, co.pridalor.android.R.drawable.loading_image)
        )

        binding.root.apply {
            // A plain tap on the card is forwarded as onItemLongClick.
            setDebouncedClickListener {
                itemActionListener?.onItemLongClick(position, item)
            }
            // The cast assumes the parent gives MarginLayoutParams. Any other type throws
            // ClassCastException.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = if (isOverviewCard) {
                resources.getDimension(R.dimen.margin_medium).toInt()
            } else {
                DpConverter.dpToPx(0)
            }
            // Assigning layoutParams back makes the view request a new layout, so the changed
            // margin takes effect.
            layoutParams = params
        }

        binding.groupTitleText.apply {
            text = irlGroup.name
            // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX to keep the size
            // from being scaled again.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(titleTextSize))
        }

        binding.membersCount.apply {
            // membersCount chooses the plural form, and its formatted text fills the placeholder.
            text = resources.getQuantityString(
                    R.plurals.members_count_camelcase,
                    irlGroup.membersCount,
                    irlGroup.membersCount.formatCount()
            )
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(subtitleTextSize))
        }

        binding.friendsCount.apply {
            val friendCount = irlGroup.friendCount
            text = resources.getQuantityString(
                    R.plurals.friend_count_plural,
                    friendCount,
                    friendCount.formatCount()
            )
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(subtitleTextSize))
        }

        binding.shareButton.setDebouncedClickListener {
            itemActionListener?.onItemClick(position, item)
        }

        // Location pill, hidden when the group has no valid location name.
        val locationName = irlGroup.locationName
        binding.locationText.apply {
            // The else branch hides the pill so a recycled holder does not keep a previous group's
            // location.
            if (locationName.isValidText()) {
                show()
                text = locationName
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(labelTextSize))
            } else {
                hide()
            }
        }

        // Join pill; members get the go-to-chat label.
        val joinPill = binding.joinButton
        // Only isUserJoined decides the state. A joined user gets IS_A_MEMBER, which shows the
        // go_to_chat text.
        val buttonState = if (item.isUserJoined) MembershipState.IS_A_MEMBER else MembershipState.NOT_A_MEMBER
        joinPill.bindPillButton(
                membershipState = buttonState,
                completedTextRes = R.string.go_to_chat,
        )
        joinPill.setTextSize(TypedValue.COMPLEX_UNIT_PX, joinPill.resources.getDimension(pillTextSize))
        joinPill.setDebouncedClickListener {
            // The pill is marked selected before the listener runs. Nothing in this method clears
            // that flag.
            joinPill.isSelected = true
            itemActionListener?.onItemMenuClick(position, item)
        }
    }

    companion object {
        fun create(
                context: Context,
                parent: ViewGroup,
                groupImageWidth: Int,
                groupImageHeight: Int,
                isOverviewCard: Boolean
        ): ExploreGroupViewHolder {
            val binding = ExploreGroupItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
            )
            // The image size is fixed once per holder here, not on each bind.
            binding.groupImage.setHeight(groupImageHeight)
            binding.groupImage.setWidth(groupImageWidth)
            val viewHolder = ExploreGroupViewHolder(binding)
            // The flag is set after construction and before the holder is returned, so every later
            // bindData sees it.
            viewHolder.isOverviewCard = isOverviewCard
            return viewHolder
        }
    }
}
