/*
 * Shows a group's pending members as rows, choosing one of three row kinds by the item's class:
 * person rows, a load-more row and an empty placeholder row. getItemViewType maps each item to an
 * enum ordinal, onCreateViewHolder turns that ordinal back into a holder, and onBindViewHolder
 * fills the holder according to its class. The list itself lives in an AsyncListDiffer built on
 * the base class's dataHolder and handed back through getDiffer.
 */
package co.pridalor.android.features.group.access

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.social.DataItem
import app.ui.PersonActionHandler
import app.ui.adapters.ItemListViewHolder
import loadmore.LoadMoreViewHolder
import app.ui.items.EmptyPlaceholderItem as EmptyPlaceHolderItem
import com.pridalor.core.model.items.FriendItem
import app.ui.items.IRLGroupItem
import app.ui.items.LoadMorePlaceholder
import com.pridalor.ui.viewholder.PersonViewHolder
import com.pridalor.uimodel.ActionTemplate
import people.GeneralizedPerson
import ui.common.ItemListAdapter

class PendingMembersAdapter(
    private val context: Context,
    private val groupId: Long,
    private val personListener: PersonActionHandler,
) : ItemListAdapter<DataItem, RecyclerView.ViewHolder>() {

    /**
     * AsyncListDiffer works out list changes away from the main thread and then sends the row
     * updates to this adapter.
     */
    private val differ = AsyncListDiffer(this, dataHolder)

    /**
     * The returned number is an ordinal of NewMessageItems; any item that matches none of the
     * three classes also gets 0, the person row's ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is IRLGroupItem -> NewMessageItems.TYPE_PEOPLE_ITEM.ordinal
            is LoadMorePlaceholder -> NewMessageItems.TYPE_LOADING_MORE_ITEM.ordinal
            is EmptyPlaceHolderItem -> NewMessageItems.TYPE_EMPTY_ITEM.ordinal
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is PersonViewHolder -> {
                item as FriendItem

                // An unselected member gets the ACCEPT template plus a REMOVE option, and a
                // selected member gets ACCEPTED with no option.
                val option = if (!item.isSelected) PersonViewHolder.Companion.Option.REMOVE else null
                val template = when (item.isSelected) {
                    true -> ActionTemplate.ACCEPTED
                    false -> ActionTemplate.ACCEPT
                }
                val person = GeneralizedPerson.from(item, groupId)
                holder.bind(person, template, option)
            }
            // The load-more row binds nothing; the list's scroll listener asks for the next page.
            is LoadMoreViewHolder -> {}
            is ItemListViewHolder -> {
                holder.bind(item as EmptyPlaceHolderItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is used as an index into values(), so it must be an ordinal produced by
        // getItemViewType; any other number throws.
        return when (NewMessageItems.values()[viewType]) {
            NewMessageItems.TYPE_PEOPLE_ITEM -> {
                PersonViewHolder.create(parent, personListener)
            }
            NewMessageItems.TYPE_LOADING_MORE_ITEM -> {
                LoadMoreViewHolder.create(context, parent)
            }
            NewMessageItems.TYPE_EMPTY_ITEM -> {
                ItemListViewHolder.Companion.create(context, parent)
            }
        }
    }

    override fun getDiffer() = differ

    /**
     * Only the order of these entries matters, because their ordinals are the RecyclerView view
     * types.
     */
    enum class NewMessageItems {
        TYPE_PEOPLE_ITEM,
        TYPE_LOADING_MORE_ITEM,
        TYPE_EMPTY_ITEM
    }
}
