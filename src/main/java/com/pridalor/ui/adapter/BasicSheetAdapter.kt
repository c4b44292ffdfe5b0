/*
 * Shows a list of BasicSheetItem rows inside a bottom sheet. Each row is inflated from
 * RowIconTextBinding and bound through BasicSheetViewHolder, and a click reports its item to the
 * callback and then closes the sheet.
 */
package com.pridalor.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.common.setDebouncedClickListener
import app.avatar2.RowIconTextBinding
import app.ui.list.BasicSheetViewHolder

class BasicSheetAdapter(
    private val sheet: BottomSheetDialogFragment,
    private var items: List<BasicSheetItem>,
    private val onItemClicked: (BasicSheetItem) -> Unit
) : RecyclerView.Adapter<BasicSheetViewHolder>() {

    override fun onBindViewHolder(holder: BasicSheetViewHolder, position: Int) {
        holder.bind(items[position])
        // Looks up the item by the holder's position at click time, then dismisses with state loss
        // allowed so the dismiss does not throw after state is saved.
        holder.itemView.setDebouncedClickListener {
            onItemClicked(items[holder.adapterPosition])
            sheet.dismissAllowingStateLoss()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicSheetViewHolder {
        val itemView = RowIconTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return BasicSheetViewHolder(itemView)
    }

    override fun getItemCount() = items.size
}
