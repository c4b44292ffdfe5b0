package com.pridalor.core.datasources.group

import com.pridalor.core.model.group.IRLGroup
import mappers.toCurrentUserGroups

/**
 * Positions are written only when savePositions is set; groups and their members are always saved.
 */
suspend fun GroupDataSourceImpl.saveGroups(groups: List<IRLGroup>, savePositions: Boolean, clearExisting: Boolean) {
        if (savePositions) database.groupDao().insertGroupPositions(groups.toCurrentUserGroups())
        database.groupDao().saveGroups(groups, clearExisting)
        for (group in groups) {
            // Members are read after saveGroups, so they reflect what that call stored.
            val members = database.groupUserDao().getGroupMembers(group.groupId)
                .map { it.user }
            database.groupDao().insertGroupMembersDefault(
                group.groupId,
                members,
                membersFrom = getMemberUpdates(group)
            )
        }
    }
