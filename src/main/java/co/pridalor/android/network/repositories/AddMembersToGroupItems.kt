/*
 * Binds each item's group with the network flag, then emits the unchanged item list to observers.
 */
package co.pridalor.android.network.repositories

import androidx.lifecycle.LiveDataScope
import app.ui.items.GroupItem

internal suspend fun GroupRepository.emitBoundGroupItems(
    networkFlag: Int,
    groups: List<GroupItem>,
    emitter: LiveDataScope<List<GroupItem>>
) {
    groups.forEach { bindGroup(it.group, networkFlag) }
    // Emission follows binding of every item, so observers receive items whose groups are already
    // bound.
    emitter.emit(groups)
}
