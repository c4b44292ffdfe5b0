package com.pridalor.core.datasources.group

import app.group4.CurrentUserGroup
import app.group4.CurrentUserPendingGroup
import app.group4.JoinGroupStatusKt.isStatusAccepted
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.JoinGroupStatus

/**
 * The group is stored first, then its user link is fetched or created, marked as member and saved.
 */
internal suspend fun GroupDataSourceImpl.joinGroupLocally(group: Group, userId: Long, status: JoinGroupStatus) {
    groupDao.insert(group)
    val groupUser = groupDao.getOrCreateGroupUser(userId, group.groupId)
    groupUser.isMember = true
    database.groupUserDao.insertGroupUser(groupUser)
    // A pending or requested join (isStatusAccepted is true only for those) adds a pending-group
    // index entry; any other, an accepted one among them, adds a current-user group position.
    if (isStatusAccepted(status)) {
        groupDao.insertGroupPositionIndex(CurrentUserPendingGroup(group.groupId, 0))
    } else {
        groupDao.insertGroupPosition(CurrentUserGroup(group.groupId, 0))
    }
}
