/*
 * A paged list of people whose items are of mixed kinds: FriendItem, PeopleAttendingStatus and
 * MemberItem are each turned into a GeneralizedPerson for the current userId before binding. All
 * holders share one PersonActionHandler that reacts only to CLICK, pulls a Friend out of the
 * person's data and hands it to FriendSelectListener. The diff callback compares items with == and
 * contents with isSameAs.
 */
package co.pridalor.android.view_objects.adapters

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.people.PeopleAttendingStatus
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.viewholder.PersonViewHolder
import com.pridalor.uimodel.PersonAction
import app.emoji.FriendSelectListener
import app.ui.items.MemberItem
import people.GeneralizedPerson
import app.social.DataItem
import app.ui.PersonActionHandler

class UserPredictionAdapter(
    private val userId: Long,
    val mListener: FriendSelectListener,
) :
    PagingDataAdapter<DataItem, PersonViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        // getItem returns null for a paging placeholder; then, as for any other item kind, bind is
        // not called and the holder keeps its earlier content.
        getItem(position)?.let {
            if (it is FriendItem) {
                holder.bind(GeneralizedPerson.fromFriend(it.friend, userId), null, null)
            } else if (it is PeopleAttendingStatus) {
                holder.bind(GeneralizedPerson.fromAttendingStatus(it, userId), null, null)
            } else if (it is MemberItem) {
                holder.bind(GeneralizedPerson.fromFriend(it.user, userId), null, null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        // listener is declared below but is set during construction, so it already holds its
        // handler whenever a holder is created.
        return PersonViewHolder.create(parent, listener)
    }

    private val listener = PersonActionHandler { action, person ->
        when (action) {
            PersonAction.CLICK -> {
                // A Friend is used as it is, an attending status gives its friend, and any other
                // data gives null so no selection is sent.
                val selectedFriend = when (val entity = person.getData()) {
                    is Friend -> {
                        entity
                    }
                    is PeopleAttendingStatus -> {
                        entity.friend
                    }
                    else -> null
                }
                selectedFriend?.let { mListener.onFriendSelected(it) }
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Two items count as the same entry only when equal by ==, and their contents count as
         * unchanged when isSameAs holds.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<DataItem>() {
            override fun areContentsTheSame(
                oldItem: DataItem,
                newItem: DataItem
            ) =
                oldItem.isSameAs(newItem)

            override fun areItemsTheSame(
                oldItem: DataItem,
                newItem: DataItem
            ) =
                oldItem == newItem
        }
    }
}
