/*
 * Bottom sheet with a single remove-calendar option. It hands its item list to the
 * BasicBottomSheet base class. Callers get it through create, which sets the click listener before
 * returning the sheet.
 */
package co.pridalor.android.features.onboarding.calendar

import co.pridalor.android.R

import com.pridalor.ui.adapter.BasicSheetItem
import com.pridalor.ui.fragment.BasicBottomSheet

class CalendarOptionsSheet : BasicBottomSheet() {

    /**
     * Built lazily because requireContext only works once the fragment is attached, so the first
     * getItems call must come after attachment.
     */
    private val sheetItems: ArrayList<BasicSheetItem> by lazy {
        arrayListOf(
            BasicSheetItem(R.string.remove_calendar, R.drawable.ic_remove_calendar,
                requireContext().getString(R.string.remove_calendar), R.color.dark_red, null, false),
        )
    }

    override fun getItems(): ArrayList<BasicSheetItem> = sheetItems

    companion object {
        fun create(onItemClicked: ((BasicSheetItem) -> Unit)): CalendarOptionsSheet {
            val sheet = CalendarOptionsSheet()
            sheet.setItemClickListener(onItemClicked)
            return sheet
        }
    }
}
