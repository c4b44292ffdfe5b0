package com.pridalor.core.datasources.group

import app.util.LogUtils
import com.pridalor.android.core.data.entities.json.groups.GroupMemberResponseJson
import com.pridalor.core.model.relationships.IRLMemberDetailUpdate

internal suspend fun saveGroupMemberDetail(model: GroupMemberResponseJson, dataSource: GroupDataSourceImpl, sessionId: String) {
    // Failures are logged and reported but never rethrown, so the caller cannot tell this call
    // failed.
    try {
        val memberDetail = IRLMemberDetailUpdate(
                model.userId,
                model.groupId,
                model.joinedIrlDate,
                model.joinedGroupDate)

        memberDetail.isMember = true

        // The detail is written before the follow-up calls, so it remains saved if either of them
        // throws.
        dataSource.database.groupUserDao.insertMemberDetail(memberDetail)
        model.mutualFriends?.let { friends -> dataSource.fetchGroupUsers(sessionId, friends, friends.size) }
        model.paidAndCommonGroups?.let { dataSource.applyMemberUpdate(memberDetail, it) }
    } catch (e: Exception) {
        LogUtils.error("GroupDataSource", e.message, e)
        dataSource.notifier.reportError("GroupDataSource", e)
    }
}
