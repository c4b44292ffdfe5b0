/*
 * Shows a list of GroupItem rows plus a load-more placeholder, backed by an AsyncListDiffer that
 * uses the base adapter's dataHolder as its item callback. Each group row shows the item through
 * data binding, with a subtitle and a join pill button whose state and text follow the membership
 * state. When a bind arrives with payloads holding lists of GroupItem.Changes, only the state
 * views or the member-count view are refreshed; otherwise the whole row is rebound. Row taps and
 * join taps reach the two callbacks through debounced listeners.
 */
package co.pridalor.android.features.onboarding.joingroup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.JoinGroupItemBinding
import app.social.DataItem
import app.ui.adapters.ItemListViewHolder2
import app.ui.items.LoadMorePlaceholder
import co.pridalor.android.R
import com.pridalor.core.model.group.MembershipState
import com.pridalor.core.model.items.GroupItem
import com.pridalor.ui.widget.PillButtonState
import ui.common.ItemListAdapter
import ui.common.setDebouncedClickListener

class SimpleJoinAGroupListAdapter(
    private val context: Context,
    private val onGroupClickListener: (GroupItem) -> Unit,
    private val onJoinClickListener: (GroupItem) -> Unit
): ItemListAdapter<DataItem, RecyclerView.ViewHolder>() {

    /**
     * The differ dispatches list updates to this adapter, and getDiffer exposes it to the base
     * ItemListAdapter.
     */
    private val differ = AsyncListDiffer<DataItem>(this, dataHolder)

    override fun getDiffer() = differ

    /**
     * Only GroupItem and LoadMorePlaceholder entries are supported, and any other item throws.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is GroupItem -> VIEW_TYPE_GROUP
            is LoadMorePlaceholder -> TYPE_LOAD_PLACEHOLDER
            else -> throw IllegalStateException("Unsupported view type")
        }

    /**
     * Each holder type is created only for its matching item type, so both casts follow from
     * getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val item = getItem(position)
        when (holder) {
            is GroupViewHolder -> holder.bind(item as GroupItem, payloads, onGroupClickListener, onJoinClickListener)
            is ItemListViewHolder2 -> holder.bind(item as LoadMorePlaceholder)
        }
    }

    /**
     * Layouts are inflated with the context passed to the adapter, not the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(context)
            .run {
                when (viewType) {
                    VIEW_TYPE_GROUP -> GroupViewHolder(
                        context,
                        JoinGroupItemBinding.inflate(this, parent, false)
                    )
                    TYPE_LOAD_PLACEHOLDER -> ItemListViewHolder2.Companion.create(context, parent)
                    else -> throw IllegalStateException("Unsupported view type")
                }
            }

    /**
     * A bind without payloads forwards an empty list, which makes GroupViewHolder fall through to
     * a full rebind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, emptyList())
    }


    private class GroupViewHolder(
        private val context: Context,
        private val binding: JoinGroupItemBinding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(
            groupItem: GroupItem,
            payloads: List<Any>,
            listItemClickListener: (GroupItem) -> Unit,
            joinClickListener: (GroupItem) -> Unit,
        ) {
            // Partial rebinds only come from payloads that are lists of changes
            val changes = payloads
                .flatMap {
                    // For example, payloads [[STATE, MEMBERS_COUNT], [STATE], "x"] flatten to
                    // [STATE, MEMBERS_COUNT, STATE] because non-list payloads contribute nothing,
                    // and distinct leaves STATE and MEMBERS_COUNT, so each part is rebound once.
                    when (it) {
                        is List<*> -> it
                        else -> emptyList()
                    }
                }
                .filterIsInstance<GroupItem.Changes>()
                .distinct()

            // If no recognised change survives the filter, including when payloads is empty, the
            // row falls back to bindAll.
            if (changes.isNotEmpty()) {
                changes.forEach {
                    when (it) {
                        // Other change kinds are ignored, so their views keep the values from the
                        // last full bind.
                        GroupItem.Changes.STATE -> bindState(groupItem, joinClickListener)
                        GroupItem.Changes.MEMBERS_COUNT -> bindMemberCount(groupItem)
                        else -> Unit
                    }
                }
            } else {
                bindAll(
                    groupItem = groupItem,
                    listItemClickListener = listItemClickListener,
                    joinClickListener = joinClickListener
                )
            }
        }

        /**
         * Sets every part of the row and replaces the row click listener, so a recycled row
         * reports its new item.
         */
        fun bindAll(
            groupItem: GroupItem,
            listItemClickListener: (GroupItem) -> Unit,
            joinClickListener: (GroupItem) -> Unit,
        ) {
            binding.root.setDebouncedClickListener {
                listItemClickListener(groupItem)
            }

            // setItem gives the whole GroupItem to the layout's data binding, and the calls below
            // then set the subtitle and the button explicitly.
            binding.setItem(groupItem)
            bindMemberCount(groupItem)
            bindState(groupItem, joinClickListener)
        }

        /**
         * Used both for full binds and for MEMBERS_COUNT-only updates, and it writes the item's
         * subtitle into titleView.
         */
        fun bindMemberCount(groupItem: GroupItem) {
            binding.titleView.text = groupItem.subtitle
        }

        fun bindState(
            groupItem: GroupItem,
            joinClickListener: (GroupItem) -> Unit,
        ) {
            // The listener is also replaced on STATE-only updates, so taps always carry the latest
            // item.
            binding.actionButton.setDebouncedClickListener {
                joinClickListener(groupItem)
            }

            binding.actionButton.defaultText = binding.root.context.getString(R.string.join)
            // MEMBERSHIP_PENDING gives COMPLETED with the requested text, IS_A_MEMBER gives
            // COMPLETED with joined, and NOT_A_MEMBER stays DEFAULT with join as both texts;
            // because the when has no else, it must cover every MembershipState value to compile.
            val pillButtonState = when (groupItem.membershipState) {
                MembershipState.NOT_A_MEMBER -> {
                    binding.actionButton.completedText = binding.root.context.getString(R.string.join)
                    PillButtonState.DEFAULT
                }
                MembershipState.IS_A_MEMBER -> {
                    binding.actionButton.completedText = binding.root.context.getString(R.string.joined)
                    PillButtonState.COMPLETED
                }
                MembershipState.MEMBERSHIP_PENDING -> {
                    binding.actionButton.completedText = binding.root.context.getString(R.string.requested)
                    PillButtonState.COMPLETED
                }
            }

            binding.actionButton.setState(pillButtonState)
        }
    }

    /**
     * These view type codes are shared by getItemViewType and onCreateViewHolder.
     */
    private companion object {
        private const val VIEW_TYPE_GROUP = 1
        private const val TYPE_LOAD_PLACEHOLDER = 2
    }
}
