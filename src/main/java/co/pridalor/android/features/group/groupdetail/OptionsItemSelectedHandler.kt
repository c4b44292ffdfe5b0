package co.pridalor.android.features.group.groupdetail

import android.view.MenuItem

/**
 * Click handler for options menu item selection.
 */
internal class OptionsItemSelectedHandler(
    private val item: MenuItem,
    private val fragment: GroupDetailFragment
) : (MenuItem) -> Boolean {
    override fun invoke(menuItem: MenuItem): Boolean {
        // The home (up) button acts as back and always reports the selection as handled.
        return if (item.itemId == android.R.id.home) {
            fragment.handleBackPressed()
            true
        } else {
            fragment.handleOptionsItem(item)
        }
    }
}
