/*
 * Stores one group member's detail from a response: it builds an IRLMemberDetailUpdate marked
 * true, upserts it, then saves mutual friends and paid and common groups when present.
 */
package com.pridalor.core.datasources.group

import app.util.LogUtils
import com.pridalor.android.core.data.entities.json.groups.GroupMemberResponseJson
import com.pridalor.core.model.relationships.IRLMemberDetailUpdate

internal suspend fun saveGroupMemberDetail(model: GroupMemberResponseJson, dataSource: GroupDataSourceImpl, sessionId: String) {
    try {
        val memberDetail = IRLMemberDetailUpdate(
                model.userId,
                model.groupId,
                model.joinedIrlDate,
                model.joinedGroupDate,
                true)

        dataSource.database.groupUserDao.insertOrUpdate(memberDetail)
        // The mutual friends list passes its own size as the count.
        model.mutualFriends?.let { friends -> dataSource.saveMutualFriends(sessionId, friends, friends.size) }
        model.paidAndCommonGroups?.let { dataSource.savePaidAndCommonGroups(memberDetail, it) }
    } catch (e: Exception) {
        // Any exception is logged and reported instead of thrown, so the steps after the failing
        // one are skipped.
        LogUtils.error("GroupDataSource", e.message, e)
        dataSource.parsingEventTracker.report("GroupDataSource", e)
    }
}
