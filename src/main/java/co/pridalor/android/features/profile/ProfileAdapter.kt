/*
 * Shows a profile screen as one RecyclerView list mixing profile, plan, group, friend, notice,
 * header and spacer items. getItemViewType maps each item class to a view type, onCreateViewHolder
 * turns that type back into a holder, and the three-argument onBindViewHolder casts the item to
 * the type that holder expects and wires in the listeners. Type and holder have to be changed
 * together: a holder created for one item class is later bound with a hard cast to that class. The
 * list data lives in an AsyncListDiffer handed to the base adapter through getDiffer.
 */
package co.pridalor.android.features.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R
import app.groups.PeltaTraViewHolder
import app.group2.GroupActionListener
import app.social.DataItem
import app.ui.adapters.ViewAllHeaderViewHolder
import app.ui.items.GroupsListItem
import app.ui.items.HeaderItem
import app.ui.items.InviteItem
import app.ui.items.ListHeaderItem
import app.ui.items.PreviousPlanItem
import app.ui.items.ProfileItem
import app.ui.items.SeeAllHeader
import app.ui.items.SuggestFriends
import app.ui.items.SuggestedPeopleCarouselLoading
import app.ui.plans.InviteHeaderViewHolder
import co.pridalor.android.explore.adapter.EventItemViewHolder
import co.pridalor.android.features.friends.MutualFriendViewHolder
import co.pridalor.android.features.group.viewholder.GroupItemComposeViewHolder
import co.pridalor.android.features.viewholder.SeeAllComposeViewHolder
import co.pridalor.android.features.viewholder.SpacerViewHolder
import co.pridalor.android.view_objects.viewholder.event.PeopleCarouselListener
import co.pridalor.android.view_objects.viewholder.event.PeopleCarouselViewHolder
import co.pridalor.android.view_objects.viewholder.event.PreviousPlanViewHolder
import co.pridalor.android.view_objects.viewholder.event.ViewAllViewHolder
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.items.ProfileNoticesItem
import items.SpacerItem
import ui.common.ItemListAdapter

class ProfileAdapter(
    private val context: Context,
    private val userId: Long,
    private val profileListener: ProfileFriendListener,
    private val peopleCarouselListener: PeopleCarouselListener,
    private val onSelectGroupListener: GroupActionListener,
) : ItemListAdapter<DataItem, RecyclerView.ViewHolder>() {

    /**
     * Built with this adapter and the base class's dataHolder; getDiffer returns this same
     * instance.
     */
    private val asyncDiffer = AsyncListDiffer<DataItem>(this, dataHolder)

    /**
     * Used for placeholder layouts; onBindViewHolder has no branch for it, so the inflated layout
     * is shown as is.
     */
    private class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Small numbers are types without their own layout; the rest are layout ids.
    override fun getItemViewType(position: Int): Int {
        // Android app resource ids are large values, so the small numbers 0 to 6 cannot collide
        // with the layout ids used here. HeaderItem's plan_header_item has no holder of its own
        // and reaches the inflate fallback in onCreateViewHolder.
        return when (getItem(position)) {
            is PreviousPlanItem -> R.layout.previous_plan_item
            is SuggestFriends -> R.layout.people_carousel
            is HeaderItem -> R.layout.plan_header_item
            is ListHeaderItem -> R.layout.list_header_item
            is ProfileItem -> 0
            is ProfileNoticesItem -> R.layout.profile_notices_item
            is SuggestedPeopleCarouselLoading -> R.layout.placeholder_carousel_people_item
            is GroupsListItem -> 1
            is GroupItem -> 2
            is SeeAllHeader -> 3
            is SpacerItem -> 4
            is FriendItem -> 5
            is InviteItem -> 6
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An empty payload list means a full bind through the same code path as partial updates.
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Tried in order: the small integer types first, then the nested whens match the layout-id
        // types.
        return when (viewType) {
            0 -> ProfileViewHolder.create(parent, profileListener)
            1 -> PeltaTraViewHolder.Companion.create(context, parent)
            2 -> GroupItemComposeViewHolder.create(
                parent = parent,
                listener = profileListener
            )

            // Tapping see-all passes the target's id to onFriendOptionSelected.
            3 -> SeeAllComposeViewHolder.create(parent) { target ->
                profileListener.onFriendOptionSelected(target.id)
            }

            4 -> SpacerViewHolder.create(parent)
            5 -> MutualFriendViewHolder.create(parent, profileListener)
            // The click callback receives the holder and forwards the plan it currently holds.
            6 -> EventItemViewHolder.create(parent) { vh ->
                profileListener.onOpenPlan(0, vh.plan)
            }
            else -> when (viewType) {
                R.layout.invite_view_all -> ViewAllViewHolder.create(context, parent)
                R.layout.list_header_item -> ViewAllHeaderViewHolder.Companion.create(context, parent)
                R.layout.people_carousel -> {
                    PeopleCarouselViewHolder.create(
                        context,
                        parent,
                        2,
                        peopleCarouselListener
                    )
                }
                // Both placeholder layouts are inflated directly from their layout id, which is
                // the view type itself.
                R.layout.placeholder_carousel_people_item,
                R.layout.placeholder_user_invites_item -> PlaceholderViewHolder(
                    LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                )
                else -> when (viewType) {
                    R.layout.previous_plan_item -> PreviousPlanViewHolder.create(
                        context,
                        parent,
                        userId
                    )
                    R.layout.profile_notices_item -> ProfileNoticesViewHolder.create(
                        context,
                        parent
                    )
                    else -> {
                        // Any other layout id, for example plan_header_item from a HeaderItem, is
                        // inflated into an InviteHeaderViewHolder, which bind then feeds from a
                        // HeaderItem cast.
                        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                        InviteHeaderViewHolder(view)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // -1 is RecyclerView's NO_POSITION; nothing is bound for it.
        if (position == -1) return

        val item = getItem(position)
        // Dispatch is on the holder class, not on the item. The view-all label depends on the
        // previous row: after an InviteItem it opens current plans, otherwise previous plans.
        when (holder) {
            is ViewAllViewHolder -> if (getItem(position - 1) is InviteItem) holder.bind(
                context.getString(R.string.view_all_upcoming)
            ) {
                profileListener.onViewCurrentPlans()
            } else holder.bind(context.getString(R.string.view_all_previous)) {
                profileListener.onViewPreviousPlans()
            }
            is PreviousPlanViewHolder -> holder.bindData(
                position,
                item as PreviousPlanItem,
                profileListener
            )
            is InviteHeaderViewHolder -> holder.bind((item as HeaderItem).title, false, null)
            is PeopleCarouselViewHolder -> holder.bindData(
                (item as? SuggestFriends)?.headerCopy,
                viewAllText = (item as? SuggestFriends)?.viewAllCopy
            )
            is ProfileViewHolder -> holder.bind(item as ProfileItem)
            is GroupItemComposeViewHolder -> holder.bind(item as GroupItem)
            is SeeAllComposeViewHolder -> holder.bind(item as SeeAllHeader)
            is SpacerViewHolder -> holder.bind(item as SpacerItem)
            is ProfileNoticesViewHolder -> holder.bind(item as ProfileNoticesItem, profileListener, payloads)
            is PeltaTraViewHolder -> holder.bind(item as GroupsListItem, onSelectGroupListener) {
                profileListener.onViewGroups()
            }
            is ViewAllHeaderViewHolder -> {
                // Falls back to an empty title and a null listener when the item is not a
                // ListHeaderItem.
                val listHeader = item as? ListHeaderItem
                holder.bind(listHeader?.header?.title ?: "", listHeader?.listener)
            }
            is MutualFriendViewHolder -> {
                // Leaves the holder unbound when the item at this position is not a FriendItem.
                holder.bind(item as? FriendItem ?: return)
            }
            is EventItemViewHolder -> holder.bind(item as InviteItem)
        }
    }

    /**
     * Gives the base adapter the differ that holds the current list.
     */
    override fun getDiffer(): AsyncListDiffer<DataItem> = asyncDiffer
}
