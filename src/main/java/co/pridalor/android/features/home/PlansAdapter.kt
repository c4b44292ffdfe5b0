/*
 * Drives the home plans list from a single AsyncListDiffer holding DataItem rows. submitList hands
 * a new list to the differ, which diffs it against the current one with DIFF_CALLBACK and then
 * dispatches the row changes. getItemViewType maps each row to a view type, either a small
 * constant or a layout resource id; onCreateViewHolder builds the matching holder and
 * onBindViewHolder binds it. Taps are forwarded to the optional PlanActionListener, directly or
 * through the internal planActionListener and carouselActionListener objects.
 */
package co.pridalor.android.features.home

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R
import co.pridalor.android.view_objects.viewholder.event.PeopleCarouselListener
import co.pridalor.android.view_objects.viewholder.event.PeopleCarouselViewHolder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.event.Plan
import app.social.DataItem
import app.databinding.HomePlansInviteBinding
import app.ui.items.DateItem
import app.ui.items.InviteItem
import app.ui.items.LoadMoreItem
import app.ui.items.SubscribeAccountsItem
import app.ui.items.SuggestFriends
import loadmore.LoadMoreViewHolder
import app.ui.plans.CreatePlanViewHolder
import app.ui.plans.MonthViewHolder
import app.ui.plans.PlanItemViewHolder
import app.ui.plans.PlanSelectionListener
import app.ui.plans.PlanViewHolder
import subscription.ui.Account
import subscription.ui.PollOptionViewHolder
import com.bumptech.glide.load.MultiTransformation

class PlansAdapter(
    private val context: Context,
    private val viewerId: Long,
    private val listener: PlanActionListener?,
    private val peopleCarouselListener: PeopleCarouselListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every call into this interface goes through a null-safe call on listener, so when no
     * listener is given, taps are dropped.
     */
    interface PlanActionListener {
        fun onPlanSelected(plan: Plan)
        fun onInviteSelected(plan: Plan)
        fun onEmptyInviteTapped()
        fun onCarouselMoreTapped()
        fun onSeeAllTapped()
    }

    /**
     * Set once in init: scales the image with CenterInside, then rounds its corners.
     */
    private val imageLoader: MultiTransformation<Bitmap>
    /**
     * Every position lookup reads differ.currentList, so positions match the list whose changes
     * were last dispatched.
     */
    private val differ: AsyncListDiffer<DataItem> = AsyncListDiffer(this, DIFF_CALLBACK)

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DataItem>() {
            // DiffUtil calls this only for pairs that areItemsTheSame accepted. Two placeholder
            // invites therefore count as the same row but never the same contents, so that row is
            // rebound on every submit.
            override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                return when {
                    // Two placeholders never count as having the same contents
                    oldItem is InviteItem && newItem is InviteItem -> return if (oldItem.plan
                            .isPlaceholder && newItem.plan.isPlaceholder
                    ) {
                        false
                    } else {
                        (oldItem.plan.isSameContent(newItem.plan))
                    }
                    oldItem is DateItem && newItem is DateItem ->
                        DateBaseHelper.isSameDay(oldItem.date, newItem.date)
                    // These row kinds are matched by type alone; none of their fields are
                    // compared.
                    oldItem is SubscribeAccountsItem -> newItem is SubscribeAccountsItem
                    oldItem is LoadMoreItem -> newItem is LoadMoreItem
                    oldItem is SuggestFriends -> newItem is SuggestFriends
                    else -> false
                }
            }

            // Outside placeholders, an invite row keeps its identity only if both date2 and plan
            // id match. For example, plan 7 under two different date2 values gives two distinct
            // rows.
            override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                return when {
                    // Two placeholders are the same item regardless of their date
                    oldItem is InviteItem && newItem is InviteItem -> return if (oldItem.plan.isPlaceholder && newItem.plan.isPlaceholder) {
                        true
                    } else {
                        (oldItem.date2 == newItem.date2 && oldItem.plan.id == newItem.plan.id)
                    }
                    oldItem is DateItem && newItem is DateItem ->
                        DateBaseHelper.isSameDay(oldItem.date, newItem.date)
                    oldItem is LoadMoreItem -> newItem is LoadMoreItem
                    oldItem is SubscribeAccountsItem -> newItem is SubscribeAccountsItem
                    oldItem is SuggestFriends -> newItem is SuggestFriends
                    else -> false
                }
            }
        }

        // View types of items that are not keyed by their layout id
        private const val TYPE_HEADER = 0
        private const val TYPE_INFO = 1
        private const val TYPE_PLAN = 2
    }

    /**
     * Holds the most recently bound empty-invite holder; each bind of that row type replaces it.
     */
    private var currentHolder: CreatePlanViewHolder? = null

    /**
     * Adapts PlanSelectionListener calls from PlanViewHolder to the optional PlanActionListener.
     */
    private val planActionListener = object : PlanSelectionListener {
        override fun onPlanSelected(plan: Plan) {
            listener?.onPlanSelected(plan)
        }
    }

    /**
     * Forwards the info row's see-all and more taps to the optional PlanActionListener.
     */
    private val carouselActionListener = object : Account {
        override fun onSeeAllTapped() {
            listener?.onSeeAllTapped()
        }

        override fun onCarouselMoreTapped() {
            listener?.onCarouselMoreTapped()
        }
    }


    init {

        // The corner radius comes from a dimension resource, converted to whole pixels.
        val radiusTransform = RoundedCorners(
            context.resources.getDimensionPixelOffset(R.dimen.home_event_image_radius)
        )
        imageLoader = MultiTransformation(
            CenterInside(),
            radiusTransform
        )

    }

    /**
     * Layout ids double as view types. Android resource ids are large positive values, so they do
     * not clash with the constants 0 to 2. A placeholder invite maps to the empty layout, an
     * invite whose plan isCreatorMatchingId maps to TYPE_PLAN, and any other invite maps to the
     * invite cell layout. -1 falls to the else branch in onCreateViewHolder and matches no branch
     * here, so that row is never bound.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = differ.currentList[position]) {
            is InviteItem -> when {
                item.plan.isPlaceholder -> R.layout.empty_invite_list
                item.plan.isCreatorMatchingId -> TYPE_PLAN
                else -> R.layout.new_cell_home_plans_invite
            }
            is DateItem -> TYPE_HEADER
            is LoadMoreItem -> R.layout.load_more_item
            is SubscribeAccountsItem -> TYPE_INFO
            is SuggestFriends -> R.layout.people_carousel
            else -> -1
        }
    }

    /**
     * Recomputes the view type to pick a branch. Each cast relies on getItemViewType having paired
     * this item kind with this holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        when (getItemViewType(position)) {
            TYPE_HEADER -> {
                item as DateItem
                (holder as MonthViewHolder).bind(item)
            }
            // The load-more row needs no data bound.
            R.layout.load_more_item -> {

            }
            TYPE_INFO -> {
                item as SubscribeAccountsItem
                (holder as PollOptionViewHolder).bind(
                    item.canDismiss,
                    carouselActionListener
                )

            }
            R.layout.empty_invite_list -> {
                // The tap on this row reports no plan, only that the empty invite was tapped.
                currentHolder = (holder as CreatePlanViewHolder)
                currentHolder?.bind {
                    listener?.onEmptyInviteTapped()
                }
            }
            R.layout.people_carousel -> (holder as PeopleCarouselViewHolder).bindData()
            R.layout.new_cell_home_plans_invite -> {
                item as InviteItem
                // Captured at bind time, so the tap reports the plan this holder was last bound
                // to.
                val plan = item.plan
                (holder as PlanItemViewHolder).bind(context, item) {
                    listener?.onInviteSelected(plan)
                }
            }

            TYPE_PLAN -> {
                val plan = (item as InviteItem).plan
                (holder as PlanViewHolder).bind(
                    plan,
                    planActionListener
                )
            }

        }
    }

    /**
     * The else branch builds the invite cell holder, using viewerId and an inflated binding that
     * is not attached to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            TYPE_HEADER -> MonthViewHolder.factory.create(context, parent)
            TYPE_INFO -> PollOptionViewHolder.CREATOR.create(context, parent)
            TYPE_PLAN -> {
                PlanViewHolder.factory.create(context, parent)
            }
            R.layout.empty_invite_list -> CreatePlanViewHolder.factory.create(context, parent)
            R.layout.people_carousel -> PeopleCarouselViewHolder.create(
                context,
                parent,
                2,
                peopleCarouselListener
            )
            R.layout.load_more_item -> LoadMoreViewHolder.factory.create(context, parent)
            else -> {
                val inflater = LayoutInflater.from(context)
                val binding = HomePlansInviteBinding.inflate(inflater, parent, false)
                PlanItemViewHolder(viewerId, binding)
            }
        }

    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Out-of-range positions give null instead of throwing. For example, -1
     * (RecyclerView.NO_POSITION) returns null.
     */
    fun getItem(position: Int): DataItem? {
        return if (position >= 0 && position < itemCount) differ.currentList[position] else null
    }

    /**
     * The diff runs off the main thread. getItemCount and getItem keep showing the old list until
     * the differ dispatches the update.
     */
    fun submitList(list: List<DataItem>) {
        differ.submitList(list)
    }
}
