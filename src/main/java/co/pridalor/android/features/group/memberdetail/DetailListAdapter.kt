/*
 * Shows a mixed list of people and groups, each row looked up by its position in the
 * AsyncListDiffer. Friend items get a person row; every other item, groups included, gets a
 * chat-style row. Taps on either kind of row reach the same HashtagSelectionListener. Row ids come
 * from the friend or group id, so RecyclerView can keep rows matched across updates.
 */
package co.pridalor.android.features.group.memberdetail

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import people.GeneralizedPerson
import app.social.DataItem
import app.ui.PersonActionHandler
import app.ui.items.IRLGroupItem
import chat2.ChatItemViewHolder
import com.pridalor.core.model.items.FriendItem
import com.pridalor.ui.viewholder.PersonViewHolder
import com.pridalor.uimodel.ActionTemplate
import ui.common.HashtagSelectionListener
import ui.common.ItemListAdapter

class DetailListAdapter(
    private val listener: HashtagSelectionListener,
    private val currentUserId: Long
) :
    ItemListAdapter<DataItem, RecyclerView.ViewHolder>() {

    init {
        // This must run before the adapter is attached, because RecyclerView refuses to change
        // stable ids once an observer is registered.
        setHasStableIds(true)
    }

    /**
     * The differ is built from the item callback that getDataHolder returns, and the base class
     * reaches it through getDiffer.
     */
    private val differ = AsyncListDiffer(this, getDataHolder())

    override fun getDiffer(): AsyncListDiffer<DataItem> {
        return differ
    }

    // 0 = person row, 1 = any other item (groups)
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Any item that is not a FriendItem maps to 1, including types other than groups.
        return when (item) {
            is FriendItem -> 0
            is IRLGroupItem -> 1
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is ChatItemViewHolder -> {
                holder.bind(item, listener, false)
            }
            is PersonViewHolder -> {
                (item as? FriendItem)?.let {
                    // A non-friend item that lands in a person row is left unbound, so the row
                    // keeps whatever it showed before.
                    holder.bind(
                        GeneralizedPerson.from(it, currentUserId),
                        ActionTemplate.NONE,
                        PersonViewHolder.Companion.Option.NONE
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // A tap is forwarded only when the tapped person carries a friendItem; otherwise
                // it is dropped.
                PersonViewHolder.create(parent, PersonActionHandler { _, person ->
                    person.friendItem?.let { listener.onItemSelected(it) }
                })
            }
            else -> {
                ChatItemViewHolder.FACTORY.create(parent.context, parent)
            }
        }
    }

    // A person's user id or a group's id
    override fun getItemId(position: Int): Long {
        // Items that are neither friends nor groups return NO_ID.
        return when (val item = getItem(position)) {
            is FriendItem -> item.friend.id
            is IRLGroupItem -> item.group.groupId
            else -> RecyclerView.NO_ID
        }
    }
}
