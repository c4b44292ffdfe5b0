/*
 * Shows one past plan as a card: the plan image loaded through Glide, its title, a relative date,
 * and either an author row or a private-plan label depending on who created the plan. The userId
 * given at creation decides between the author row and the label. The position and callbacks
 * arrive with each bindData call.
 */
package co.pridalor.android.view_objects.viewholder.event

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.features.profile.ProfileFriendListener
import com.bumptech.glide.Glide
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.ui.extentions.setVisible
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.extentions.show
import ui.common.setDebouncedClickListener
import app.databinding.PreviousPlanItemBinding
import app.ui.items.PreviousPlanItem
import app.media.ImageSize

class PreviousPlanViewHolder(
    private val context: Context,
    private val userId: Long,
    private val binding: PreviousPlanItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Both tap handlers capture i, so they report the position given at this bind, along with the
     * plan's invite item.
     */
    fun bindData(i: Int, previousPlan: PreviousPlanItem, profileListener: ProfileFriendListener) {
        with(previousPlan.inviteItem.plan) {
            Glide.with(context)
                .load(imageUrl)
                .into(binding.imageView)
            binding.titleText.text = title

            // The elvis branch runs only when startDate is null, because the let block otherwise
            // returns Unit, which is never null.
            startDate?.let {
                binding.dateText.show()
                binding.dateText.text = DateBaseHelper.weeksUntil(context, it)
            } ?: binding.dateText.setVisible(false)

            // A creator equal to userId shows the private-plan label instead of the author row.
            // With no creator, only the author row is hidden.
            creator?.let { friend ->
                if (friend.isIdEqualTo(userId)) {
                    binding.privatePlanText.show()
                    binding.authorLayout.hide()
                } else {
                    binding.privatePlanText.hide()
                    binding.authorLayout.show()
                    binding.authorName.text = friend.userName
                    binding.authorAvatar.bindImage(creator, ImageSize.Small.INSTANCE)
                }
            } ?: binding.authorLayout.hide()

            // The last item drops its bottom spacer, and every other item shows it.
            if (previousPlan.isLastItem) {
                binding.bottomSpace.hide()
            } else {
                binding.bottomSpace.show()
            }
        }
        binding.mainCard.setDebouncedClickListener {
            profileListener.onOpenInvite(i, previousPlan.inviteItem)
        }
        binding.previousPlanMore.setDebouncedClickListener {
            profileListener.onInviteOptions(it, previousPlan.inviteItem, i)
        }
    }

    companion object {
        fun create(context: Context, parent: ViewGroup, userId: Long): PreviousPlanViewHolder {
            val binding = PreviousPlanItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return PreviousPlanViewHolder(context, userId, binding)
        }
    }
}
