/*
 * Shows an invite's details as one scrolling list of mixed rows: attendees, headers, actions,
 * people, metadata, settings, images, date pickers and spacers. Each row's item class is mapped to
 * a view-type number, the number picks the view holder to create, and binding then chooses its
 * branch by the holder's class. Rows report user actions back to InviteListener and the other
 * listeners passed in. The row list is held by an AsyncListDiffer and replaced through
 * submitItems. The adapter also keeps its own set of metadata items toggled open, which binding
 * reads and description clicks change.
 */
package co.pridalor.android.features.createinvite.metadata

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ui.common.setDebouncedClickListener
import app.ui.items.ActionItem
import app.ui.items.ExploreSectionExpandItem
import app.ui.items.HeaderItem
import app.ui.items.ImageItem
import app.ui.items.InteractiveSwitchItem
import app.ui.items.InviteStatusItem
import app.ui.items.ListHeaderItem
import app.ui.items.MetaDataItem
import app.ui.items.MorePeople
import app.ui.items.SettingsDataItem
import invite.InviteListener
import co.pridalor.android.features.createinvite.NoAttendeesViewHolder
import co.pridalor.android.features.createinvite.metadata.viewholder.AttendeesViewHolder
import co.pridalor.android.features.createinvite.metadata.viewholder.InviteActionsViewHolder
import co.pridalor.android.features.createinvite.people.AttendeesCounterItem
import co.pridalor.android.features.createinvite.people.NoAttendeesItem
import co.pridalor.android.features.explore.adapter.viewholder.ExpandSectionViewHolder
import co.pridalor.android.features.viewholder.SpacerViewHolder
import co.pridalor.android.view_objects.viewholder.ActionViewHolder
import co.pridalor.android.view_objects.viewholder.MetaDataViewHolder
import co.pridalor.android.view_objects.viewholder.event.PeopleCountersViewHolder
import co.pridalor.android.viewobjects.viewholder.ImageViewHolder
import co.pridalor.android.viewobjects.viewholder.InteractiveSwitchViewHolder
import co.pridalor.android.viewobjects.viewholder.SettingsItemViewHolder
import co.pridalor.android.viewobjects.viewholder.datetiem.DateTimeRangeViewHolder
import com.pridalor.core.extensions.isWebUrl
import com.pridalor.core.model.event.InviteLocation
import com.pridalor.core.model.items.ActionType
import com.pridalor.core.model.items.AttendingUsers
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.MetaDataType
import com.pridalor.core.model.people.PeopleAttendingStatus
import com.pridalor.ui.viewholder.PersonViewHolder
import com.pridalor.ui.viewholder.PersonViewHolder.Companion.Option
import com.pridalor.ui.viewholder.bindPersonType
import com.pridalor.uimodel.ActionTemplate
import com.pridalor.uimodel.PersonAction
import datepicker.DateTimeRangePickerItem
import app.emoji.FriendItemClickListener
import app.ui.plans.InviteHeaderViewHolder
import items.SpacerItem
import app.ui.adapters.PeoplePreviewViewHolder
import app.ui.adapters.ViewAllHeaderViewHolder
import app.ui.plans.PlanActionListener
import people.GeneralizedPerson
import app.ui.friends.FriendActionListener
import app.social.DataItem
import app.ui.PersonActionHandler
import com.pridalor.core.model.items.GroupItem

/**
 * The expanded flag starts as the constructor value and is replaced on each submitItems call. The
 * current user's id lets people rows treat that user's own row differently.
 */
class InviteMetadataAdapter(
    private val context: Context,
    private var expanded: Boolean,
    private val currentUserId: Long,
    private val listener: InviteListener,
    private val recommendEventsListener: FriendActionListener,
    private val onAttendeesCountersListener: PlanActionListener,
    private val imageInteraction: (interaction: ImageViewHolder.Interaction) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One pool is made per adapter and handed to every expand-section row, so the nested lists in
     * those rows draw view holders from a shared pool.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    // Metadata items whose description is currently toggled open
    private val items = arrayListOf<DataItem>()
    /**
     * The differ compares old and new lists off the main thread and then dispatches the change
     * notifications to this adapter, so the current list can lag just behind a submitItems call.
     */
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    /**
     * Positions index the differ's current list, never the toggled-item list below.
     */
    private fun getItem(position: Int): DataItem = differ.currentList[position]

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DataItem>() {
            // Contents count as unchanged when isSameAs returns true; if they differ, the row is
            // rebound, with any payload from getChangePayload.
            override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean =
                oldItem.isSameAs(newItem)

            // Two rows count as the same item when they are equal or when hasSameContent returns
            // true.
            override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean =
                oldItem == newItem || oldItem.hasSameContent(newItem)

            // Expand sections are updated in place with the new item as payload
            override fun getChangePayload(oldItem: DataItem, newItem: DataItem): Any? =
                if (oldItem is ExploreSectionExpandItem && newItem is ExploreSectionExpandItem) {
                    // The new item becomes the payload, which the three-argument onBindViewHolder
                    // passes to updateSection instead of rebinding the whole section.
                    newItem
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
        }
    }

    /**
     * Actions on a person without a friend item are dropped, and of the person actions only CLICK
     * and MORE_OPTIONS are forwarded.
     */
    private val personListener =
        PersonActionHandler { action: PersonAction, person: GeneralizedPerson ->
            val friend = person.friendItem ?: return@PersonActionHandler
            when (action) {
                PersonAction.CLICK -> listener.onPersonClick(friend)
                PersonAction.MORE_OPTIONS -> listener.onPersonMoreOptions(friend)
                else -> Unit
            }
        }

    /**
     * Adds the item to the toggled set if it is absent and removes it if present, so each click
     * flips that description's state.
     */
    private fun toggleSelection(item: MetaDataItem) {
        if (items.contains(item)) {
            items.remove(item)
        } else {
            items.add(item)
        }
        // Rebinding the item's row makes the holder's bind see the new membership through its
        // previousItem argument.
        notifyItemChanged(differ.currentList.indexOf(item))
    }

    /**
     * Every user click in the attendee and people-preview rows ignores which user was clicked and
     * opens the add-people flow.
     */
    private val userActionListener = object : FriendItemClickListener {
        override fun onItemClick(user: FriendItem) {
            listener.onAddPeople()
        }
    }

    /**
     * The when takes its first matching branch, so an item that fits more than one class gets the
     * earliest type. Each number must match a branch in onCreateViewHolder. Items of no listed
     * class get type 1, which is created there as a MetaDataViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is AttendingUsers -> 0
        is HeaderItem -> 2
        is ActionItem -> 3
        is PeopleAttendingStatus -> 4
        is MorePeople -> 5
        is InviteStatusItem -> 6
        is ExploreSectionExpandItem -> 8
        is AttendeesCounterItem -> 9
        is NoAttendeesItem -> 10
        is ImageItem -> 11
        is InteractiveSwitchItem -> 12
        is DateTimeRangePickerItem -> 13
        is SpacerItem -> 14
        is ListHeaderItem -> 15
        is SettingsDataItem -> 16
        else -> 1
    }

    /**
     * The branch is chosen by the holder's class, and each branch casts the item to the class that
     * holder type was created for.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is AttendeesViewHolder) {
            // The trailing lambda is the view-all action, which opens the full attendee list.
            holder.bind(item as AttendingUsers, userActionListener) {
                listener.onViewAllAttendees()
            }
        } else if (holder is NoAttendeesViewHolder) {
            val noAttendeesItem = item as NoAttendeesItem
            holder.bind(noAttendeesItem)
        } else if (holder is InviteHeaderViewHolder) {
            val header = item as HeaderItem
            // The "see all" link shows only when the header has its action text.
            holder.bind(header.title, header.action != null) {
                listener.onAddPeople()
            }
        } else if (holder is ActionViewHolder) {
            holder.bind(item as ActionItem)
            // The click handler is set on every bind, so a reused holder drops its earlier item's
            // handler. The copied notice appears only for the invite-via-link action.
            holder.itemView.setDebouncedClickListener {
                listener.onActionClicked(item)
                if (item.actionType == ActionType.INVITE_EVENT_VIA_LINK) {
                    holder.showCopied()
                }
            }
        } else if (holder is PersonViewHolder) {
            val friendItem = item as PeopleAttendingStatus
            // The more-options button shows on every row while expanded; otherwise it shows only
            // on the current user's own row. With expanded false and currentUserId 42, the row for
            // friend 42 gets MORE and the row for friend 7 gets none.
            val option = if (expanded || friendItem.friend.id == currentUserId) Option.MORE else null
            holder.bind(
                GeneralizedPerson.from(friendItem, currentUserId),
                ActionTemplate.NONE,
                option,
            )
            // The person's attending status is bound separately, after the main person bind.
            holder.bindPersonType(friendItem.status)
        } else if (holder is PeoplePreviewViewHolder) {
            holder.bind(item as MorePeople, userActionListener)
            holder.itemView.setDebouncedClickListener {
                listener.onAddPeople()
            }
        } else if (holder is InviteActionsViewHolder) {
            // The mute switch reports its new state, and true or false calls separate listener
            // methods.
            holder.bind(
                item as InviteStatusItem,
                onClickMute = { on ->
                    if (on) listener.onInviteSwitchOn() else listener.onInviteSwitchOff()
                },
                onClickAddPeople = listener::onClickAddPeople,
                onClickShare = listener::onShareClicked
            )
        } else if (holder is MetaDataViewHolder) {
            val metaDataItem = item as MetaDataItem
            // previousItem is true while this item is in the toggled set.
            holder.bind(metaDataItem, previousItem = items.contains(metaDataItem))
            // Listeners are set again on every bind because holders move between metadata items of
            // different types.
            bindMetaDataListeners(holder, metaDataItem)
        } else if (holder is ExpandSectionViewHolder) {
            holder.bind(
                item as ExploreSectionExpandItem,
                recommendEventsListener,
                recycledViewPool = recycledViewPool,
                onHeaderClick = {
                    listener.onExpandSection()
                },
            )
        } else if (holder is ImageViewHolder) {
            holder.bind(item as ImageItem)
        } else if (holder is InteractiveSwitchViewHolder) {
            holder.bind(item as InteractiveSwitchItem)
        } else if (holder is DateTimeRangeViewHolder) {
            holder.bind(item as DateTimeRangePickerItem)
        } else if (holder is SpacerViewHolder) {
            holder.bind(item as SpacerItem)
        } else if (holder is ViewAllHeaderViewHolder) {
            (item as ListHeaderItem).let { holder.bind(it.header.title, it.listener) }
        } else if (holder is SettingsItemViewHolder) {
            holder.bind(item as SettingsDataItem)
        } else if (holder is PeopleCountersViewHolder) {
            holder.bind(item as AttendeesCounterItem, onAttendeesCountersListener)
        }
    }

    private fun bindMetaDataListeners(
        holder: MetaDataViewHolder,
        item: MetaDataItem,
    ) {
        // Branch order sets priority. The live stream, chat and more-options types always get
        // their own handlers. Any other item the user can modify opens the editor, even if it is a
        // location, description, group creator or link.
        if (MetaDataType.LIVE_STREAM == item.type) {
            holder.setOnSwitchChangeListener { _, isChecked ->
                listener.onLiveStreamChanged(isChecked)
            }
        } else if (MetaDataType.CHAT_ENABLE == item.type) {
            holder.setOnSwitchChangeListener { _, isChecked ->
                listener.onChatEnabledChanged(isChecked)
            }
        } else if (MetaDataType.MORE_OPTIONS == item.type) {
            holder.setOnClickItem(onClick = {
                listener.onMoreOptions()
            })
        } else if (item.canModify) {
            holder.setOnClickItem(
                onClick = {
                    listener.onEditMetaData(item)
                },
            )
        } else if (MetaDataType.LOCATION == item.type) {
            holder.setOnClickItem(
                onLongClick = ::onLongClickLocation,
                onClick = {
                    openLocation(item)
                },
            )
        } else if (MetaDataType.DESCRIPTION == item.type && holder.isExpanded) {
            holder.setOnClickItem(onClick = {
                toggleSelection(item)
            })
        } else if (MetaDataType.GROUP_CREATOR == item.type) {
            holder.setOnClickItem(
                onClick = {
                    (item.payload as? GroupItem)?.let(listener::onGroupCreatorClicked)
                },
            )
        } else if (MetaDataType.LINK == item.type) {
            holder.setOnClickItem(
                onClick = { openLink(item.data) },
            )
        } else {
            // Holders are reused between rows, so this branch passes null for both handlers and
            // sets no new ones.
            holder.setOnClickItem(null, null)
        }
    }

    /**
     * A null value, or text that isWebUrl rejects, is ignored, and the listener never sees it.
     */
    private fun openLink(url: String?) {
        if (url != null && url.isWebUrl()) {
            listener.onLinkClicked(url)
        }
    }

    private fun openLocation(item: MetaDataItem) {
        // An item whose payload is not an InviteLocation does nothing on click.
        val location = item.payload as? InviteLocation ?: return
        listener.onOpenLocation(location)
    }

    /**
     * Returns false when the payload is not a location, so the long press reports itself
     * unhandled; it returns true only after forwarding the location.
     */
    private fun onLongClickLocation(item: MetaDataItem): Boolean {
        val location = item.payload as? InviteLocation ?: return false
        listener.onLongClickLocation(location)
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 7 has no branch and would fall to the else case, like type 1.
        return when (viewType) {
            0 -> {
                AttendeesViewHolder.create(context, parent)
            }

            2 -> {
                InviteHeaderViewHolder.factory.create(context, parent)
            }

            3 -> {
                ActionViewHolder.create(context, parent)
            }

            4 -> {
                PersonViewHolder.create(parent, personListener)
            }

            5 -> {
                PeoplePreviewViewHolder.Companion.create(context, parent)
            }

            6 -> {
                InviteActionsViewHolder.create(context, parent)
            }

            8 -> {
                ExpandSectionViewHolder.create(context, parent)
            }

            9 -> {
                PeopleCountersViewHolder.create(context, parent)
            }

            10 -> {
                // The empty-attendees row gets its add-people callback when it is created, not
                // when it is bound.
                NoAttendeesViewHolder.create(parent) { listener.onClickAddPeople() }
            }

            11 -> {
                ImageViewHolder.create(parent, imageInteraction)
            }

            12 -> {
                // Switch changes report a position and the new checked state straight to the
                // listener.
                InteractiveSwitchViewHolder.create(parent) { position, checked ->
                    listener.onSettingSwitchChanged(position, checked)
                }
            }

            13 -> {
                DateTimeRangeViewHolder.create(parent) {
                    listener.onDateTimeChanged(it)
                }
            }

            14 -> {
                SpacerViewHolder.create(parent)
            }

            15 -> {
                ViewAllHeaderViewHolder.Companion.create(context, parent)
            }

            16 -> {
                SettingsItemViewHolder.create(parent) { position ->
                    listener.onSettingClicked(position)
                }
            }

            else -> {
                MetaDataViewHolder.create(context, parent)
            }
        }
    }

    /**
     * The flag is stored before the list is submitted, so rows bound from this submission see the
     * new value. Rows the differ finds unchanged are not rebound, so they keep the old value.
     */
    fun submitItems(items: List<DataItem>, expanded: Boolean) {
        this.expanded = expanded
        differ.submitList(items)
    }

    /**
     * Only an expand-section row whose first payload is an ExploreSectionExpandItem takes the
     * partial update. Every other case goes to the base method, which falls back to the full
     * two-argument bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        when {
            payloads.firstOrNull() is ExploreSectionExpandItem && holder is ExpandSectionViewHolder ->
                holder.updateSection(payloads.first() as ExploreSectionExpandItem)

            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * The count comes from the differ's current list, so it matches the positions getItem reads.
     */
    override fun getItemCount(): Int = differ.currentList.size
}
