/*
 * Wraps each Group in an IRLGroupItem and keeps the list order.
 */
package co.pridalor.android.network.repositories

import app.ui.items.IRLGroupItem
import com.pridalor.core.model.group.Group

fun GetIRLGroups(it: List<Group>): List<IRLGroupItem> = it.map { IRLGroupItem(it) }
