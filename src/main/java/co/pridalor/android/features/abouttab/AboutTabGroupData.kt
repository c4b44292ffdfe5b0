package co.pridalor.android.features.abouttab

import co.pridalor.android.permission.domain.entities.PermissionState
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.items.GroupItem

/**
 * What the about tab shows of a group: the group, what the current user may do in it, and its
 * similar groups.
 */
data class AboutTabGroupData(
    val group: GroupItem,
    val permission: PermissionState?,
    val friends: List<Group>,
)
