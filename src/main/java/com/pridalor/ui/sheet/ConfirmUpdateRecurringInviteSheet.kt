package com.pridalor.ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pridalor.ui.adapter.BasicSheetItem
import com.pridalor.ui.fragment.BasicBottomSheet
import resources.SearchDrawables
import resources.StringRes

class ConfirmUpdateRecurringInviteSheet : BasicBottomSheet() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title is set before the base sheet builds its view.
        title = inflater.context.getString(StringRes.apply_this_change_to)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * This is lazy because requireContext() throws until the fragment is attached, so the list
     * must first be read after attach.
     */
    private val sheetItems: ArrayList<BasicSheetItem> by lazy {
        val context = requireContext()

        // The order is fixed: "all recurring plans" first, then "only this plan".
        return@lazy arrayListOf<BasicSheetItem>().apply {
            add(
                BasicSheetItem(
                    StringRes.all_recurring_plans,
                    SearchDrawables.ic_all_recurring_plans,
                    context.getString(StringRes.all_recurring_plans),
                    null, null, false,
                )
            )
            add(
                BasicSheetItem(
                    StringRes.only_this_plan,
                    SearchDrawables.ic_only_this_plan,
                    context.getString(StringRes.only_this_plan),
                    null, null, false,
                )
            )
        }
    }

    override fun getItems(): ArrayList<BasicSheetItem> = sheetItems

    companion object {
        /**
         * The click listener is attached while the sheet is built, before it is shown.
         */
        fun create(
            onItemClicked: ((BasicSheetItem) -> Unit)
        ): ConfirmUpdateRecurringInviteSheet = ConfirmUpdateRecurringInviteSheet().apply {
            setItemClickListener(onItemClicked)
        }
    }
}
