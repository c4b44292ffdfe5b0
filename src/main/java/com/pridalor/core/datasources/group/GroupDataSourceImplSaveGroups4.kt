/*
 * Saves a list of groups and then rewrites each group's member rows. When savePositions is set, a
 * group's position is its index in the list. For each group, the members are read back from the
 * database and stored again along with getMemberUpdates for that group.
 */
package com.pridalor.core.datasources.group

import com.pridalor.core.model.group.IRLGroup
import app.group4.CurrentUserGroup

suspend fun GroupDataSourceImpl.saveGroupsBlock(groups: List<IRLGroup>, savePositions: Boolean, clearExisting: Boolean) {
        // Positions follow list order, so for groups [a, b] a gets 0 and b gets 1.
        if (savePositions) database.groupDao.insertGroupPositions(groups.mapIndexed { index, group -> CurrentUserGroup(group.groupId, index) })
        database.groupDao.saveGroups(groups, clearExisting)
        for (group in groups) {
            val members = database.groupUserDao.getGroupMembers(group.groupId)
                .map { it.user }
            database.groupDao.insertGroupMembers(group.groupId, members, getMemberUpdates(group))
        }
    }
