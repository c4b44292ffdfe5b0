/*
 * Inserts each group through groupDao and returns the groupIds in input order.
 */
package com.pridalor.core.datasources.group

import com.pridalor.core.model.group.Group

internal suspend fun GroupDataSourceImpl.insertGroups(groups: List<Group>): List<Long> {
    return groups.map { groupDao.insert(it); it.groupId }
}
