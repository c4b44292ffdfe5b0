/*
 * RecyclerView adapter for an explore list of mixed DataItem rows. An AsyncListDiffer holds the
 * current list, and submitItems passes new lists to it. getItemViewType maps each item class to a
 * layout id, using 0 for friend requests, and onCreateViewHolder maps that id to a view holder.
 * onBindViewHolder then matches the holder type, casts the item and binds it. Binding the
 * load-more row calls loadMoreAction, which is how further pages are requested.
 */
package explore.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.DisplayUtils
import loadmore.LoadMoreViewHolder
import people.GeneralizedPerson
import app.social.DataItem
import app.ui.PersonActionHandler
import app.ui.adapters.SuggestedViewHolder
import app.ui.friends.FriendActionListener
import app.ui.friends.MessageViewHolder
import app.ui.friends.OnItemActionListener
import app.ui.plans.InviteHeaderViewHolder
import co.pridalor.android.R
import co.pridalor.android.features.chat.messages.TileItemViewHolder
import co.pridalor.android.features.explore.detail.viewholder.ExploreGroupViewHolder
import co.pridalor.android.features.explore.detail.viewholder.ExplorePlanViewHolder
import co.pridalor.android.permission.domain.entities.PermissionItem
import co.pridalor.android.view_objects.GrantPermissionViewHolder
import co.pridalor.android.view_objects.viewholder.event.PeopleCarouselListener
import co.pridalor.android.view_objects.viewholder.event.PeopleCarouselViewHolder
import app.ui.items.FollowingResultEmpty
import com.pridalor.core.model.items.FriendItem
import app.ui.items.FriendRequestsItem
import app.ui.items.HeaderItem
import app.ui.items.IRLGroupItem
import app.ui.items.InviteItem
import app.ui.items.LoadMoreItem
import app.ui.items.SuggestFriends
import app.ui.items.SuggestedDataItem
import app.ui.items.TileItem
import com.pridalor.ui.viewholder.PersonViewHolder

class ExploreListAdapter(
    private var context: Context,
    private val viewerId: Long,
    private val mListener: FriendActionListener,
    private val onClickExploreGroupListener: OnItemActionListener,
    private val personListener: PersonActionHandler,
    private val peopleCarouselListener: PeopleCarouselListener,
    private val enableContactsListener: () -> Unit,
    private val headerListener: () -> Unit,
    private val loadMoreAction: (() -> Unit)?,
    private val onSelectSuggestSearch: (key: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Tiles are the screen width minus 32dp, with a 16:9 height from integer division; a 996px
         * width gives 8964/16 = 560px. Both are computed once, when the class loads.
         */
        val tileWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(32)
        val tileHeight = tileWidth * 9 / 16

        private val diffCallback = object: DiffUtil.ItemCallback<DataItem>() {
            // Rows count as the same item only when they are equal.
            override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean = oldItem == newItem

            // A LoadMoreItem never has the same contents, so a diff that keeps it always rebinds
            // it, and that rebinding calls loadMoreAction again.
            override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                return when (oldItem) {
                    is LoadMoreItem -> false
                    else -> oldItem.isSameAs(newItem)
                }
            }

        }
    }

    private val differ = AsyncListDiffer(this, diffCallback)

    override fun getItemViewType(position: Int): Int {
        // Any item class not listed falls to the plan layout. Its holder casts the item to
        // InviteItem, so an item of another class there throws.
        return when (getItem(position)) {
            is HeaderItem -> R.layout.plan_header_item
            is FriendItem -> R.layout.cell_person
            is LoadMoreItem -> R.layout.load_more_item
            is IRLGroupItem -> R.layout.explore_group_item
            is PermissionItem -> R.layout.cell_sync_contacts
            is TileItem -> R.layout.tile_item
            is SuggestedDataItem -> R.layout.suggested_item
            is FriendRequestsItem -> 0
            is SuggestFriends -> R.layout.people_carousel
            is FollowingResultEmpty -> R.layout.following_result_empty
            else -> R.layout.explore_plan_item
        }
    }

    /**
     * Gives -1 when no equal item is in the current list.
     */
    fun indexOfItem(item: DataItem) = differ.currentList.indexOf(item)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val itemWrapper = getItem(position)
        when (holder) {
            is ExplorePlanViewHolder -> {
                // Each cast here assumes the holder was created for this item's view type and
                // throws on a mismatch.
                holder.bindData(position, itemWrapper as InviteItem, mListener)
            }
            is ExploreGroupViewHolder -> {
                holder.bindData(position, itemWrapper as IRLGroupItem, onClickExploreGroupListener)
            }
            is PeopleCarouselViewHolder -> {
                // Both carousels share one holder class, so view type 0 is what marks the
                // friend-requests row as opposed to a SuggestFriends row.
                when (getItemViewType(position)) {
                    0 -> holder.bindData(context.getString(R.string.friend_requests))
                    else -> holder.bindData((itemWrapper as? SuggestFriends)?.headerCopy)
                }
            }
            is MessageViewHolder -> {
                holder.bindHtml(context.getString(R.string.explore_following_empty))
            }
            is InviteHeaderViewHolder -> {
                val header = itemWrapper as? HeaderItem
                // Only a header with an action gets the tap listener. A missing header binds an
                // empty title.
                if (header?.action != null) {
                    holder.bind(header.title, true, headerListener)
                } else {
                    holder.bind(header?.title ?: "", false, null)
                }
            }
            is PersonViewHolder -> {
                val friend = itemWrapper as FriendItem
                val option = if (friend.isRemovable) PersonViewHolder.Companion.Option.REMOVE else null
                val generalizedPerson = GeneralizedPerson.from(friend, viewerId)
                // The person's own template (a friend's differs from anyone else's).
                val template = generalizedPerson.actionTemplate
                holder.bind(generalizedPerson, template , option)
            }
            is SuggestedViewHolder -> {
                val data = itemWrapper as SuggestedDataItem
                holder.bind(data)
                // The listener is set again on each bind, so a recycled row reports the key of the
                // item it now shows.
                holder.itemView.setOnClickListener {
                    onSelectSuggestSearch(data.key)
                }
            }
            is GrantPermissionViewHolder -> {
                holder.bind(itemWrapper as? PermissionItem, enableContactsListener)
            }
            is TileItemViewHolder -> {
                holder.bindWithCallback(itemWrapper, enableContactsListener)
            }
            is LoadMoreViewHolder -> {
                // No data is bound here. Showing the row is only a signal to load more, and the
                // action runs on every bind of this row.
                loadMoreAction?.invoke()
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // The friend-requests carousel and the suggest-friends carousel are created the same
            // way except for the integer argument, 3 here and 2 below.
            0 -> PeopleCarouselViewHolder.create(context, parent, 3, peopleCarouselListener)
            R.layout.explore_group_item -> ExploreGroupViewHolder.create(context, parent, tileWidth, tileHeight, true)
            R.layout.cell_person -> PersonViewHolder.create(parent, personListener)
            R.layout.cell_sync_contacts -> GrantPermissionViewHolder.create(context, parent)
            R.layout.tile_item -> TileItemViewHolder.create(context, parent)
            R.layout.plan_header_item -> InviteHeaderViewHolder.factory.create(context, parent)
            R.layout.suggested_item -> SuggestedViewHolder.create(context, parent)
            R.layout.following_result_empty -> MessageViewHolder.Companion.create(context, parent)
            R.layout.load_more_item -> LoadMoreViewHolder.create(context, parent)
            R.layout.people_carousel -> PeopleCarouselViewHolder.create(context, parent, 2, peopleCarouselListener)
            else -> ExplorePlanViewHolder.create(context, parent, tileWidth, tileHeight, true)
        }
    }


    /**
     * Reads the differ's committed list, which changes only after an asynchronous diff finishes.
     */
    private fun getItem(position: Int): DataItem = differ.currentList[position]

    override fun getItemCount() = differ.currentList.size

    /**
     * A null list is ignored and the action is not run. Otherwise the action runs once the differ
     * has committed the new list.
     */
    fun submitItems(dataItems: List<DataItem>?, action: (() -> Unit)? = null) {
        dataItems?.let {
            differ.submitList(it, action?.let { action -> Runnable { action() } } )
        }
    }

}
