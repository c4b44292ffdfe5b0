/*
 * Adapts a list of DataItem objects for the sheet, covering four item kinds: sheet entries,
 * load-more placeholders, spacers and dividers. getItemViewType maps each item's class to an enum
 * ordinal. onCreateViewHolder turns that ordinal back into the enum to pick a holder.
 * onBindViewHolder casts the item to the type that matches the holder. List contents come from the
 * AsyncListDiffer returned by getDiffer.
 */
package co.pridalor.android.view_objects.sheets.advanced

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.ItemListViewHolder2
import app.social.DataItem
import app.ui.items.LoadMorePlaceholder
import co.pridalor.android.features.viewholder.DividerViewHolder
import co.pridalor.android.features.viewholder.SpacerViewHolder
import items.DividerItem as Divider
import items.SpacerItem as Spacer
import ui.common.ItemListAdapter
import ui.common.setDebouncedClickListener

class AdvancedSheetAdapter(
    private val context: Context,
    private val onItemClicked: (AdvancedSheetItem) -> Unit
) : ItemListAdapter<DataItem, RecyclerView.ViewHolder>() {

    /**
     * The ordinals of these entries are the view type integers, and both directions use the same
     * enum. Reordering the entries changes the numbers but keeps both directions in agreement.
     */
    enum class AdvancedSheetItems {
        TYPE_ADVANCED_ITEM,
        TYPE_LOADING_MORE_ITEM,
        TYPE_SPACE_ITEM,
        TYPE_DIVIDER_ITEM
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a Spacer item gives TYPE_SPACE_ITEM.ordinal, which is 2, and onCreateViewHolder
        // then creates a SpacerViewHolder.
        return when (getItem(position)) {
            is AdvancedSheetItem -> {
                AdvancedSheetItems.TYPE_ADVANCED_ITEM.ordinal
            }
            is LoadMorePlaceholder -> {
                AdvancedSheetItems.TYPE_LOADING_MORE_ITEM.ordinal
            }
            is Spacer -> {
                AdvancedSheetItems.TYPE_SPACE_ITEM.ordinal
            }
            is Divider -> {
                AdvancedSheetItems.TYPE_DIVIDER_ITEM.ordinal
            }
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is AdvancedSheetItemViewHolder -> {
                holder.bind(item as AdvancedSheetItem)
                // The listener is set again on every bind because a recycled holder shows a
                // different item each time. The lambda captures the item bound here.
                holder.itemView.setDebouncedClickListener {
                    onItemClicked(item)
                }
            }
            is ItemListViewHolder2 -> {
                holder.bind(item as LoadMorePlaceholder)
                holder.itemView.setDebouncedClickListener(null)
            }
            is SpacerViewHolder -> {
                holder.bind(item as Spacer)
            }
            is DividerViewHolder -> {
                holder.bind(item as Divider)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Indexing values() by viewType inverts the ordinal mapping in getItemViewType.
        return when (AdvancedSheetItems.values()[viewType]) {
            AdvancedSheetItems.TYPE_ADVANCED_ITEM -> {
                AdvancedSheetItemViewHolder.FACTORY.create(parent)
            }

            AdvancedSheetItems.TYPE_LOADING_MORE_ITEM -> {
                ItemListViewHolder2.Companion.create(context, parent)
            }

            AdvancedSheetItems.TYPE_SPACE_ITEM -> {
                SpacerViewHolder.create(parent)
            }

            AdvancedSheetItems.TYPE_DIVIDER_ITEM -> {
                DividerViewHolder.create(parent)
            }
        }
    }

    /**
     * Built once with this adapter as the target of its updates. getDiffer returns this same
     * instance every time.
     */
    private val differ = AsyncListDiffer(this, dataHolder)
    override fun getDiffer(): AsyncListDiffer<DataItem> = differ
}
