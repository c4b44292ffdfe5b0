/*
 * Returns the item's description2 as the list key; the index is ignored.
 */
package co.pridalor.android.features.people.add

import app.social.DataItem

internal object GetItemKey {
    fun getItemKey(index: Int, item: DataItem): Any {
        return item.description2
    }
}
