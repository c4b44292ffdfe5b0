/*
 * Shows a bottom sheet asking which plans a change should apply to, with one row for all recurring
 * plans and one for only this plan. The companion factory builds the sheet and passes the click
 * callback to the base sheet, which reads the rows through getItems and the title set during view
 * creation.
 */
package com.pridalor.ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pridalor.ui.adapter.BasicSheetItem
import com.pridalor.ui.fragment.BasicBottomSheet
import co.pridalor.android.R

class ConfirmUpdateRecurringInviteSheet : BasicBottomSheet() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title is resolved from the inflater's context and assigned before the base class
        // creates the view.
        title = inflater.context.getString(R.string.apply_this_change_to)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Built on first access, so requireContext runs only once the fragment is attached, and the
     * same list is returned for the life of the instance.
     */
    private val sheetItems: ArrayList<BasicSheetItem> by lazy {
        val context = requireContext()

        return@lazy arrayListOf<BasicSheetItem>().apply {
            add(
                BasicSheetItem(
                    R.string.all_recurring_plans,
                    R.drawable.ic_all_recurring_plans,
                    context.getString(R.string.all_recurring_plans),
                    null, null, false,
                )
            )
            add(
                BasicSheetItem(
                    R.string.only_this_plan,
                    R.drawable.ic_only_this_plan,
                    context.getString(R.string.only_this_plan),
                    null, null, false,
                )
            )
        }
    }

    override fun getItems(): ArrayList<BasicSheetItem> = sheetItems

    companion object {
        fun create(
            onItemClicked: ((BasicSheetItem) -> Unit)
        ): ConfirmUpdateRecurringInviteSheet = ConfirmUpdateRecurringInviteSheet().apply {
            setItemClickListener(onItemClicked)
        }
    }
}
