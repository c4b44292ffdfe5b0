/*
 * Marks a message's metadata entry for a group as fetched and links it to the group id. It then
 * saves the group's initial members from its JSON and returns them.
 */
package com.pridalor.core.datasources.group

import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.people.IRLUser

internal suspend fun GroupDataSourceImpl.updateGroupMetadata(
    messageIdentifier: String,
    group: Group,
    groupJson: GroupJson
): List<IRLUser> {
    val message = messageDao.getMessageByUniqueId(messageIdentifier)
    // A missing message or matching entry skips the update, but the members are still saved.
    val metadata = message?.metadata?.find {
        it.key == group.irlGroup.key
    }

    metadata?.let {
        it.groupId = group.groupId
        it.fetchingStatus = IRLMessageMetadata.ObjectFetchingStatus.FETCHED
        messageDao.updateMetadata(it)
    }

    return saveInitialGroupMembers(group, groupJson, false)
}
