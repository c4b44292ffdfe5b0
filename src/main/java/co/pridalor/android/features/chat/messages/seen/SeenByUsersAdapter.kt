/*
 * Shows a list of users as person rows. Each item that is a FriendItem becomes a GeneralizedPerson
 * for the current user and is bound with that person's action template. Taps on any row's action
 * button come back through one shared handler to the follow or friend listener passed in. The list
 * lives in an AsyncListDiffer that the base adapter reaches through getDiffer.
 */
package co.pridalor.android.features.chat.messages.seen

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import com.pridalor.core.model.items.FriendItem
import com.pridalor.ui.viewholder.PersonViewHolder
import com.pridalor.uimodel.PersonAction
import ui.common.FriendActionListener
import ui.common.FriendListener
import ui.common.ItemListAdapter
import app.social.DataItem
import people.GeneralizedPerson
import app.ui.PersonActionHandler

class SeenByUsersAdapter(
    private val context: Context,
    private val followListener: FriendActionListener,
    private val friendListener: FriendListener,
    private val currentUserId: Long
) : ItemListAdapter<DataItem, PersonViewHolder>() {
    /**
     * Built once per adapter, with dataHolder as the item callback. The differ posts list changes
     * to this adapter and is handed to ItemListAdapter through getDiffer.
     */
    private val differ = AsyncListDiffer(this, dataHolder)

    override fun getDiffer(): AsyncListDiffer<DataItem> = differ

    // Forwards the row's action button to the follow or friend listener
    private val actionButtonListener = PersonActionHandler { action, person ->
        person.friendItem?.let { item: FriendItem ->
            when (action) {
                PersonAction.CANCEL_REQUEST -> friendListener.onFriendCancelled(item.friend)
                PersonAction.FOLLOW -> followListener.onFriendRemoved(item.friend)
                PersonAction.UNFOLLOW -> followListener.onFriendAdded(item.friend)
                PersonAction.ADD_FRIEND -> friendListener.onFriendSelected(item.friend)
                PersonAction.ACCEPT_FRIEND -> friendListener.onFriendUnblocked(item.friend)
                PersonAction.UNFRIEND -> friendListener.onFriendDismissed(item.friend)
                else -> {}
            }
        }
    }

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        // Items that are not a FriendItem are never bound, so such a holder keeps whatever it last
        // showed.
        val item = getItem(position) as? FriendItem
        item?.let {
            val person = GeneralizedPerson.from(it, currentUserId)
            holder.bind(person, person.actionTemplate, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        // Every holder shares the same actionButtonListener, so an action is resolved from the
        // person handed back, not from the row position.
        return PersonViewHolder.create(parent, actionButtonListener)
    }
}
