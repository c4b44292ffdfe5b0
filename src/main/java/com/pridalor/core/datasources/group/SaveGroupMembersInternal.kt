/*
 * Saves a group's members and updates in one groupDao call, passing append and replaceAll along
 * with a fixed true flag.
 */
package com.pridalor.core.datasources.group

import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.relationships.IRLMemberUpdate

internal suspend fun GroupDataSourceImpl.saveGroupMembersInternal(
        groupId: Long,
        users: List<IRLUser>,
        updates: List<IRLMemberUpdate>,
        append: Boolean,
        replaceAll: Boolean) {
    groupDao.insertGroupMembers(groupId, users, updates, append, true, replaceAll)
}
