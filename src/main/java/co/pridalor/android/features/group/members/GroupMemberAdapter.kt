/*
 * Feeds a paged list of mixed data items into a RecyclerView for group member screens.
 * getItemViewType sorts each item by its class into one of five view types, and onCreateViewHolder
 * builds a holder for that type. onBindViewHolder then picks its bind logic from the holder's
 * class. The constructor flags decide which holder serves ordinary rows (isMembers) and which
 * action button and option menu a person row shows. Interactions from the holders go to
 * MemberActionListener, while DIFF_CALLBACK decides which rows Paging treats as the same item and
 * when they are rebound.
 */
package co.pridalor.android.features.group.members

import android.content.Context
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.features.chat.messages.TileItemViewHolder
import co.pridalor.android.features.group.members.viewholder.MemberViewHolder
import co.pridalor.android.permission.domain.entities.PermissionItem
import co.pridalor.android.view_objects.GrantPermissionViewHolder
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.model.items.EmptyItem
import com.pridalor.core.model.items.FriendItem
import com.pridalor.ui.viewholder.PersonViewHolder
import com.pridalor.ui.viewholder.PersonViewHolder.Companion.Option
import com.pridalor.ui.viewholder.bindFriend
import com.pridalor.uimodel.ActionTemplate
import com.pridalor.uimodel.PersonAction
import app.ui.items.HeaderItem
import app.ui.items.MemberItem
import app.ui.items.TileItem
import app.model.member.MemberData
import app.social.DataItem
import app.ui.adapters.TitleTextViewHolder
import app.ui.PersonActionHandler

class GroupMemberAdapter(
    private val context: Context,
    private val showFriends: Boolean,
    private val canManage: Boolean,
    private val isViewOnly: Boolean,
    private val canInvite: Boolean,
    private val currentUserId: Long,
    private val isMembers: Boolean,
    private val listener: MemberActionListener
) : PagingDataAdapter<DataItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // View types: 0 empty, 1 member or person, 2 header, 3 permission, 4 tile
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        // Checked in this order; any class not listed, such as FriendItem or MemberItem, falls
        // through to type 1.
        return when {
            data is HeaderItem -> 2
            data is PermissionItem -> 3
            data is EmptyItem -> 0
            data is TileItem -> 4
            else -> 1
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (viewHolder) {
            is PersonViewHolder -> {
                // When isMembers is false every type 1 row gets a PersonViewHolder, so those items
                // must be FriendItems; the cast throws otherwise.
                item as FriendItem
                // Worked case: with showFriends false, an uninvited item, canManage false,
                // canInvite true and isViewOnly false, the ADD test fails on its last clause and
                // INVITE_TO_GROUP applies; set canManage to true and ADD applies instead. Because
                // those two branches cover every uninvited item when showFriends is false, REMOVE
                // is reached only for invited items.
                val actionTemplate = when {
                    showFriends -> {
                        // In friends mode, verified people get a follow button and everyone else
                        // gets the friends button.
                        if (item.friend.isVerified) {
                            ActionTemplate.FOLLOW
                        } else {
                            ActionTemplate.FRIENDS
                        }
                    }
                    !showFriends && !item.isInvited && !(!canManage && canInvite && !isViewOnly) -> {
                        ActionTemplate.ADD
                    }
                    !showFriends && !item.isInvited && !canManage && canInvite && !isViewOnly -> {
                        ActionTemplate.INVITE_TO_GROUP
                    }
                    canManage && isViewOnly && item.isInvited -> {
                        ActionTemplate.REMOVE
                    }
                    else -> {
                        ActionTemplate.NONE
                    }
                }
                // The MORE menu appears only on invited rows outside view-only mode, and only when
                // the user can manage or the friend is hidden.
                val option = when {
                    (canManage || item.isFriendHidden) && item.isInvited && isViewOnly.not() -> Option.MORE
                    else -> null
                }
                viewHolder.bindFriend(item, actionTemplate, option, currentUserId)
            }
            is GrantPermissionViewHolder -> {
                // A non-permission item is passed as null instead of being cast.
                viewHolder.bind(item as? PermissionItem) { listener.onClickSyncContact() }
            }
            is TitleTextViewHolder -> {
                item as HeaderItem
                viewHolder.bind(item.title, item.message)
            }
            is MemberViewHolder -> {
                // Items that are not MemberItems are skipped without binding.
                val memberItem = item as? MemberItem ?: return
                // Hidden only on the current user's own row when that user is the OWNER; for
                // example, an owner sees More on other members and other users see it on the
                // owner's row, as long as the row's user isUser and the list is not view only.
                val showMoreOption =
                    (memberItem.role != UserRoleType.OWNER || memberItem.user.id != currentUserId) &&
                        memberItem.user.isUser && !isViewOnly
                viewHolder.bind(
                    MemberData(
                        memberItem.user,
                        currentUserId,
                        memberItem.role,
                        showMoreOption,
                        { listener.onMoreOptions(item) },
                        { listener.onItemClick(item) }
                    )
                )
            }
            is TileItemViewHolder -> {
                viewHolder.bindWithCallback(item as? TileItem) {
                    listener.onClickSyncContact()
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // isMembers decides for every type 1 row; onBindViewHolder then expects
                // MemberItems in MemberViewHolder and FriendItems in PersonViewHolder.
                if (isMembers) {
                    MemberViewHolder.create(viewGroup)
                } else {
                    PersonViewHolder.create(viewGroup, createActionButtonListener())
                }
            }
            2 -> {
                TitleTextViewHolder.Companion.create(context, viewGroup)
            }
            3 -> {
                GrantPermissionViewHolder.create(context, viewGroup)
            }
            4 -> {
                TileItemViewHolder.create(context, viewGroup)
            }
            else -> {
                // View type 0, which getItemViewType gives to EmptyItem rows, lands here.
                MemberViewHolder2.FACTORY.create(context, viewGroup)
            }
        }
    }

    /**
     * People without a friendItem ignore every action; REMOVE is reported as onBlockFriend, and
     * any action not listed below is dropped.
     */
    private fun createActionButtonListener() = PersonActionHandler { action, person ->
        val item = person.friendItem ?: return@PersonActionHandler

        when (action) {
            PersonAction.CLICK -> {
                listener.onItemClick(item)
            }
            PersonAction.ADD -> {
                listener.onAddMember(item)
            }
            PersonAction.INVITE -> {
                listener.onInvite(item)
            }
            PersonAction.REMOVE -> {
                listener.onBlockFriend(item)
            }
            PersonAction.MORE_OPTIONS -> {
                listener.onMoreOptions(item)
            }
            PersonAction.FOLLOW, PersonAction.UNFOLLOW -> {
                listener.onFollowAction(action, item)
            }
            PersonAction.ADD_FRIEND, PersonAction.UNFRIEND,
            PersonAction.ACCEPT_FRIEND, PersonAction.CANCEL_REQUEST -> {
                listener.onFriendOptions(action, item)
            }
            else -> {}
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DataItem>() {
            override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                // Identity is decided per class: members by user id, tiles by image resource,
                // headers by full equality, and empty or permission items by class alone. Any
                // other class, FriendItem included, never matches, so such rows are removed and
                // inserted again rather than updated in place.
                return when (oldItem) {
                    is MemberItem -> {
                        (newItem is MemberItem && oldItem.user.id == newItem.user.id)
                    }
                    is EmptyItem -> newItem is EmptyItem
                    is PermissionItem -> newItem is PermissionItem
                    is HeaderItem -> {
                        (newItem is HeaderItem && oldItem == newItem)
                    }
                    is TileItem -> {
                        (newItem is TileItem && oldItem.imageResId == newItem.imageResId)
                    }
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                // Members count as unchanged only when id, contactValue and role all match, so
                // changes in other member fields do not trigger a rebind; headers and tiles defer
                // to isSameAs.
                return when (oldItem) {
                    is MemberItem -> {
                        (
                            newItem is MemberItem &&
                                oldItem.user.id == newItem.user.id &&
                                oldItem.contactValue == newItem.contactValue &&
                                oldItem.role == newItem.role
                            )
                    }
                    is EmptyItem -> newItem is EmptyItem
                    is PermissionItem -> newItem is PermissionItem
                    is HeaderItem -> (newItem is HeaderItem && oldItem.isSameAs(newItem))
                    is TileItem -> (newItem is TileItem && oldItem.isSameAs(newItem))
                    else -> false
                }
            }
        }
    }
}
