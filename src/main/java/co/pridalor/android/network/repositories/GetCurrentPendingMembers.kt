/*
 * Counts pending members, giving null rather than zero for an empty list.
 */
package co.pridalor.android.network.repositories

import com.pridalor.core.model.group.IRLGroupPendingMember

fun GetCurrentPendingMembers(it: List<IRLGroupPendingMember>): Int? =
    if (it.isNotEmpty()) it.size else null
