/*
 * Pages search results of mixed types into one RecyclerView. getItemViewType maps each item's
 * class to a view type, onCreateViewHolder builds the matching holder for that type, and
 * onBindViewHolder casts the item back to the class its holder expects, so the three must stay in
 * step. Clicks and person actions from every holder go to the one ExploreListener, and viewerId is
 * used to build each person row.
 */
package co.pridalor.android.explore.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.explore.model.SearchResultSectionHeader
import app.social.DataItem
import app.ui.PersonActionHandler
import app.ui.common2.ItemDiffCallback
import app.ui.items.InviteItem
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.viewholder.PersonViewHolder
import com.pridalor.uimodel.PersonAction
import people.GeneralizedPerson
import listeners.ExploreListener

internal class ExploreSearchAdapter(
    private val context: Context,
    private val viewerId: Long,
    private val listener: ExploreListener
) : PagingDataAdapter<DataItem, RecyclerView.ViewHolder>(
    ItemDiffCallback()
) {

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a group, invite or friend, including a null placeholder, falls to
        // the header type.
        return when (getItem(position)) {
            is GroupItem -> GROUP_TYPE
            is InviteItem -> EVENT_TYPE
            is FriendItem -> PERSON_TYPE
            else -> HEADER_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Null placeholders from paging are skipped and stay unbound; every non-null item is
        // reported through onItemBound before its holder is filled.
        item?.also {
            listener.onItemBound(it)
            if (holder is GroupViewHolder) {
                holder.bind(
                    item = it as GroupItem,
                    onClick = { item -> listener.onGroupClick(item) }
                )
            } else if (holder is PersonViewHolder) {
                val generalizedPerson = GeneralizedPerson.from(it as FriendItem, viewerId)
                // The person's own action template.
                val action = generalizedPerson.actionTemplate
                holder.bind(generalizedPerson, action, null)
            } else if (holder is HeaderViewHolder) {
                // The header branch assumes the item is a SearchResultSectionHeader; its position
                // is passed to the header holder along with it.
                holder.bind(it as SearchResultSectionHeader, position) {
                    listener.onSectionClick(it.section)
                }
            } else if (holder is EventItemViewHolder) {
                holder.bind(it as InviteItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            GROUP_TYPE -> GroupViewHolder.create(context, parent)
            // Person rows share personDelegate, so their actions are routed in one place rather
            // than per bind.
            PERSON_TYPE -> PersonViewHolder.create(parent, personDelegate)
            EVENT_TYPE -> EventItemViewHolder.create(parent) { item -> listener.onEventClick(item) }
            else -> HeaderViewHolder.Companion.create(context, parent)
        }
    }

    // Person rows without a friend item are ignored
    private val personDelegate =
        PersonActionHandler { personAction: PersonAction, generalizedPerson: GeneralizedPerson ->
            val friendItem = generalizedPerson.friendItem ?: return@PersonActionHandler
            // A CLICK goes to onItemClick; every other action goes to onPersonAction with the
            // friend item.
            when (personAction) {
                PersonAction.CLICK -> listener.onItemClick(friendItem)
                else -> listener.onPersonAction(
                    personAction = personAction,
                    item = generalizedPerson.friendItem ?: FriendItem.FACTORY.create(
                        generalizedPerson.friend as Friend
                    )
                )
            }
        }

    companion object {
        private const val HEADER_TYPE = 0
        private const val GROUP_TYPE = 1
        private const val EVENT_TYPE = 2
        private const val PERSON_TYPE = 3
    }
}
