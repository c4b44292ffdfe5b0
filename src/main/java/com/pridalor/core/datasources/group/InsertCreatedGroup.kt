/*
 * Stores a newly created group as three writes: the group row, a current-user group entry for its
 * id with 0 as the second value, and the creation chat activity.
 */
package com.pridalor.core.datasources.group

import com.pridalor.core.model.group.Group

import app.chat.model2.LastChatActivity
import app.group4.CurrentUserGroup

internal suspend fun GroupDataSourceImpl.insertCreatedGroup(
    group: Group,
    createGroupActivity: LastChatActivity,
) {
    groupDao.insert(group)
    groupDao.insertGroupPosition(CurrentUserGroup(group.groupId,0))
    database.mediaDao.updateActivity(createGroupActivity)
}
