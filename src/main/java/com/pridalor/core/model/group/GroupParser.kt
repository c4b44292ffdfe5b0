/*
 * Turns server group JSON into Group models by merging each payload over the group already stored
 * in groupDao. Along the way it saves the inviter, creator and friend-sample users through
 * userDao, hands events to the event parser and hashtags to HashtagParser. The public entry points
 * wrap the private merge so that a bad payload is reported through the ThrowableReporter, logged,
 * and skipped as null rather than failing a whole list. Suggested groups are merged against a
 * previous IRLSuggestedGroup supplied by the caller instead of the database.
 */
package com.pridalor.core.model.group

import app.core.AppFacade
import app.group.map.GroupPivotMappingKt.toGroupPivot
import app.social.ExploreStatusKt
import app.telemetry.ThrowableReporter
import app.util.LogUtils
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.groups.GroupsResponseJson
import com.pridalor.android.core.data.entities.json.invite.SuggestedGroupJson
import com.pridalor.core.db.UserDao
import com.pridalor.core.model.event.IRLEventParser
import com.pridalor.core.model.hashtag.IRLHashtag
import com.pridalor.core.model.people.IRLUserParser
import com.pridalor.core.model.user.User
import hashtag.HashtagParser

class GroupParser(
    private val groupDao: GroupDao,
    private val userDao: UserDao,
    val helper: AppFacade,
    private val eventParser: IRLEventParser,
    private val parsingEventTracker: ThrowableReporter
) {

    // Merges the JSON data over the locally stored group, falling back to stored values where the JSON has none.
    private suspend fun parse(
        json: GroupJson,
        status: JoinStatus?,
        facade: AppFacade,
    ): Group {
        val roomEntity: Group? =
            groupDao.getGroup(json.id)
        // With no stored group, an IRLGroup built from only the id supplies the fallbacks, so
        // every fallback field takes that constructor's default.
        val irlGroup = roomEntity?.irlGroup ?: Group(IRLGroup(json.id)).irlGroup

        val inviter = json.inviter?.let {
            // The user is converted and saved before buildUser runs, so the JSON is merged over
            // savedUser.irlUser, the copy just written to the database. The creator and
            // friend-sample blocks follow the same pattern.
            val savedUser = userDao.toUser(it, facade).also { saved -> userDao.saveUser(saved) }
            IRLUserParser.buildUser(it, savedUser.irlUser, facade)
        }
        val inviterId = inviter?.id
        val creator = json.creator?.let {
            val savedUser = userDao.toUser(it, facade).also { saved -> userDao.saveUser(saved) }
            IRLUserParser.buildUser(it, savedUser.irlUser, facade)
        }
        val creatorId = creator?.id
        // A missing JSON value falls back to the stored group for most fields, but inviterId,
        // creatorId, key, shareUrl, breakoutPollId and location always come straight
        // from the JSON, so a missing value leaves them null. joinStatus takes the given status's
        // label when there is one, else the JSON value.
        val group = IRLGroup(
            json.id,
            json.name ?: json.title ?: "",
            json.userId ?: irlGroup.userId,
            inviterId,
            creatorId,
            json.suggestedGroupId ?: irlGroup.suggestedGroupId,
            json.key,
            json.organizationId ?: irlGroup.organizationId,
            json.canSendInvites == 1,
            json.description ?: irlGroup.description,
            json.shareUrl,
            json.imageUrl ?: json.image ?: irlGroup.imageURL,
            json.membersCount ?: irlGroup.membersCount,
            json.isAtCapacity ?: irlGroup.isAtCapacity,
            json.isPublic == 1,
            json.isDeleted?.let { it == 1 } ?: irlGroup.isDeleted,
            json.chatPollsDisabledForMembers?.let { it == 1 } ?: irlGroup.createPollsDisabled,
            json.isRequestToJoin?.let { it == 1 } ?: irlGroup.isRequestToJoin,
            json.chatMessagesDisabledForMembers?.let { it == 1 } ?: irlGroup.userChatDisable,
            json.chatImagesDisabledForMembers?.let { it == 1 } ?: irlGroup.userChatImageDisable,
            json.isDm == 1,
            json.breakoutPollId,
            json.requestingMembersCount ?: irlGroup.requestingMembersCount,
            json.canAccess?.let { it == 1 } ?: irlGroup.canAccess,
            status?.label ?: json.joinStatus,
            json.friendCount ?: irlGroup.friendCount,
            json.location?.locationName,
            json.chatRateLimitSeconds ?: irlGroup.chatRateLimitSeconds,
            json.chatKey ?: irlGroup.chatKey.orEmpty(),
            irlGroup.totalRelatedGroupCount,
            json.exploreStatus?.let { ExploreStatusKt.parseExploreStatus(it) } ?: irlGroup.exploreStatus,
        )

        // The parser passes itself to the event parser. A missing events array yields an empty
        // list, not null.
        val events = json.events?.let { eventParser.parseEventsJson(it, this) } ?: emptyList()

        val friends = json.friendSample?.map {
            val savedUser= userDao.toUser(it, facade).also { saved -> userDao.saveUser(saved) }
            User(IRLUserParser.buildUser(it, savedUser.irlUser, facade))
        } ?: listOf()

        val groupPivot = json.currentUserPivot?.let { toGroupPivot(it) }
        val hashtags: MutableList<IRLHashtag> = mutableListOf()
        // Any hashtag that HashtagParser returns null for is dropped, and the group still parses.
        json.hashtags?.forEach { h -> HashtagParser.INSTANCE.parse(h)?.let { hashtags.add(it) } }

        val group2 = Group(
            irlGroup = group,
            inviterUser = inviter?.let { User(it) },
            creator = creator?.let { User(it) },
            events = events.map { it.irlEvent },
            friendSample = friends,
            groupPivot = groupPivot,
            hashtags = hashtags,
        )
        // completedEvents keeps the full parsed event objects, while the constructor's events
        // field holds only their irlEvent parts.
        group2.completedEvents = events

        return group2
    }

    /**
     * Returns the active groups first and the pending groups second, each in JSON order. A null
     * array gives an empty list on that side, and entries that fail to parse are left out.
     */
    suspend fun parseCurrentUserGroups(json: GroupsResponseJson): Pair<List<Group>, List<Group>> {
        val groups = mutableListOf<Group>()
        val pendingGroups = mutableListOf<Group>()
        json.groups?.forEach { it ->
            try {
                val s = parseGroup(it)
                if (s != null) groups.add(s)
            } catch (e: Throwable)
            {
                // The two loops differ only in their target list and report key, so a failure can
                // be traced to the groups or pendingGroups array.
                parsingEventTracker.report(GroupParser::class.simpleName + "_parse_current_user_groups", e)
                LogUtils.error("parseCurrentUserGroups", e.message, e)
            }
        }
        json.pendingGroups?.forEach { it ->
            try {
                val s = parseGroup(it)
                if (s != null) pendingGroups.add(s)
            } catch (e: Throwable) {
                parsingEventTracker.report(GroupParser::class.simpleName + "_parse_current_user_pending_groups", e)
                LogUtils.error("parseCurrentUserGroups", e.message, e)
            }
        }

        return Pair(groups, pendingGroups)
    }

    @Suppress("SpellCheckingInspection")
    suspend fun parseGroup(json: GroupJson, status: JoinStatus? = null): Group? {
        return try {
            parse(json, status, helper)
        } catch (e: Throwable) {
            LogUtils.error("Error parsing Group data", e.message, e)
            parsingEventTracker.report(GroupParser::class.simpleName + "_parse_group", e)
            null
        }
    }

    /**
     * The same status is applied to every entry. Failed entries are omitted, so the result can be
     * shorter than data, but order is preserved.
     */
    suspend fun parseGroupsJson(data: List<GroupJson>, status: JoinStatus? = null): List<Group> {
        val groups = mutableListOf<Group>()
        data.forEach {
            val s = parseGroup(it, status)
            if (s != null) groups.add(s)
        }
        return groups
    }



    /**
     * Not a suspend function; it reads no storage and uses oldSuggestedGroup as the only fallback.
     * The id always comes from groupId, never from data. It returns null only when an Exception is
     * thrown, which is reported under "_parse_suggested_group".
     */
    fun parseSuggestedGroup(
        groupId: Long,
        data: SuggestedGroupJson,
        oldSuggestedGroup: IRLSuggestedGroup
    ): SuggestedGroup? {
        var group: SuggestedGroup? = null
        try {
            val name = data.name ?: data.title ?: oldSuggestedGroup.title
            // Here image is preferred over imageUrl, the reverse of the order used for groups in
            // parse.
            val image = data.image  ?: data.imageUrl ?: oldSuggestedGroup.image
            val description = data.description ?: oldSuggestedGroup.description
            val suggestedGroup = IRLSuggestedGroup(
                id = groupId,
                title = name,
                image = image,
                description = description,
            )
            group = SuggestedGroup(
                irlSuggestedGroup = suggestedGroup,
                suggestedUserIds = data.userIds ?: listOf()
            )
        } catch (e: Exception) {
            parsingEventTracker.report(GroupParser::class.simpleName + "_parse_suggested_group", e)
            LogUtils.error("Error parsing SuggestedGroup data", e.message, e)
        }
        return group
    }



}
