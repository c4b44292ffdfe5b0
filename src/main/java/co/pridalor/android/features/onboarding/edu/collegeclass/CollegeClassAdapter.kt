/*
 * RecyclerView adapter for a college's class and club list: section headers, group rows and "view
 * more" rows. Items go in through submitItems, and an AsyncListDiffer compares each new list with
 * the current one using the companion's diffCallback. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all read differ.currentList, so they always work on the same list. User actions
 * go out through the ResultListener: view-more taps call onSuccess with the LoadMoreItem, and row
 * actions call onFailure or onStart with the GroupItem.
 */
package co.pridalor.android.features.onboarding.edu.collegeclass

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.social.DataItem
import app.ui.PersonActionHandler
import app.ui.adapters.OnActionClickListener
import app.ui.adapters.SectionHeaderViewHolder
import app.ui.adapters.TextActionViewHolder

import co.pridalor.android.R

import com.pridalor.core.model.items.GroupItem
import app.ui.items.HeaderItem
import app.ui.items.LoadMoreItem
import com.pridalor.ui.viewholder.PersonViewHolder
import com.pridalor.uimodel.ActionTemplate
import com.pridalor.uimodel.PersonAction

import people.GeneralizedPerson

import onboarding.ResultListener

class CollegeClassAdapter(
    private val context: Context,
    private val groupId: Long,
    private val listener: ResultListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reading the list through the differ keeps positions in step with the animated updates it
     * dispatches to this adapter.
     */
    private val differ: AsyncListDiffer<DataItem> = AsyncListDiffer(this, diffCallback)


    /**
     * Every item that is not a LoadMoreItem or HeaderItem gets the person type, and binding later
     * casts it to GroupItem.
     */
    override fun getItemViewType(position: Int): Int =
        when (differ.currentList[position]) {
            is LoadMoreItem -> VIEW_TYPE_MORE
            is HeaderItem -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_PERSON
        }

    fun submitItems(items: List<DataItem>) {
        differ.submitList(items)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(differ.currentList[position]) {
            if (holder is PersonViewHolder) {
                // A non-header, non-load-more item that is not a GroupItem would throw a
                // ClassCastException here.
                val groupItem = this as GroupItem
                var state: ActionTemplate
                // A group not yet selected shows the JOIN template, and a selected one shows
                // JOINED.
                if (!groupItem.isSelected) {
                    state = ActionTemplate.JOIN
                } else {
                    state = ActionTemplate.JOINED
                }
                state.let {
                    holder.bind(GeneralizedPerson.fromGroup(groupItem, groupId), template = it,
                        option = null)
                    holder.setDisabled(groupItem.canJoin)
                }
            } else {
                if (holder is SectionHeaderViewHolder) {
                    holder.bind(this as HeaderItem)
                } else {
                    if (holder is TextActionViewHolder) {
                        var text = context.getString(R.string.view_more)
                        val key = (this as LoadMoreItem).any
                        // The LoadMoreItem key picks the label. "official_groups" shows the
                        // classes text, "non_official_groups" shows the clubs text, and any other
                        // or missing key keeps the generic "view more".
                        if (key != null && key is String) {
                            if (key == "official_groups")
                                text = context.getString(
                                    R.string.view_more_classes)
                            else if (key == "non_official_groups")
                                text = context.getString(
                                    R.string.view_more_clubs)
                        }
                        holder.bind(text, object : OnActionClickListener {
                            override fun onAction() {
                                // this@with is the LoadMoreItem bound to this row, so the listener
                                // learns which section asked for more.
                                listener.onSuccess(this@with)
                            }

                        })
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_HEADER -> SectionHeaderViewHolder.Companion.create(context, parent)
            // Each person row maps its action onto the listener: ADD calls onFailure and REMOVE
            // calls onStart, both with the row's GroupItem. Other actions do nothing.
            VIEW_TYPE_PERSON -> PersonViewHolder.create(parent, PersonActionHandler { action, item ->
                with(item.item as GroupItem) {
                    when (action) {
                        PersonAction.ADD -> listener.onFailure(this)
                        PersonAction.REMOVE -> listener.onStart(this)
                        else -> {}
                    }
                }
            }).apply { setBackgroundRes(R.drawable.bg_outline_gray_small) }
            else -> TextActionViewHolder.Companion.create(context, parent)
        }

    /**
     * The count comes from the differ's list, not from any list the caller keeps, so it matches
     * what the differ has applied.
     */
    override fun getItemCount(): Int = differ.currentList.size

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_PERSON = 1
        private const val VIEW_TYPE_MORE = 2

        /**
         * Identity and content checks are split so that a changed group row is updated in place
         * rather than removed and re-inserted.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<DataItem>() {

            // Groups and headers match by equality, and load-more rows match by their key. Items
            // of different kinds never match.
            override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                return when (oldItem) {
                    is GroupItem ->
                        newItem is GroupItem && oldItem == newItem
                    is LoadMoreItem ->
                        newItem is LoadMoreItem && oldItem.any == newItem.any
                    else -> oldItem is HeaderItem && newItem is HeaderItem && oldItem == newItem
                }
            }

            // Groups compare through isSameContent. Load-more and header rows count as unchanged
            // whenever both items are of the same kind.
            override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                return when (oldItem) {
                    is GroupItem ->
                        if (newItem is GroupItem) {
                            oldItem.isSameContent(newItem)
                        } else {
                            false
                        }
                    is LoadMoreItem -> newItem is LoadMoreItem
                    is HeaderItem -> newItem is HeaderItem
                    else -> false
                }
            }
        }
    }

}
