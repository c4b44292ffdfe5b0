/*
 * Records a group's next-page cursor, and whether more pages exist, as a NextPageMarker.
 */
package com.pridalor.core.datasources.group

import com.pridalor.core.model.NextPageMarker

internal suspend fun saveGroupMembersWithPaging(dataSource: GroupDataSourceImpl, groupId: Long, nextPage: String?, hasNext: Boolean) {
    dataSource.database.nextPageMarkerDao.insert(NextPageMarker.factory.create(groupId, nextPage, hasNext))
}
