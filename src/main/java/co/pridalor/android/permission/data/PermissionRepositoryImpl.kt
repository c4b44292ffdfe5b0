/*
 * Builds the current user's PermissionState for group chats, event chats and direct messages, and
 * drives the permission settings screens and per-role permission lists. The refresh methods fetch
 * permissions from the server, parse them and save them in permissionDataSource, keyed by "group"
 * or "event", the entity id and the current user id. The get and flow methods read that stored
 * entity back and pass it to createPermissionState, which applies thread or main-chat rules
 * depending on threadId. Thread rules also depend on the response types declared by the thread's
 * prompt message, which can grant or block kinds of content. On the settings side, a
 * PermissionsSetting is built from the group or event, edited by updatePermissionsSetting and
 * turned into header and switch rows by getPermissionItems, whose row ids are the names that
 * updatePermissionsSetting handles.
 */
package co.pridalor.android.permission.data

import api.UserProfileApi
import co.pridalor.android.permission.data.entities.json.PermissionItemJson
import co.pridalor.android.permission.data.entities.json.request.RolesUpdateBodyJson
import co.pridalor.android.permission.domain.entities.PermissionEntityType
import co.pridalor.android.permission.domain.entities.PermissionItem
import co.pridalor.android.permission.domain.entities.PermissionState
import co.pridalor.android.permission.domain.entities.PermissionType
import co.pridalor.android.permission.domain.entities.PermissionsSetting
import co.pridalor.android.permission.domain.entities.UserRoleTypes
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.model.ResponseType
import com.pridalor.core.model.permission.ChatPermission
import com.pridalor.core.model.permission.GroupPermission
import com.pridalor.core.model.permission.PermissionEntity
import com.pridalor.core.model.permission.BrareRioPermission
import com.pridalor.core.model.permission.UserPermission
import com.pridalor.core.network.Api
import pv.ChatConfig
import invite.EventRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.permission.PermissionParser
import app.people.UserDataSource
import app.permission2.EntityRolesApi
import app.permission2.PermissionRepository as PermissionDataSource
import permissions.PermissionRepository
import co.pridalor.android.R
import app.permissions.SupportedPermissionState
import app.social.DataItem
import app.permissions2.SupportedPermission
import com.pridalor.core.extensions.isValidString
import app.ui.items.HeaderItem

/**
 * Holds no mutable state of its own: every result is read from the injected sources and APIs when
 * a method is called, so two calls can see different stored data.
 */
class PermissionRepositoryImpl(
    private val entityPermissionParser: PermissionParser,
    private val permissionDataSource: PermissionDataSource,
    private val userDataSource: UserDataSource,
    private val inviteDataSource: EventRepository,
    private val groupDataSource: GroupDataSource,
    private val chatDataSource: ChatDataSource,
    private val usersApi: UserProfileApi,
    private val chatConfig: ChatConfig,
    private val permissionApi: EntityRolesApi
) : PermissionRepository {

    // PermissionState is Java (no named arguments): its constructor in field order, with
    // PRESETS.allowAll()'s values as defaults (a DM's state starts from them); canPostContent is
    // its canReplyInThread slot, canEditEntity its canEdit.
    private fun PermissionState(canChat: Boolean = true, canCreatePrompt: Boolean = true, canSendVideo: Boolean = true, canSendImage: Boolean = true,
        canSendAudio: Boolean = true, canCreatePoll: Boolean = true, canSendEvent: Boolean = true, canDeleteMessage: Boolean = true,
        canDeleteOtherMessage: Boolean = true, canApproveRequest: Boolean = false, canRemoveUser: Boolean = false, canSendWelnovel: Boolean = true,
        canPostContent: Boolean = true, canAddUser: Boolean = false, canEditEntity: Boolean = true) =
        co.pridalor.android.permission.domain.entities.PermissionState(canChat, canCreatePrompt, canSendVideo, canSendImage, canSendAudio, canCreatePoll,
            canSendEvent, canDeleteMessage, canDeleteOtherMessage, canApproveRequest, canRemoveUser, canSendWelnovel, canPostContent, canAddUser, canEditEntity)

    // HeaderItem and PermissionItem are Java: their constructors, with the arguments named as the
    // settings list names them (isEnable is PermissionItem's canModify).
    private fun HeaderItem(title: String) = app.ui.items.HeaderItem(title, null, null, true)

    /**
     * Passes isEnable through unchanged; getPermissionItems sets it to false to grey out a row
     * whose parent switch is off.
     */
    private fun PermissionItem(id: String, value: Boolean, switchGroupId: Int, isEnable: Boolean = true) =
        co.pridalor.android.permission.domain.entities.PermissionItem(id, value, switchGroupId, isEnable)

    // A thread's declared response types: those its prompt message permits (none for the main chat).
    private suspend fun ChatDataSource.getResponseTypes(threadId: String?): List<ResponseType> =
        threadId?.let { messageDao.getMessageById(it) }?.promptResponseTypes.orEmpty().mapNotNull { ResponseType.Companion.fromName(it) }

    /**
     * With threadId null, availableTypes is empty, so each send flag depends only on the thread
     * permission. If the prompt declares, for example, [Text], then canChat is true even without
     * MESSAGE_SEND, while image and audio are false unless they are declared too. Prompt, event,
     * approve and post-content are always false in a thread.
     */
    private suspend fun createThreadPermissionState(entity: PermissionEntity, threadId: String?): PermissionState {
        val availableTypes = chatDataSource.getResponseTypes(threadId)
        // The two sides of each OR keep declared types and permissions apart: an empty list falls
        // back to the permission, and a non-empty list decides on its own.
        val canChat = (availableTypes.isEmpty() && entity.hasThreadPermission(BrareRioPermission.MESSAGE_SEND)) || availableTypes.contains(ResponseType.Text.instance)
        val canSendImage = (availableTypes.isEmpty() && entity.hasThreadPermission(BrareRioPermission.IMAGE_SEND)) || availableTypes.contains(ResponseType.Image.instance)
        val canSendAudio = (availableTypes.isEmpty() && entity.hasThreadPermission(BrareRioPermission.AUDIO_SEND)) || availableTypes.contains(ResponseType.Audio.instance)
        // Poll, welnovel and video need an empty response-type list plus the thread permission, so
        // any declared type always disables them. Polls also need the chat config switch.
        val canCreatePooll = availableTypes.isEmpty() && entity.hasThreadPermission(BrareRioPermission.POLL_CREATE) && chatConfig.arePollsEnabled()
        // Deleting, removing, adding and editing use chat, user and group permissions, so they
        // match the main chat's values for the same entity.
        val canDeleteMessage = entity.hasChatPermission(ChatPermission.MESSAGE_DELETE)
        val canDeleteOtherMessage = entity.hasChatPermission(ChatPermission.OTHER_MESSAGE_DELETE)
        val canRemoveUser = entity.hasUserPermission(UserPermission.USER_REMOVE)
        val canSendWelnovel = availableTypes.isEmpty() && entity.hasThreadPermission(BrareRioPermission.SEND_WELNOVEL)
        val canAddUser = entity.hasUserPermission(UserPermission.USER_ADD)
        val canEditEntity = entity.hasGroupPermission(GroupPermission.UPDATE)

        // canPostContent is always false here, and createMainChatPermissionState relies on that
        // when it reads this state back.
        return PermissionState(
            canChat = canChat,
            canCreatePrompt = false,
            canSendVideo = availableTypes.isEmpty() && entity.hasThreadPermission(BrareRioPermission.VIDEO_SEND),
            canSendImage = canSendImage,
            canSendAudio =  canSendAudio,
            canCreatePoll = canCreatePooll,
            canSendEvent = false,
            canDeleteMessage = canDeleteMessage,
            canDeleteOtherMessage = canDeleteOtherMessage,
            canApproveRequest = false,
            canRemoveUser = canRemoveUser,
            canSendWelnovel = canSendWelnovel,
            canPostContent = false,
            canAddUser = canAddUser,
            canEditEntity = canEditEntity
        )
    }

    /**
     * Builds a thread state with threadId null first, so that canPostContent reflects whether a
     * member could write in a thread with no declared response types.
     */
    private suspend fun createMainChatPermissionState(entity: PermissionEntity): PermissionState {
        val threadPermissionState = createThreadPermissionState(entity=entity,threadId = null)
        val canChat = entity.hasChatPermission(ChatPermission.MESSAGE_SEND)
        val canSendVideo = entity.hasChatPermission(ChatPermission.VIDEO_SEND)
        val canSendImage = entity.hasChatPermission(ChatPermission.IMAGE_SEND)
        val canSendAudio = entity.hasChatPermission(ChatPermission.AUDIO_SEND)
        // Polls and prompts need both the chat permission and the chat config switch; if either is
        // off, the flag is false.
        val canCreatePooll = if (entity.hasChatPermission(ChatPermission.POLL_CREATE)) chatConfig.arePollsEnabled() else false
        val canCreatePrompt = if (entity.hasChatPermission(ChatPermission.PROMPT_CREATE)) chatConfig.arePromptsEnabled()  else false
        // Sending events depends on the group permission, not on a chat permission.
        val  canSendEvent = entity.hasGroupPermission(GroupPermission.EVENT_SEND)
        val canDeleteMessage = entity.hasChatPermission(ChatPermission.MESSAGE_DELETE)
        val canDeleteOtherMessage = entity.hasChatPermission(ChatPermission.OTHER_MESSAGE_DELETE)
        val canApproveRequest = entity.hasUserPermission(UserPermission.USER_APPROVE)
        val canRemoveUser = entity.hasUserPermission(UserPermission.USER_REMOVE)
        val canSendWelnovel = entity.hasChatPermission(ChatPermission.SEND_WELNOVEL)
        // The thread state's canPostContent is always false, so in practice this is the thread
        // MESSAGE_SEND permission.
        val canPostContent = threadPermissionState.canChat || threadPermissionState.canPostContent()
        val canAddUser = entity.hasUserPermission(UserPermission.USER_ADD)
        val canEditEntity = entity.hasGroupPermission(GroupPermission.UPDATE)




        return PermissionState(
            canChat = canChat,
            canCreatePrompt = canCreatePrompt,
            canSendVideo = canSendVideo,
            canSendImage = canSendImage,
            canSendAudio = canSendAudio,
            canCreatePoll = canCreatePooll,
            canSendEvent = canSendEvent,
            canDeleteMessage = canDeleteMessage,
            canDeleteOtherMessage = canDeleteOtherMessage,
            canApproveRequest = canApproveRequest,
            canRemoveUser = canRemoveUser,
            canSendWelnovel = canSendWelnovel,
            canPostContent = canPostContent,
            canAddUser = canAddUser,
            canEditEntity = canEditEntity
        )
    }

    /**
     * A threadId that passes isValidString gets thread rules; any other value, including null,
     * gets main-chat rules for the same entity.
     */
    private suspend fun createPermissionState(entity: PermissionEntity, threadId: String?): PermissionState {
        return if(threadId.isValidString())  createThreadPermissionState(entity=entity,threadId = threadId)
        else createMainChatPermissionState(entity)

    }


    /**
     * Output order follows req.permissions. An id counts as enabled if it appears anywhere in
     * enabledPermission, so duplicates there change nothing, and enabled ids that are not in the
     * supported list are dropped.
     */
    private fun toPermissionItems(
        req: PermissionItemJson,
        enabledPermission: List<String>
    ): List<SupportedPermissionState> {
        return req.permissions.map {
            val isEnabled = enabledPermission.contains(it.id)
            SupportedPermissionState(it.id, isEnabled)
        }
    }

    override suspend fun refreshGroupPermission(groupId: Long) {
        // A null response skips the save, so the previously stored permission stays in place.
        val response = Api.call { usersApi.getGroupPermissions(groupId) }
        if (response != null) {
            // Permissions are stored per user, so the current user id is fixed into the saved
            // entity.
            val permission = entityPermissionParser.createGroupPermission(
                groupId,
                userDataSource.getCurrentUserId(),
                response.permissions
            )
            permissionDataSource.savePermission(permission)
        }
    }

    override suspend fun getEventPermissionState(eventId: Long, threadId: String?): PermissionState? {
        // Returns null when no event permission has been stored yet for this user, for example
        // before refreshEventPermission has run.
        val data = permissionDataSource.getPermission("event", eventId, userDataSource.getCurrentUserId()) ?: return null
        return createPermissionState(data,threadId)
    }


    /**
     * The user id is read once, when the flow is built. After that, each stored change is turned
     * into a fresh state, and a missing entity is emitted as null.
     */
    override fun getEventPermissionFlow(eventId: Long,threadId: String?): Flow<PermissionState?> {
        return permissionDataSource
            .observePermission(
                "event",
                eventId,
                userDataSource.getCurrentUserId()
            ).map {
                // createPermissionState suspends while it reads the thread's prompt message, which
                // map allows.
                return@map it?.let {
                    createPermissionState(it,threadId)
                }
            }
    }



    /**
     * Always fetches the event remotely. If the response or its irlEvent is null, fromEvent
     * receives null.
     */
    override suspend fun getEventPermissionsSetting(eventId: Long?): PermissionsSetting {
        val event = inviteDataSource.getEventRemote(eventId)
        return PermissionsSetting.FACTORY.fromEvent(event?.irlEvent)
    }


    /**
     * Builds the state once, when called, and emits that single value, so later changes to the
     * thread's prompt are not reflected.
     */
    override suspend fun getDMPermissionFlow(personId: Long, threadId: String?): Flow<PermissionState?> =
        flowOf(getDMPermission(personId,threadId))

    /**
     * A DM needs no stored permission entity: the result comes from the helper's defaults,
     * narrowed by the thread's declared response types.
     */
    override suspend fun getDMPermission(personId: Long, threadId: String?): PermissionState {
        val responseTypes = chatDataSource.getResponseTypes(threadId)

        // In the main DM chat (threadId null), prompts, events and posting are allowed. In a
        // thread with no declared types, prompts and events are off, and posting stays on only for
        // an empty-string threadId.
        val permissionState = if(responseTypes.isEmpty()) {
            PermissionState(
                canCreatePrompt = threadId == null,
                canSendEvent = threadId == null,
                canPostContent = threadId == null || threadId.isEmpty()
            )
        } else {
            // With declared types such as [Image], only image sending is on among text, image and
            // audio. Any slot not named below keeps the helper's default.
            val canChat = responseTypes.contains(ResponseType.Text.instance)
            val canSendImage = responseTypes.contains(ResponseType.Image.instance)
            val canSendAudio = responseTypes.contains(ResponseType.Audio.instance)

            PermissionState(
                canChat = canChat,
                canCreatePrompt = false,
                canSendVideo = false,
                canSendAudio = canSendAudio,
                canCreatePoll = false,
                canSendEvent = false,
                canDeleteOtherMessage = false,
                canPostContent = false,
                canSendImage = canSendImage,
            )
        }
        return permissionState
    }

    override suspend fun getGroupPermissionsSetting(groupId: Long?): PermissionsSetting {
        // A null groupId, or a group the data source does not find, leaves group null, so every
        // field below takes its fallback.
        val group = groupId?.let { groupDataSource.getGroupById(it)?.irlGroup }
        return PermissionsSetting.FACTORY.createGroupDefault().apply {
            // The stored group flags are "disabled" flags, so they are inverted. With no group,
            // access requests are off and chat, media, polls and invites are on.
            needRequestAccess = group?.isRequestToJoin ?: false
            memberCanChat = !(group?.userChatDisable ?: false)
            canSendMedia = !(group?.userChatImageDisable ?: false)
            canCreatePollAndPrompt = !(group?.createPollsDisabled ?: false)
            canSendEvent = group?.canSendInvites?: true
        }
    }

    override suspend fun getGroupPermission(groupId: Long,threadId: String?): PermissionState? {
        val data = permissionDataSource.getPermission("group", groupId, userDataSource.getCurrentUserId()) ?: return null

        return createPermissionState(data,threadId)
    }

    override fun getGroupPermissionFlow(groupId: Long,threadId: String?): Flow<PermissionState?> {
        return permissionDataSource
            .observePermission(
                "group",
                groupId,
                userDataSource.getCurrentUserId()
            ).map {
                return@map it?.let {
                    createPermissionState(it,threadId)
                }
            }
    }

    override fun updatePermissionsSetting(
        permissionsSetting: PermissionsSetting,
        name: String,
        value: Boolean
    ): PermissionsSetting {
        // Mutates a copy, so the passed setting keeps its values. An unknown name returns the copy
        // unchanged.
        // mask 255: every field from permissionsSetting
        return PermissionsSetting.copyWithDefaults(permissionsSetting, null, null, false, false, false, false, null, false, 255, null).apply {
            // Turning member chat on or off also sets media and poll/prompt to the same value. For
            // example, "PERMISSION_CHAT_ENABLE_FOR_MEMBER" with false leaves all three false.
            when (name) {
                "PERMISSION_MEDIA_CHAT_ENABLE" -> {
                    canSendMedia = value
                }
                "PERMISSION_GROUP_REQUEST_ACCESS" -> {
                    needRequestAccess = value
                }
                "PERMISSION_CHAT_ENABLE_FOR_MEMBER" -> {
                    memberCanChat = value
                    canSendMedia = value
                    canCreatePollAndPrompt = value
                }
                "PERMISSION_SEND_INVITE" -> {
                    canSendEvent = value
                }
                "PERMISSION_CREATE_POLL" -> {
                    canCreatePollAndPrompt = value
                }
            }
        }

    }

    /**
     * Rows are built in a fixed order: an access section (groups only), then messaging, then an
     * events section (groups only). An event setting therefore yields one header and three
     * switches, and a group yields three headers and five switches.
     */
    override fun getPermissionItems(setting: PermissionsSetting): List<DataItem> {
        val isGroupPermission = setting.type == PermissionType.GROUP
        // All switches in one list share one switch group id, which differs between group and
        // event screens.
        val eventSwitchGroupId = if (isGroupPermission) R.id.groupSwitchGroupId else R.id.eventSwitchGroupId

        val arr = mutableListOf<DataItem>()

        if (isGroupPermission) {
            // needRequestAccess can be null, and a null value shows as off.
            arr += HeaderItem(PermissionItem.Category.ACCESS.label)
            arr += PermissionItem(
                id = "PERMISSION_GROUP_REQUEST_ACCESS",
                value = setting.needRequestAccess ?: false,
                switchGroupId = eventSwitchGroupId
            )
        }

        arr += HeaderItem(PermissionItem.Category.MESSAGING.label)
        arr += PermissionItem(
            id = "PERMISSION_CHAT_ENABLE_FOR_MEMBER",
            value = setting.memberCanChat,
            switchGroupId = eventSwitchGroupId
        )

        // The media and poll switches are disabled while member chat is off. This matches
        // updatePermissionsSetting, which sets them together with chat.
        arr += PermissionItem(
            id = "PERMISSION_MEDIA_CHAT_ENABLE",
            value = setting.canSendMedia,
            switchGroupId = eventSwitchGroupId,
            isEnable = setting.memberCanChat
        )

        arr += PermissionItem(
            id = "PERMISSION_CREATE_POLL",
            value = setting.canCreatePollAndPrompt,
            switchGroupId = eventSwitchGroupId,
            isEnable = setting.memberCanChat
        )

        if (isGroupPermission) {
            arr += HeaderItem(PermissionItem.Category.EVENTS.label)
            arr += PermissionItem(
                id = "PERMISSION_SEND_INVITE",
                value = setting.canSendEvent ?: false,
                switchGroupId = eventSwitchGroupId
            )
        }

        return arr

    }

    /**
     * Emits again whenever the stored supported-permission list for this entity, entity type and
     * role set changes, keeping only each item's name and enabled flag.
     */
    override fun getSupportedPermission(
        entityId: Long,
        permissionEntityType: PermissionEntityType,
        userRoleTypes: UserRoleTypes
    ): Flow<List<SupportedPermission>> {
        return permissionDataSource.observeSupportedPermissions(entityId, permissionEntityType, userRoleTypes)
            .map {
                return@map it.map { item ->
                    SupportedPermission(item.permissionName, item.isEnabled)
                }
            }
    }

    /**
     * Always uses the groups entity type. A failed call returns before anything is stored, so the
     * earlier role lists remain.
     */
    override suspend fun fetchGroupRoles(entityId: Long) {
        val entityType = PermissionEntityType.GROUPS
        val response = Api.call { permissionApi.getRoles(entityType.value, entityId) } ?: return
        // Each role's supported list is matched only against the enabled list of the same role.
        val moderatorPermissions = response.supportedPermissionsPerRole.moderator.let { items ->
            toPermissionItems(items, response.enabledPermissionsPerRole.moderator)
        }

        val ownerPermissions = response.supportedPermissionsPerRole.owner.let { items ->
            toPermissionItems(items, response.enabledPermissionsPerRole.owner)
        }

        val participantsPermissions = response.supportedPermissionsPerRole.participant.let { items ->
            toPermissionItems(items, response.enabledPermissionsPerRole.participant)
        }

        // All three role lists are written in one call, so the stored roles for an entity are
        // replaced together.
        permissionDataSource.updateUserRoles(
            entityId,
            entityType,
            moderatorPermissions,
            ownerPermissions,
            participantsPermissions
        )
    }

    override suspend fun refreshEventPermission(eventId: Long) {
        // Works like refreshGroupPermission but for invites: a null response leaves the stored
        // event permission unchanged.
        val response = Api.call { usersApi.getInvitePermissions(eventId) } ?: return
        val permission = entityPermissionParser.createEventPermission(
            eventId,
            userDataSource.getCurrentUserId(),
            response.permissions
        )
        permissionDataSource.savePermission(permission)
    }

    /**
     * Sends each role's value to the create endpoint. The result of Api.call is ignored, so the
     * caller is not told whether the call succeeded, and no local permission is refreshed
     * afterward.
     */
    override suspend fun setEntityRoles(
        userId: Long,
        entityId: Long,
        roles: List<UserRoleType>,
        entityType: UserRoleEntityType
    ) {
        Api.call {
            permissionApi.createRoles(
                entityType.value,
                entityId,
                RolesUpdateBodyJson(
                    userId = userId,
                    roles = roles.map { it.value }
                )
            )
        }
    }

    /**
     * Builds the same request body as setEntityRoles; only the endpoint differs (updateRoles
     * instead of createRoles). Here too the result is ignored, and no local state is refreshed.
     */
    override suspend fun revokeEntityRoles(
        userId: Long,
        entityId: Long,
        roles: List<UserRoleType>,
        entityType: UserRoleEntityType
    ) {
        Api.call {
            permissionApi.updateRoles(
                entityType.value,
                entityId,
                RolesUpdateBodyJson(
                    userId = userId,
                    roles = roles.map { it.value }
                )
            )
        }
    }

}
