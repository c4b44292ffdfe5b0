/*
 * Shows join-a-group entries from paged data in a RecyclerView, turning each JoinGroupState.Group2
 * into a row with a name, a member count, an image and a join pill button. PagingDataAdapter
 * supplies the items and JoinAGroupDiffCallback decides which ones changed. getItemViewType picks
 * the row type, onCreateViewHolder inflates the matching holder, and onBindViewHolder passes the
 * item and listeners to it. Row taps go to itemClickListener, and button taps go to
 * onJoinClickListener along with the membership state captured at bind time.
 */
package co.pridalor.android.features.onboarding.joingroup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellOnboardingJoinAGroupHeaderBinding
import app.databinding.JoinGroupItemBinding2
import co.pridalor.android.R
import com.bumptech.glide.Glide
import com.pridalor.core.model.group.MembershipState
import com.pridalor.ui.widget.PillButtonState

/**
 * The item and create listeners may be null, in which case taps on those rows do nothing, while
 * the join listener must always be supplied.
 */
class JoinAGroupAdapter(
    private val itemClickListener: ((JoinGroupState.Group2) -> Unit)? = null,
    private val onJoinClickListener: (JoinGroupState.Group2, MembershipState) -> Unit,
    private val createClickListener: (() -> Unit)? = null
) : PagingDataAdapter<JoinGroupState, RecyclerView.ViewHolder>(JoinAGroupDiffCallback) {

    /**
     * Any item that is not a Group2 reaches the else branch and throws, including a null returned
     * by getItem, so the paged list must hold only Group2 entries.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is JoinGroupState.Group2 -> TYPE_ITEM
            else -> throw IllegalStateException("Unsupported view type")
        }
    }

    /**
     * The holder type alone selects the binding, and the cast to Group2 is only reached for
     * JoinGroupViewHolder, which onCreateViewHolder builds only for TYPE_ITEM.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is PlaceholderViewHolder -> Unit
            is JoinGroupViewHolder -> holder.bind(item as JoinGroupState.Group2, itemClickListener, onJoinClickListener)
            is CreateGroupViewHolder -> holder.bind(createClickListener)
        }
    }

    /**
     * Each view type maps to one holder, and the create row reuses the join item layout, filling
     * it with fixed content in its own bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context)
            .run {
                when (viewType) {
                    TYPE_HEADER -> PlaceholderViewHolder(
                        CellOnboardingJoinAGroupHeaderBinding.inflate(this, parent, false)
                    )
                    TYPE_ITEM -> JoinGroupViewHolder(
                        JoinGroupItemBinding2.inflate(this, parent, false)
                    )
                    TYPE_CREATE_NEW_GROUP -> CreateGroupViewHolder(
                        JoinGroupItemBinding2.inflate(this, parent, false)
                    )
                    else -> throw IllegalStateException("Unsupported view type")
                }
            }

    /**
     * Wraps the header layout and binds nothing, so onBindViewHolder leaves it as inflated.
     */
    class PlaceholderViewHolder(
        private val binding: CellOnboardingJoinAGroupHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class JoinGroupViewHolder(
        private val binding: JoinGroupItemBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            model: JoinGroupState.Group2,
            itemClickListener: ((JoinGroupState.Group2) -> Unit)?,
            joinClickListener: (JoinGroupState.Group2, MembershipState) -> Unit
        ) {
            // The listener captures this model, so it is replaced on every bind to stop a recycled
            // row from reporting the item it showed before.
            binding.root.setOnClickListener {
                itemClickListener?.invoke(model)
            }
            binding.titleTextView.text = model.name
            binding.detailTextView.text = model.memberCount

            Glide.with(binding.root.context)
                .load(model.imageUri)
                .placeholder(R.drawable.image_placeholder)
                .into(binding.imageView)

            // Only NOT_A_MEMBER keeps the DEFAULT state, and IS_A_MEMBER or any other state, such
            // as MEMBERSHIP_PENDING, maps to COMPLETED.
            val buttonState = when (model.membershipState) {
                MembershipState.NOT_A_MEMBER -> PillButtonState.DEFAULT
                MembershipState.IS_A_MEMBER -> PillButtonState.COMPLETED
                else -> PillButtonState.COMPLETED
            }

            // For example, a pending membership gives a COMPLETED button with the requested text,
            // and a member gets the joined text, while a non-member also gets joined as completed
            // text but its button stays DEFAULT.
            val buttonResId = when (model.membershipState) {
                MembershipState.MEMBERSHIP_PENDING -> R.string.requested
                else -> R.string.joined
            }

            binding.actionButton.setDefaultText(binding.root.context.getString(R.string.join))
            binding.actionButton.setCompletedText(binding.root.context.getString(buttonResId))
            binding.actionButton.setState(buttonState)
            // The state handed to the listener is the one from this bind, so the caller acts on
            // what the row showed when it was bound.
            binding.actionButton.setOnClickListener {
                joinClickListener(model, model.membershipState)
            }
        }
    }

    class CreateGroupViewHolder(
        private val binding: JoinGroupItemBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            onClick: (() -> Unit)?
        ) {
            // Row and button taps both call the same optional callback, so either one starts group
            // creation.
            binding.root.setOnClickListener {
                onClick?.invoke()
            }
            binding.titleTextView.setText(R.string.create_your_new_group)
            binding.detailTextView.setText(R.string.chat_and_make_plans)
            binding.imageView.setImageResource(R.drawable.ic_irl_logo_62)
            binding.actionButton.defaultText = binding.root.context.getString(R.string.create)
            binding.actionButton.setState(PillButtonState.DEFAULT)
            binding.actionButton.setOnClickListener {
                onClick?.invoke()
            }
        }
    }

    /**
     * Only two Group2 entries with the same groupId count as the same item, and any other pair is
     * treated as different, while contents are compared with equals.
     */
    private object JoinAGroupDiffCallback : DiffUtil.ItemCallback<JoinGroupState>() {

        override fun areItemsTheSame(oldItem: JoinGroupState, newItem: JoinGroupState): Boolean =
            oldItem is JoinGroupState.Group2 &&
                newItem is JoinGroupState.Group2 &&
                oldItem.groupId == newItem.groupId

        override fun areContentsTheSame(oldItem: JoinGroupState, newItem: JoinGroupState): Boolean =
            oldItem == newItem
    }

    /**
     * These are the codes that getItemViewType returns and onCreateViewHolder matches.
     */
    private companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_CREATE_NEW_GROUP = 2
    }

}
