/*
 * Feeds a paged list of DataItem rows into a RecyclerView. getItemViewType turns each item's
 * runtime type into one of five view-type codes, onCreateViewHolder turns the code into a holder,
 * and the three-argument onBindViewHolder binds that holder with the item at the same position.
 * Positions with no loaded item get the placeholder type and a load-more row. The DiffUtil
 * callback compares items type by type and takes change payloads from the new item. A single
 * ViewBinderHelper keeps the swipe-reveal state of recent-chat rows and is saved to and restored
 * from a Bundle through the public methods.
 */
package co.pridalor.android.features.recentchats.adapter

import app.ui.adapters.ItemListViewHolder2
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.ArchiveChatItem
import co.pridalor.android.R
import co.pridalor.android.features.group.suggested.SuggestedGroupExpandableViewHolder
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.pridalor.core.model.items.GroupItem
import app.directmessage.item.DirectMessageItem
import app.people2.ExploreEventsLinkItem
import app.explore.model.Location2 as Location
import app.ui.items.InviteItem
import app.ui.items.LoadMorePlaceholder
import listeners.RecentChatListener
import app.social.DataItem
import peltatra.PeltaTraExpandableItem
import app.util.LogUtils

class RecentChatsAdapter(
    private val context: Context,
    private val onGroupClickListener: (GroupItem) -> Unit,
    private val onJoinClickListener: (GroupItem) -> Unit,
    private val viewAttachListener: RecentChatListener?,
    private val onGoToExploreListener: () -> Unit,
    private val onToggleArchivedChatsListener: (Boolean) -> Unit,
    private val exploreEventsLinkListener: (Location) -> Unit,
) : PagingDataAdapter<DataItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // region diff callback
    companion object {
        /**
         * getItemViewType returns these codes and onCreateViewHolder maps them back to holders;
         * PLACEHOLDER_VIEW_TYPE has no branch of its own and reaches the else branch there.
         */
        private const val RECENT_CHATS_VIEW_TYPE = 1
        private const val PLACEHOLDER_VIEW_TYPE = 2
        private const val SUGGESTED_GROUPS_VIEW_TYPE = 3
        private const val ARCHIVED_CHAT_VIEW_TYPE = 4
        private const val EXPLORE_EVENT_LINK_VIEW_TYPE = 5

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DataItem>() {
            override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean =
                when {
                    // An InviteItem only matches another InviteItem. Any two placeholder invites
                    // count as the same row whatever their dates or plan ids. Otherwise both date2
                    // and plan.id must be equal, so an invite with the same plan id but a
                    // different date2 is treated as a new row.
                    oldItem is InviteItem -> {
                        var same = false
                        if (newItem is InviteItem) {
                            same =
                                if (oldItem.plan.isPlaceholder && newItem.plan.isPlaceholder) {
                                    true
                                } else {
                                    oldItem.date2 == newItem.date2 && oldItem.plan.id == newItem.plan.id
                                }
                        }
                        same
                    }
                    oldItem is GroupItem -> (newItem is GroupItem && oldItem.id == newItem.id)
                    oldItem is DirectMessageItem -> (newItem is DirectMessageItem && oldItem.id == newItem.id)
                    // These single-row items: the suggested-groups row is matched by type, the
                    // events link by content equality.
                    oldItem is PeltaTraExpandableItem -> newItem is PeltaTraExpandableItem
                    // Identity here is decided entirely by hasSameContent, called with newItem of
                    // any type.
                    oldItem is ExploreEventsLinkItem -> oldItem.hasSameContent(newItem)
                    else -> false
                }

            override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean =
                when {
                    oldItem is InviteItem -> {
                        var same = false
                        if (newItem is InviteItem) {
                            // Two placeholder invites are never treated as having the same content
                            same =
                                if (oldItem.plan.isPlaceholder && newItem.plan.isPlaceholder) {
                                    false
                                } else {
                                    // For real invites, a change in plan content, lastChat,
                                    // indicator or the search-result flag marks the row as
                                    // changed. Together with areItemsTheSame, a pair of
                                    // placeholder invites is the same row but always changed, so
                                    // it is rebound.
                                    oldItem.plan.isSameContent(newItem.plan) &&
                                            newItem.lastChat == oldItem.lastChat &&
                                            newItem.indicator == oldItem.indicator &&
                                            newItem.isSearchResult == oldItem.isSearchResult
                                }
                        }
                        same
                    }
                    oldItem is GroupItem -> (newItem is GroupItem && oldItem.isSameContent(newItem))
                    oldItem is DirectMessageItem -> (newItem is DirectMessageItem && oldItem.isSameAs(newItem))
                    oldItem is PeltaTraExpandableItem -> (newItem is PeltaTraExpandableItem && oldItem.isSameAs(newItem))
                    oldItem is ExploreEventsLinkItem -> (newItem is ExploreEventsLinkItem && oldItem.isSameAs(newItem))
                    else -> false
                }

            // The payload comes from the new item compared against the old one and reaches the
            // three-argument onBindViewHolder as payloads.
            override fun getChangePayload(oldItem: DataItem, newItem: DataItem): Any? {
                return newItem.getChangePayload(oldItem)
            }
        }
    }
    // endregion

    private val viewBinderHelper = ViewBinderHelper()

    init {
        // Opening one swipe row closes any row that is already open.
        viewBinderHelper.setOpenOnlyOne(true)
    }

    /**
     * PLACEHOLDER_VIEW_TYPE and any unlisted code both produce an ItemListViewHolder2.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        LogUtils.debug("RecentChat", viewType.toString())
        return when (viewType) {
            RECENT_CHATS_VIEW_TYPE -> RecentChatViewHolder.create(context, parent)
            SUGGESTED_GROUPS_VIEW_TYPE -> SuggestedGroupExpandableViewHolder.create(
                context,
                parent
            )
            ARCHIVED_CHAT_VIEW_TYPE -> ArchivedChatsViewHolder.create(
                parent,
                onToggleArchivedChatsListener
            )
            EXPLORE_EVENT_LINK_VIEW_TYPE -> ExploreEventLinkViewHolder.create(
                parent,
                exploreEventsLinkListener
            )
            else -> ItemListViewHolder2.Companion.create(context, parent)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Runs on every attach to the window, including when a holder is reused without being
        // bound again.
        viewAttachListener?.onItemBound(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An empty payload list asks for a full bind.
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Dispatch follows the holder's class. Only the suggested-groups holder receives the
        // payloads; the other holders always do a full bind.
        if (holder is SuggestedGroupExpandableViewHolder) {
            val item = getItemAt(position)
            // If the item at this position is not a PeltaTraExpandableItem, nothing is
            // bound.
            if (item is PeltaTraExpandableItem) {
                holder.bindWithPayloads(
                    item,
                    payloads,
                    onGroupClickListener,
                    onJoinClickListener,
                    onGoToExploreListener
                )
            }
        } else if (holder is RecentChatViewHolder) {
            val item = getItemAt(position)
            if (item != null) {
                // Swipe state is keyed by description2, so an open or closed state follows the
                // item rather than the position. The holder's root view must be a
                // SwipeRevealLayout for this cast to succeed.
                viewBinderHelper.bind((holder.itemView as SwipeRevealLayout), item.description2)
                holder.bind(item, viewAttachListener, position)
            }
        } else if (holder is ItemListViewHolder2) {
            // Built from the position and a fixed layout only, because no item is loaded for this
            // row.
            holder.bind(LoadMorePlaceholder(position, R.layout.placeholder_recent_chat_item))
        } else if (holder is ArchivedChatsViewHolder) {
            val item = getItemAt(position)
            // The cast relies on getItemViewType having chosen this holder because the item at
            // this position is an ArchiveChatItem.
            holder.bind(item as ArchiveChatItem)
        } else if (holder is ExploreEventLinkViewHolder) {
            val item = getItemAt(position)
            holder.bind(item as ExploreEventsLinkItem)
        }
    }

    // region view types
    override fun getItemViewType(position: Int): Int {
        // The order of checks matters. The three single-row types are tested before the non-null
        // check, so every other loaded item, such as an InviteItem, GroupItem or
        // DirectMessageItem, becomes a recent-chat row. A null item becomes a placeholder.
        val item = getItemAt(position)
        return when {
            item is PeltaTraExpandableItem -> SUGGESTED_GROUPS_VIEW_TYPE
            item is ArchiveChatItem -> ARCHIVED_CHAT_VIEW_TYPE
            item is ExploreEventsLinkItem -> EXPLORE_EVENT_LINK_VIEW_TYPE
            item != null -> RECENT_CHATS_VIEW_TYPE
            else -> PLACEHOLDER_VIEW_TYPE
        }
    }

    private fun getItemAt(position: Int): DataItem? {
        // Positions at or past the paged item count give null instead of calling getItem. Unloaded
        // positions can also give null from getItem.
        return if (position < super.getItemCount()) getItem(position) else null
    }
    // endregion

    // region public functions
    fun isEmpty(): Boolean {
        // Counts paged items only. A list made only of unloaded placeholders is not empty.
        return super.getItemCount() == 0
    }

    fun restoreInstanceState(savedState: Bundle?) {
        // Restores the swipe open and closed states that saveInstanceState wrote into the Bundle.
        viewBinderHelper.restoreStates(savedState)
    }

    fun saveInstanceState(outState: Bundle?) {
        // Writes the open and closed state of every tracked swipe row into outState.
        viewBinderHelper.saveStates(outState)
    }
    // endregion
}
