/*
 * Combines a group list with a nullable count into GroupsState, using 0 when the count is null.
 */
package co.pridalor.android.network.repositories

import co.pridalor.android.features.profile.GroupsState
import com.pridalor.core.model.items.GroupItem

val profileState: suspend (List<GroupItem>, Int?) -> GroupsState = { groups, count ->
    GroupsState(count ?: 0, groups)
}
