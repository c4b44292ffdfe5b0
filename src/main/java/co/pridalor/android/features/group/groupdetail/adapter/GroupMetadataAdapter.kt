/*
 * Shows a group's detail screen as one mixed RecyclerView list, picking a view type from each
 * DataItem's class and a matching view holder for that type. New lists come in through submitItems
 * and are diffed in the background by AsyncListDiffer. Every position lookup reads
 * differ.currentList, so positions match the updates already sent to the adapter. Taps inside
 * holders are passed on to the FriendListener. Some binding choices depend on the next row or on
 * canManage and currentUserId. Description metadata rows can be toggled in selectedItems, which
 * outlives list updates and is passed to the holder on each bind.
 */
package co.pridalor.android.features.group.groupdetail.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.adapter.viewholder.GroupActionViewHolder
import co.pridalor.android.features.group.groupdetail.adapter.viewholder.GroupEmptyInviteViewHolder
import co.pridalor.android.view_objects.viewholder.ActionViewHolder
import co.pridalor.android.view_objects.viewholder.MetaDataViewHolder
import com.pridalor.core.model.items.ActionType
import com.pridalor.core.model.items.EmptyItem
import com.pridalor.core.model.items.MetaDataType
import com.pridalor.core.model.people.PeopleAttendingStatus
import com.pridalor.ui.viewholder.PersonViewHolder
import com.pridalor.ui.viewholder.PersonViewHolder.Companion.Option
import com.pridalor.uimodel.ActionTemplate
import com.pridalor.uimodel.PersonAction
import app.ui.plans.InviteHeaderViewHolder
import ui.common.setDebouncedClickListener
import friends.view.FriendListener
import app.ui.PersonActionHandler
import app.ui.adapters.SectionHeaderViewHolder as HeaderViewHolder
import app.ui.view.SearchItemViewHolder
import app.ui.items.ActionItem
import app.ui.items.DateItem
import app.ui.items.GroupStatusItem
import app.ui.items.HeaderItem
import app.ui.items.InviteItem
import app.ui.items.MetaDataItem
import app.ui.items.MoreInvitesItem
import app.ui.items.MorePeople
import app.emoji.FriendItemClickListener
import app.social.DataItem
import people.GeneralizedPerson
import group.detail.InviteViewHolder
import app.ui.adapters.PeoplePreviewViewHolder
import app.chat.formatFullDate

/**
 * canManage and currentUserId together decide whether a person row gets the MORE option; groupId
 * goes into GeneralizedPerson.from for every person row.
 */
internal class GroupMetadataAdapter(
    private val context: Context,
    private var canManage: Boolean,
    private val groupId: Long,
    private val listener: FriendListener,
    private val currentUserId: Long,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds MetaDataItems toggled by tapping; contains and remove compare with equals, so an equal
     * item in a resubmitted list stays selected.
     */
    private val selectedItems = mutableListOf<DataItem>()
    /**
     * Diffs with DIFF_CALLBACK and sends the resulting insert, remove and change events to this
     * adapter.
     */
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)
    /**
     * Person rows without a friendItem are ignored; MORE_OPTIONS is forwarded as a removal
     * request, and any action other than CLICK or MORE_OPTIONS does nothing.
     */
    private val personDelegate = PersonActionHandler { action, person ->
        val friend = person.friendItem ?: return@PersonActionHandler
        when (action) {
            PersonAction.CLICK -> listener.onFriendOpened(friend)
            PersonAction.MORE_OPTIONS -> listener.onFriendRemoved(friend)
            else -> {}
        }
    }
    private val friendListener = FriendItemClickListener { listener.onFriendOpened(it) }

    /**
     * Unknown view types fall back to MetaDataViewHolder, which mirrors the default branch of
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PERSON -> {
                PersonViewHolder.create(parent, personDelegate)
            }

            VIEW_TYPE_HEADER -> HeaderViewHolder.Companion.create(context, parent)

            VIEW_TYPE_ACTION -> ActionViewHolder.create(context, parent)

            VIEW_TYPE_PREVIEW -> PeoplePreviewViewHolder.Companion.create(context, parent)

            VIEW_TYPE_META -> GroupActionViewHolder.create(context, parent)

            VIEW_TYPE_META_DATA -> MetaDataViewHolder.create(context, parent)

            VIEW_TYPE_INVITE_MORE -> SearchItemViewHolder.Companion.create(context, parent)

            VIEW_TYPE_INVITE -> InviteViewHolder.Companion.create(context, parent)

            VIEW_TYPE_INVITE_DATE -> InviteHeaderViewHolder.factory.create(context, parent)

            VIEW_TYPE_IMAGES -> GroupEmptyInviteViewHolder.create(context, parent)

            else -> MetaDataViewHolder.create(context, parent)
        }
    }

    /**
     * Each branch casts the item to the class that getItemViewType paired with that holder, so any
     * item outside the listed classes must be a MetaDataItem or its cast fails.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HeaderViewHolder -> holder.bind(item as HeaderItem).also { holder.itemView.setDebouncedClickListener { listener.onBack() } }
            is ActionViewHolder -> {
                val action = item as ActionItem
                holder.bind(action) {
                    listener.onItemSelected(action)
                    // The action is forwarded first; only the invite-via-link action also shows
                    // the copied feedback on the same holder.
                    if (action.actionType == ActionType.INVITE_GROUP_VIA_LINK) {
                        holder.showCopied()
                    }
                }
            }

            is PersonViewHolder -> {
                val person = item as PeopleAttendingStatus
                // MORE needs the item to be checkable and the viewer to be a manager or that
                // person; for example, canManage false with the viewer's own checkable row gives
                // MORE, while a non-checkable row gets null either way.
                val option =
                    if ((canManage || person.friend.id == currentUserId) && item.isCheckable) Option.MORE else null
                holder.bind(
                    GeneralizedPerson.from(
                        person,
                        groupId
                    ), ActionTemplate.NONE, option
                )
            }

            is PeoplePreviewViewHolder -> {
                holder.bind(item as MorePeople, friendListener)
                holder.itemView.setDebouncedClickListener {
                    listener.onBack()
                }
            }

            is GroupActionViewHolder -> holder.bind(
                item as GroupStatusItem,
                listener,
                isFollowedByMetaData(position)
            )

            is MetaDataViewHolder -> {
                // A metadata row draws a border only when the next row is also metadata; with
                // metadata at positions 3 and 4 as the last rows, row 3 gets a border and row 4
                // does not.
                val isBorder = position < itemCount - 1
                        && isFollowedByMetaData(position)
                val data = item as MetaDataItem
                holder.bind(data, isBorder, data in selectedItems)
                bindMetaData(holder, data)
            }

            is SearchItemViewHolder -> holder.bind(item as MoreInvitesItem) { listener.onClear() }

            is InviteViewHolder -> {
                val invite = item as InviteItem
                holder.bind(invite) { listener.onPlanSelected(invite.plan) }
            }

            is InviteHeaderViewHolder -> {
                val date = (item as DateItem).date
                // An item with no date shows the R.string.soon text instead of a formatted date.
                if (date != null) {
                    holder.bind(date.formatFullDate(), false, null)
                } else {
                    holder.bind(context.getString(R.string.soon), false, null)
                }
            }

            is GroupEmptyInviteViewHolder -> holder.bind(item as EmptyItem) {
                listener.setLoading(
                    it
                )
            }
        }
    }

    /**
     * Chooses one of three click behaviours: editable items go to onEventUpdated, and a
     * non-editable description whose holder is expanded at bind time toggles its selection. Any
     * other item has its click handler cleared, so a recycled holder does not keep an older
     * handler.
     */
    private fun bindMetaData(holder: MetaDataViewHolder, b: MetaDataItem) {
        if (b.canModify) {
            holder.setOnClickItem(onClick = {
                listener.onEventUpdated(b)
            })
        } else {
            if (MetaDataType.DESCRIPTION == b.type && holder.isExpanded) {
                holder.setOnClickItem(onClick = {
                    if (selectedItems.contains(b)) {
                        selectedItems.remove(b)
                    } else {
                        selectedItems.add(b)
                    }
                    notifyItemChanged(differ.currentList.indexOf(b))
                })
            } else {
                holder.setOnClickItem(null, null)
            }
        }
    }

    private fun getItem(position: Int): DataItem {
        return differ.currentList[position]
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is HeaderItem -> VIEW_TYPE_HEADER
            is ActionItem -> VIEW_TYPE_ACTION
            is PeopleAttendingStatus -> VIEW_TYPE_PERSON
            is MorePeople -> VIEW_TYPE_PREVIEW
            is GroupStatusItem -> VIEW_TYPE_META
            is MoreInvitesItem -> VIEW_TYPE_INVITE_MORE
            is InviteItem -> VIEW_TYPE_INVITE
            is DateItem -> VIEW_TYPE_INVITE_DATE
            is EmptyItem -> VIEW_TYPE_IMAGES
            else -> VIEW_TYPE_META_DATA
        }
    }

    /**
     * The diff runs off the main thread, and getItemCount changes only once its result is sent; a
     * newer submission replaces one still being diffed.
     */
    fun submitItems(items: List<DataItem>) = differ.submitList(items)


    /**
     * Returns false for the last position, since no row follows it.
     */
    private fun isFollowedByMetaData(position: Int): Boolean {
        val nextPosition = position + 1
        return nextPosition < itemCount
                && getItem(nextPosition) is MetaDataItem
    }

    companion object {
        /**
         * Items match by equals, and their contents are compared with isSameAs; an item that no
         * longer equals its old version is treated as removed and reinserted rather than changed.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DataItem>() {
            override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                return oldItem.isSameAs(newItem)
            }
        }

        /**
         * These values only need to be distinct within this adapter; VIEW_TYPE_META_DATA also
         * serves as the fallback type for unmatched items.
         */
        private const val VIEW_TYPE_PERSON = 4

        private const val VIEW_TYPE_HEADER = 2
        private const val VIEW_TYPE_META = 8
        private const val VIEW_TYPE_META_DATA = 1
        private const val VIEW_TYPE_ACTION = 3
        private const val VIEW_TYPE_PREVIEW = 7
        private const val VIEW_TYPE_IMAGES = 10
        private const val VIEW_TYPE_INVITE_MORE = 6
        private const val VIEW_TYPE_INVITE = 5
        private const val VIEW_TYPE_INVITE_DATE = 9
    }
}
