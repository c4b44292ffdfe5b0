/*
 * Builds the rows of the new-message list by turning each DataItem into a view-type number and
 * back into a matching view holder. getItemViewType maps an item's class to a NewMessageItems
 * ordinal. onCreateViewHolder turns that ordinal back into the enum to pick a holder, and
 * onBindViewHolder chooses how to bind by the holder's class. Friend selections, action clicks and
 * permission retries go to peopleToMessageListener, while tile taps go to actionListener.
 */
package co.pridalor.android.features.chat.messages

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.friends.injection.FriendSelectionListener
import app.friends.injection.FriendsMembersInjector
import app.ui.adapters.ItemListViewHolder
import app.ui.adapters.ItemListViewHolder2
import app.ui.items.EmptyPlaceholderItem
import app.ui.items.HeaderItem
import app.ui.items.LoadMorePlaceholder
import app.ui.items.TileItem
import app.social.DataItem
import co.pridalor.android.features.createinvite.people.PeopleToInviteViewHolder
import co.pridalor.android.permission.domain.entities.PermissionItem
import co.pridalor.android.view_objects.GrantPermissionViewHolder
import co.pridalor.android.view_objects.SectionHeader
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import ui.common.HashtagSelectionListener
import ui.common.ItemListAdapter

class NewMessageAdapter(private val context: Context, private val actionListener: HashtagSelectionListener?, private val peopleToMessageListener: FriendSelectionListener) : ItemListAdapter<DataItem, RecyclerView.ViewHolder>() {

    /**
     * Built from this adapter and the inherited dataHolder, and handed to the base class through
     * getDiffer.
     */
    private val differ = AsyncListDiffer(this, dataHolder)
    /**
     * Adapts the callbacks of PeopleToInviteViewHolder to peopleToMessageListener; bindModel casts
     * its argument to FriendItem unconditionally and always reports it as selected.
     */
    private val itemListener = object : FriendsMembersInjector {
        override fun bindModel(item: Any) {
            peopleToMessageListener.onFriendSelected(item as FriendItem, true)
        }

        override fun setCallbacks(item: DataItem) {
            peopleToMessageListener.onActionClicked(item)
        }
    }

    /**
     * The casts assume the item matches its holder: a mismatch throws, except for PermissionItem,
     * whose safe cast passes null instead; holders of other classes are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item = getItem(i)
        when (holder) {
            is PeopleToInviteViewHolder -> holder.bind(item, itemListener, false)
            is SectionHeader -> holder.textView.text = (item as HeaderItem).title
            is TileItemViewHolder -> holder.bind(item, actionListener)
            is ItemListViewHolder2 -> holder.bind(item as LoadMorePlaceholder)
            is ItemListViewHolder -> holder.bind(item as EmptyPlaceholderItem)
            is GrantPermissionViewHolder -> holder.bind(item as? PermissionItem) {
                // The permission row's retry action is forwarded to
                // peopleToMessageListener.onRetry.
                peopleToMessageListener.onRetry()
            }
        }
    }

    override fun getDiffer() = differ

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // The value i is an ordinal from getItemViewType and indexes values() directly, so an
        // out-of-range value throws; for example a HeaderItem gives 1, which maps to
        // TYPE_HEADER_ITEM and a divider-styled SectionHeader.
        return when (NewMessageItems.values()[i]) {
            NewMessageItems.TYPE_ADD_MESSAGE_ITEM -> TileItemViewHolder.create(context, parent)
            NewMessageItems.TYPE_USER_OR_CONTACT_ITEM -> PeopleToInviteViewHolder.create(context, parent, true)
            NewMessageItems.TYPE_HEADER_ITEM -> SectionHeader.Companion.create(parent).apply { setStyle(SectionHeader.Companion.Style.DIVIDER) }
            NewMessageItems.TYPE_LOADING_MORE_ITEM -> ItemListViewHolder2.Companion.create(context, parent)
            NewMessageItems.TYPE_PLACEHOLDER_ITEM -> ItemListViewHolder.Companion.create(context, parent)
            NewMessageItems.TYPE_ALLOW_CONTACTS_ITEM -> GrantPermissionViewHolder.create(context, parent)
        }
    }

    // View types are the ordinals of NewMessageItems
    override fun getItemViewType(i: Int): Int {
        val item = getItem(i)
        // Unmatched items fall back to 0, the ordinal of TYPE_USER_OR_CONTACT_ITEM, so they get a
        // PeopleToInviteViewHolder.
        return when {
            item is FriendItem || item is GroupItem -> NewMessageItems.TYPE_USER_OR_CONTACT_ITEM.ordinal
            item is HeaderItem -> NewMessageItems.TYPE_HEADER_ITEM.ordinal
            item is TileItem -> NewMessageItems.TYPE_ADD_MESSAGE_ITEM.ordinal
            item is LoadMorePlaceholder -> NewMessageItems.TYPE_LOADING_MORE_ITEM.ordinal
            item is EmptyPlaceholderItem -> NewMessageItems.TYPE_PLACEHOLDER_ITEM.ordinal
            item is PermissionItem -> NewMessageItems.TYPE_ALLOW_CONTACTS_ITEM.ordinal
            else -> 0
        }
    }

    /**
     * Declaration order sets the view-type numbers; a new constant also needs a branch in the
     * exhaustive when of onCreateViewHolder.
     */
    enum class NewMessageItems {
        TYPE_USER_OR_CONTACT_ITEM, TYPE_HEADER_ITEM, TYPE_PLACEHOLDER_ITEM, TYPE_ALLOW_CONTACTS_ITEM, TYPE_ADD_MESSAGE_ITEM,
        TYPE_LOADING_MORE_ITEM
    }

}
