/*
 * Shows the select-friends list in a RecyclerView, backed by an AsyncListDiffer that diffs each
 * submitted list off the main thread. getItemViewType maps each item class to a number,
 * onCreateViewHolder builds the holder for that number and onBindViewHolder binds by the same
 * number, so all three must change together. Friend and group rows get selectionListener. It turns
 * a tap into onFriendSelected or onGroupSelected with the negated selection, and it routes
 * setCallbacks to the optional onItemSelected. Permission and tile rows retry through
 * listener.onRetry.
 */
package co.pridalor.android.features.createinvite.people

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.friends.injection.FriendSelectionListener
import app.friends.injection.FriendsMembersInjector
import app.social.DataItem
import app.ui.adapters.ItemListViewHolder2
import app.ui.common2.ItemDiffCallback
import app.ui.items.HeaderItem
import app.ui.items.LoadMorePlaceholder
import app.ui.items.TileItem
import ce.EmptyViewHolder
import co.pridalor.android.R
import co.pridalor.android.features.chat.messages.TileItemViewHolder
import co.pridalor.android.permission.domain.entities.PermissionItem
import co.pridalor.android.view_objects.GrantPermissionViewHolder
import co.pridalor.android.view_objects.SectionHeader
import com.pridalor.core.model.items.EmptyItem
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import da.EmptyItemViewHolder

class SelectFriendsAdapter(
    private val context: Context,
    private val listener: FriendSelectionListener,
    private val onItemSelected: ((DataItem) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * A single diff callback in the companion, shared by every instance of this adapter,
         * decides item identity and content equality for the differ.
         */
        private val DIFF_CALLBACK: ItemDiffCallback<DataItem> = ItemDiffCallback()
    }
    /**
     * getItem and getItemCount both read the differ's current list, which changes only when a
     * submitted list is committed.
     */
    private val mDiffer = AsyncListDiffer<DataItem>(this, DIFF_CALLBACK)
    private val selectionListener: FriendsMembersInjector = object : FriendsMembersInjector {
        // Passes the inverted isSelected as the wanted new state: an unselected friend yields
        // onFriendSelected(item, true). Items of other types are ignored.
        override fun bindModel(item: Any) {
            if (item is FriendItem) {
                listener.onFriendSelected(
                    item,
                    !item.isSelected
                )
            } else if (item is GroupItem) {
                listener.onGroupSelected(
                    item,
                    !item.isSelected
                )
            }
        }

        // Does nothing when no onItemSelected was given.
        override fun setCallbacks(item: app.social.DataItem) {
            onItemSelected?.invoke(item)
        }
    }

    /**
     * Type codes are 0 header, 2 permission, 3 empty item with isEmptyReason, 4 other empty item,
     * 5 tile, 6 load-more, and 1 for everything else, including friends and groups. The checks run
     * in this order, so the first matching class wins.
     */
    override fun getItemViewType(i: Int): Int {
        val item: Any = getItem(i)
        if (item is HeaderItem) {
            return 0
        }
        if (item is PermissionItem) {
            return 2
        }
        if (item is EmptyItem) {
            return if (item.isEmptyReason()) 3 else 4
        }
        if (item is TileItem) {
            return 5
        }
        return if (item is LoadMorePlaceholder) 6 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Type 3 has no branch here and falls through to EmptyViewHolder, as does any unknown
        // code.
        if (i == 0) {
            val header = SectionHeader.Companion.create(parent)
            header.setStyle(SectionHeader.Companion.Style.JOINED)
            return header
        } else if (i == 1) {
            // No showActionButton is passed, so the default false keeps the pinned action button
            // hidden in this list.
            return PeopleToInviteViewHolder.create(
                context,
                parent
            )
        } else if (i == 2) {
            return GrantPermissionViewHolder.create(
                context,
                parent
            )
        } else if (i == 4) {
            return EmptyItemViewHolder.create(
                context,
                parent
            )
        } else if (i == 5) {
            return TileItemViewHolder.create(
                parent.context,
                parent
            )
        } else {
            return if (i == 6) {
                ItemListViewHolder2.Companion.create(
                    parent.context,
                    parent
                )
            } else {
                EmptyViewHolder.create(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The type is recomputed from the position, and every cast below relies on the holder
        // having been created for that same type.
        val itemViewType: Int = getItemViewType(i)
        val item: Any = getItem(i)
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                if (itemViewType != 2) {
                    if (itemViewType != 3) {
                        if (itemViewType != 4) {
                            if (itemViewType != 5) {
                                // Codes above 6 bind nothing.
                                if (itemViewType == 6) {
                                    (holder as ItemListViewHolder2).bind(item as LoadMorePlaceholder)
                                }
                            } else if (holder is TileItemViewHolder) {
                                // The safe cast passes null for an item that is not a TileItem,
                                // and binding is skipped unless the holder is a
                                // TileItemViewHolder.
                                holder.bindWithCallback(
                                    item as? TileItem
                                ) { listener.onRetry() }
                            }
                        } else {
                            (holder as EmptyItemViewHolder).bind(
                                context,
                                item as? EmptyItem,
                                listener
                            )
                        }
                    } else {
                        (holder as EmptyViewHolder).getTextView().setText(context.getString(R.string.contacts_not_found))
                    }
                } else {
                    (holder as GrantPermissionViewHolder).bind(
                        item as? PermissionItem
                    ) { listener.onRetry() }
                }
            } else {
                (holder as PeopleToInviteViewHolder).bind(item, selectionListener)
            }
        } else {
            (holder as SectionHeader).getTextView().setText((item as HeaderItem).title)
        }
    }

    /**
     * Clears the checked and enabled state so a recycled friend row does not carry them into its
     * next bind.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is PeopleToInviteViewHolder) {
            holder.reset()
        }
    }

    private fun getItem(position: Int): Any {
        return mDiffer.getCurrentList().get(position)
    }

    override fun getItemCount(): Int {
        return mDiffer.getCurrentList().size
    }

    /**
     * Returns null for positions out of range, such as -1 or itemCount, and for items that are not
     * a DataItem.
     */
    fun getSelectableItem(i: Int): DataItem? {
        if(i < 0 || i >= itemCount) return null
        val item = getItem(i)
        return if (item is DataItem) item else null
    }

    /**
     * onCommit runs after the new list is in place. A null list clears the adapter.
     */
    fun submitList(list: List<DataItem?>?, onCommit: (() -> Unit)? = null) {
        mDiffer.submitList(list) { onCommit?.invoke() }
    }
}
