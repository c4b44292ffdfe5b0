/*
 * Maps a channel name to its channel and the role entity type that governs it: invite channels
 * give EVENTS, group channels give GROUPS only for public groups, and all others give NONE.
 */
package com.pridalor.core.datasources.chat

import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.model.chat.channel.IRLChatChannel

class ChatDataSourceImplGetUserRoleEntityTypeAndEntityIdForChannel2(
    private val dataSource: ChatDataSourceImpl,
    private val channelName: String
) {

    suspend operator fun invoke(): Pair<IRLChatChannel, UserRoleEntityType> {
        // An unknown name still returns a channel, one built from the name alone, paired with
        // NONE.
        val channel = dataSource.findChannelByName(channelName)
            ?: return Pair(IRLChatChannel(channelId = channelName), UserRoleEntityType.NONE)
        return if (channel.isInviteChannel) {
            Pair(channel, UserRoleEntityType.EVENTS)
        } else if (channel.isGroupChannel) {
            val irlGroup = dataSource.groupDataSource.findGroupById(channel.objectId)?.irlGroup
            // A missing group or irlGroup counts as private, so the result is NONE.
            val isPublic = irlGroup?.isPublic ?: false
            Pair(channel, if (isPublic) UserRoleEntityType.GROUPS else UserRoleEntityType.NONE)
        } else {
            Pair(channel, UserRoleEntityType.NONE)
        }
    }

}
