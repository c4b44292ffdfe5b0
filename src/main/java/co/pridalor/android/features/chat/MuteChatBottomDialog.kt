/*
 * Bottom sheet that offers four mute durations and hands the picked one to the caller as a Date.
 * Each sheet item uses its string resource as its id. The click listener set in newInstance maps
 * that id back to an end date built with DateBaseHelper.
 */
package co.pridalor.android.features.chat

import co.pridalor.android.R
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.ui.adapter.BasicSheetItem
import com.pridalor.ui.fragment.BasicBottomSheet
import java.util.Date

class MuteChatBottomDialog : BasicBottomSheet() {
    /**
     * Built lazily because requireContext throws until the fragment is attached, so getItems must
     * not be called before attach.
     */
    private val sheetItems by lazy {
        val context = requireContext()
        arrayListOf(
            BasicSheetItem(R.string.one_hour, null, context.getString(R.string.one_hour), null, null, false),
            BasicSheetItem(R.string.eight_hour, null, context.getString(R.string.eight_hour), null, null, false),
            BasicSheetItem(R.string.twenty_four_hour, null, context.getString(R.string.twenty_four_hour), null, null, false),
            BasicSheetItem(R.string.indefinitely, null, context.getString(R.string.indefinitely), null, null, false)
        )
    }

    override fun getItems(): List<BasicSheetItem> = sheetItems

    companion object {
        fun newInstance(title: String, onItemClicked: ((date: Date?) -> Unit)): MuteChatBottomDialog {
            return MuteChatBottomDialog().apply {
                this.title = title
                setItemClickListener {
                    // The 24-hour choice uses addDaysFromNow(1) rather than addHours(24), and
                    // "indefinitely" uses maxDate. Any other id yields null, which is still passed
                    // to onItemClicked.
                    val date = when (it.id) {
                        R.string.one_hour -> DateBaseHelper.addHours(1)
                        R.string.eight_hour -> DateBaseHelper.addHours(8)
                        R.string.twenty_four_hour -> DateBaseHelper.addDaysFromNow(1)
                        R.string.indefinitely -> DateBaseHelper.maxDate()
                        else -> null
                    }
                    onItemClicked(date)
                }
            }
        }
    }
}
