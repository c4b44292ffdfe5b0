/*
 * Binds a fixed row index, so a callback that takes only an id can still forward both the index
 * and the id to onSelect.
 */
package co.pridalor.android.features.people.add

internal class OnContactIdSelected(
    private val onSelect: (index: Int, friend: Long) -> Unit,
    private val index: Int,
) {
    fun onContactIdSelected(it: Long) {
        onSelect(index, it)
    }
}
