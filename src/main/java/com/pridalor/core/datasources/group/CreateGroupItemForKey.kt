/*
 * Builds a group item for a stored group's key, or returns null when the key is null or no stored
 * group matches.
 */
package com.pridalor.core.datasources.group

import com.pridalor.core.model.items.GroupItem

internal fun GroupDataSourceImpl.createGroupItemForKey(
    groupKey: String?,
    isMember: Boolean
): GroupItem? {
    groupKey?.let { key ->
        groupDao.getGroupByKey(key)?.let { group ->
            return toGroupItem(group, isMember)
        }
    }
    return null
}
