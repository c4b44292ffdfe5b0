/*
 * Turns DirectMessageJson into IRLDirectMessage: parse maps avatars, pivot, creator and members,
 * builds the model, then sets its mutable fields; parseDirectMessage logs any failure and returns
 * null instead.
 */
package com.pridalor.core.model.directmessages

import app.avatar.AvatarComponentMappingKt
import app.core.AppFacade
import app.directmessage.pivot.CurrentUserDirectMessagePivotMapper
import app.util.LogUtils
import com.pridalor.android.core.data.entities.json.groups.DirectMessageJson
import com.pridalor.core.model.people.IRLUserParser

class IRLDirectMessageParser (
    private val currentUserDMPivotParser: CurrentUserDirectMessagePivotMapper,
    private val appModuleHelper: AppFacade
){

    private suspend fun parse(json: DirectMessageJson): IRLDirectMessage {
        var id = json.id

        var avatarComponents = json.avatarComponents?.map { AvatarComponentMappingKt.toAvatarComponent(it) } ?: emptyList()
        // The pivot mapper also receives the conversation id; a missing pivot stays null.
        var currentUserPivot = json.currentUserPivot?.let { currentUserDMPivotParser.toPivot(it,id) }
        var creator = json.creator?.let { IRLUserParser.parseUser(it,appModuleHelper) }
        // Members that parse to null are dropped, and a missing list becomes empty.
        val members = json.members?.mapNotNull { IRLUserParser.parseUser(it,appModuleHelper) } ?: emptyList()
        var chatKey = json.chatKey ?: ""

        // commonGroupsCount is not set here and stays 0.
        val item= IRLDirectMessage(id, json.key, json.userId, json.title, avatarComponents, chatKey)
        item.currentUserPivot=  currentUserPivot
        item.creator = creator
        item.members = members
        return item
    }

    suspend fun parseDirectMessage(json: DirectMessageJson): IRLDirectMessage? {
        var directMessage : IRLDirectMessage? = null
        try {
            directMessage = parse(json)
        } catch (e: Throwable) {
            LogUtils.error("parseDirectMessage",e.message,e)
        }
        return directMessage
    }

}
