/*
 * Maps a bottom-sheet choice to a boolean. The all-recurring-plans item reports true and the
 * only-this-plan item reports false.
 */
package co.pridalor.android.features.createinvite

import co.pridalor.android.R
import com.pridalor.ui.adapter.BasicSheetItem

internal class InviteFragmentSheetItemSelected(private val onResult: (Boolean) -> Unit) : (BasicSheetItem) -> Unit {
    operator override fun invoke(it: BasicSheetItem) {
        // An item with any other id triggers no callback.
        when (it.id) {
            R.string.all_recurring_plans -> {
                onResult(true)
            }
            R.string.only_this_plan -> {
                onResult(false)
            }
        }
    }
}
