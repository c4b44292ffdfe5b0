/*
 * Coordinates group data between the server and on-device storage. Most methods send a request
 * through Api.call, treat a null result as nothing to apply, and only then write the response
 * through groupDataSource, often followed by updateGroupLastChatActivity so the group's chat
 * channel reflects the change. Member add, remove, accept and deny calls change local rows before
 * the request and undo that change in a catch block before rethrowing. Methods that take a
 * GroupDetailScope prefer the group key over the onboarding group id. LiveData wrappers emit
 * loading, then success or error, and buildInviteBitmap draws the sticker that
 * createSnapchatContent wraps for sharing.
 */
package co.pridalor.android.network.repositories

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagingSource
import api.ChatApi
import api.ExploreApi
import api.GroupsApi
import api.UserProfileApi
import app.android.util.createUserPlaceholderDrawable
import app.chat.toFormParts
import app.chat.toImageData
import app.chat.getSimpleClassName
import app.explore.model.UpdateLocationRequest
import app.group2.GroupParamsBuilder
import app.group2.GroupRequest
import app.group4.JoinGroupStatusCount
import app.group4.OrganizationGroupData
import app.people.FriendLookup
import app.people.UserDataSource
import app.permission2.PermissionRepository
import app.prefs.AppPreferences
import app.search2.SearchState
import app.social.DataItem
import app.social.UpdatePermissionPair
import app.social.UpdatePermissionPairKt.toPair
import app.ui.TextUtilsKt.createStaticLayout
import app.ui.items.IRLGroupItem
import app.ui.items.InviteItem
import com.pridalor.core.model.group.IRLGroupPendingMember
import app.user.db.UserGroupMember
import app.util.FileUtils
import app.util.LogUtils
import appsupport.ResourceProvider
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.GroupDetailScope
import co.pridalor.android.models.GroupMemberDetail
import co.pridalor.android.network.pagingsource.group.ExploreGroupsPagingSource
import co.pridalor.android.permission.domain.entities.PermissionsSetting
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.pridalor.android.core.data.entities.json.groups.CreateGroupResponseJson
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.groups.GroupMemberResponseJson
import com.pridalor.android.core.data.entities.json.groups.GroupsResponseJson
import com.pridalor.android.core.data.entities.json.groups.MembersResponseJson
import com.pridalor.android.core.data.entities.json.groups.requests.DisabledPermissionJson
import com.pridalor.android.core.data.entities.json.groups.requests.UpdateGroupPermissionsRequest
import com.pridalor.android.core.data.entities.json.groups.requests.UpdateHashtagRequest
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.datasources.user.InvitableDataSource
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.extensions.isWebUrl
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.enums.DataType
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.group.ExploreGroup
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.group.IRLGroup
import com.pridalor.core.model.group.JoinGroupStatus
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.group.RequestStatus
import com.pridalor.core.model.group.RequestsUsersResponse
import com.pridalor.core.model.group.SuggestedGroup
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.relationships.IRLGroupUser
import com.pridalor.core.model.user.Friend
import com.pridalor.core.network.Api
import com.pridalor.core.repository.Resource
import contacts.PeopleGroup
import com.google.gson.Gson
import invite.EventRepository
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.concurrent.ExecutionException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.user.db.InitialGroupMember
import com.snapchat.kit.sdk.creative.models.SnapLiveCameraContent

/**
 * Holds no mutable state of its own, since every constructor parameter is a val. config supplies
 * the current user id, sign-in state, friend lookup and suggestion saving. ioDispatcher backs the
 * dispatcher property that several methods switch to, while mainDispatcher is used only to build
 * the Snapchat content.
 */
class GroupRepository(
    internal val context: Context,
    private val groupApi: GroupsApi,
    private val chatApi: ChatApi,
    private val exploreApi: ExploreApi,
    private val usersApi: UserProfileApi,
    override val friendsRepository: FriendsRepository,
    override val groupDataSource: GroupDataSource,
    override val invitableDataSource: InvitableDataSource,
    private val config: UserDataSource,
    private val peopleGroupDataSource: FriendLookup,
    private val eventDataSource: EventRepository,
    private val chatDataSource: ChatDataSource,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val permissionDataSource: PermissionRepository,
    private val coreAnalyticsManagerWrapper: CoreAnalyticsManagerWrapper,
    private val cacheManager: AppPreferences,
    private val groupParser: GroupParser,
    override val userDataSource: ResourceProvider,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val gson: Gson
) : GroupMemberRepository {

    companion object {
        /**
         * Log tag taken from the class's simple name, used here by inviteFriendToGroup and
         * removeLocalGroup.
         */
        internal val TAG = GroupRepository::class.java.simpleName

        @JvmField
        val PAGE_SIZE = 20
    }

    /**
     * These three overrides hand the constructor's groupApi, chatApi and cacheManager to
     * GroupMemberRepository under that interface's property names, so a call written as
     * userRepository.addMembers in this class goes to groupApi.
     */
    override val userRepository: GroupsApi get() = groupApi
    override val remoteDataSource: ChatApi get() = chatApi
    override val userRoleSource: AppPreferences get() = cacheManager


    /**
     * Replaces the group's members with the page that getGroupMembersPage returns for pageSize,
     * keeping only rows that are non-null and carry a user. It mutates the passed Group in place
     * and returns nothing, so callers read it.members afterwards.
     */
    private suspend fun addMembers(it: Group, pageSize: Int) {
        val members = groupDataSource.getGroupMembersPage(it.groupId, pageSize)
        it.members = members.mapNotNull { groupMember -> groupMember?.user }
    }

    /**
     * Draws the group invite sticker and saves it as a PNG.
     * Returns the saved image, or null when loading or saving fails.
     */
    private fun buildInviteBitmap(group: Group): String? {
        // Resources.getDimension returns pixels as a Float, so every size below is already scaled
        // for the screen density and is only truncated with toInt where a Bitmap or layout needs
        // whole pixels.
        val inviteWidth = context.resources.getDimension(R.dimen.group_sticker_width)
        val radius = context.resources.getDimension(R.dimen.double_corner_radius)
        val margin = context.resources.getDimension(R.dimen.margin_small)
        // Four margins, used as the horizontal inset for text. With a margin of 8px this is 32px,
        // and on a 300px-wide sticker usernameWidth becomes 300 - 2 * 32 = 236px. That is the
        // width all three text layouts wrap to and the width the snap image is fitted into.
        val marginDouble = margin * 4
        val imageSize = context.resources.getDimension(R.dimen.group_avatar)
        val padding = context.resources.getDimension(R.dimen.group_avatar_stroke_width)
        val snapSize = context.resources.getDimension(R.dimen.button_icon_size_medium)

        val usernameWidth = inviteWidth - marginDouble * 2

        // The three text layouts are built before any drawing because their measured heights feed
        // inviteHeigth. Longer names wrap onto more lines and make the sticker taller rather than
        // being clipped.
        val usernameStaticLayout = createStaticLayout(
            group.creatorUsername(),
            ContextCompat.getColor(context, R.color._frosted500),
            Typeface.DEFAULT,
            context.resources.getDimension(R.dimen.text_caption),
            usernameWidth.toInt(),
            Layout.Alignment.ALIGN_CENTER,
            0f,
            0f,
            false
        )

        val joinDescriptionStaticLayout = createStaticLayout(
            context.getString(R.string.join_my_group),
            ContextCompat.getColor(context, R.color.white),
            Typeface.DEFAULT,
            context.resources.getDimension(R.dimen.text_subtitle),
            usernameWidth.toInt(),
            Layout.Alignment.ALIGN_CENTER,
            0f,
            0f,
            false
        )

        val groupTitleStaticLayout = createStaticLayout(
            group.irlGroup.name,
            ContextCompat.getColor(context, R.color.white),
            Typeface.DEFAULT_BOLD,
            context.resources.getDimension(R.dimen.text_headline6),
            usernameWidth.toInt(),
            Layout.Alignment.ALIGN_CENTER,
            0f,
            0f,
            false
        )

        // Declared outside the try so the finally block can hand both Glide requests back with
        // clear, whether drawing succeeds, throws a caught exception, or throws one that escapes.
        var profilePictureTarget: FutureTarget<Bitmap>? = null
        var qrCodeTarget: FutureTarget<Bitmap>? = null
        // Glide's submit().get() blocks the calling thread until the image is loaded, and this
        // method is called here only from createSnapchatContent inside withContext(dispatcher).
        return try {

            val profilePictureUrl = group.creator?.irlUser?.picture
            // The photo fills the avatar circle minus its white ring on both sides. With imageSize
            // 80px and padding 4px it is 80 - 8 = 72px square.
            val profilePictureHeight = (imageSize - padding * 2).toInt()
            // A usable picture URL is loaded, resized and circle-cropped by Glide. Otherwise a
            // placeholder drawable built from the creator and the user_placeholder_colors array is
            // rasterised at the same size. With no creator at all, profilePicture stays null and
            // only the white circle is drawn.
            val profilePicture = if (profilePictureUrl.isValidCharSequence()) {
                Glide.with(context)
                    .asBitmap().override(profilePictureHeight, profilePictureHeight).circleCrop()
                    .load(profilePictureUrl).submit().also { profilePictureTarget = it }.get()
            } else {
                val placeholderColors = context.resources.getIntArray(R.array.user_placeholder_colors)
                group.creator?.let { creator ->
                    createUserPlaceholderDrawable(
                        creator,
                        placeholderColors,
                        imageSize.toInt()
                    )
                }?.toBitmap(profilePictureHeight, profilePictureHeight)
            }

            // The snap image is scaled with centerInside to fit within usernameWidth by snapSize
            // while keeping its aspect ratio. Its real width and height can therefore be smaller
            // than that box, and they are read back from the bitmap when positioning it.
            val qrCodePicture = Glide.with(context).asBitmap()
                .override(usernameWidth.toInt(), snapSize.toInt()).centerInside()
                .load(R.drawable.img_snap_join)
                .submit().also { qrCodeTarget = it }.get()

            // Total height stacks the avatar, three text blocks, the snap image and eight margins.
            // Example: text heights 20, 24 and 30, imageSize 80, snapSize 40 and margin 8 give 20
            // + 80 + 24 + 30 + 40 + 64 = 258px.
            val inviteHeigth: Float =
                usernameStaticLayout.height + imageSize + joinDescriptionStaticLayout.height +
                        groupTitleStaticLayout.height + snapSize + margin * 8


            // Cleared to transparent so that the area beside the avatar above the card, the
            // rounded corners and the strip beside the snap image stay see-through in the saved
            // PNG.
            val inviteBitmap = Bitmap.createBitmap(
                inviteWidth.toInt(), inviteHeigth.toInt(), Bitmap.Config.ARGB_8888
            ).also { bitmap -> bitmap.eraseColor(Color.TRANSPARENT) }

            val canvas = Canvas(inviteBitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)


            paint.color = ContextCompat.getColor(context, R.color.irl_ocean_400)
            // The card starts half an avatar down and ends half a snap image above the bottom, so
            // the avatar circle straddles its top edge and the snap image straddles its bottom
            // edge. In the running example it spans y = 40 to 258 minus half the snap image's
            // height.
            canvas.drawRoundRect(
                0f,
                imageSize / 2,
                inviteWidth,
                inviteHeigth - qrCodePicture.height / 2,
                radius,
                radius,
                paint
            )

            paint.color = ContextCompat.getColor(context, R.color.white)
            paint.strokeWidth = padding
            // White disc centred on the card's top edge at x = inviteWidth / 2, with radius
            // imageSize / 2. The photo drawn on top is 2 * padding smaller, which leaves a
            // padding-wide white ring.
            canvas.drawCircle(inviteWidth / 2, imageSize / 2, imageSize / 2, paint)

            if (profilePicture != null) {
                // profilePictureHeight is an Int, so profilePictureHeight / 2 is integer division
                // before the Float subtraction: 300 / 2 - 72 / 2 = 114f. y = padding puts the
                // photo inside the ring.
                canvas.drawBitmap(
                    profilePicture,
                    inviteWidth / 2 - profilePictureHeight / 2,
                    padding,
                    paint
                )
            }

            // From here on, coordinates are relative to the text column: x starts at the
            // four-margin inset and y at the avatar's bottom. Each block is drawn between save and
            // restore so its own offset does not pile onto the next one.
            canvas.translate(marginDouble, imageSize)

            canvas.save()
            canvas.translate(0f, margin)
            usernameStaticLayout.draw(canvas)
            canvas.restore()

            canvas.save()
            // The description sits below the username: one margin above the username, then its
            // height, then two more margins. That makes y = 3 * margin + username height, which is
            // 44px with margin 8 and a 20px username.
            canvas.translate(0f, margin * 2 + usernameStaticLayout.height + margin)
            joinDescriptionStaticLayout.draw(canvas)
            canvas.restore()

            canvas.save()
            // The title follows the description with one more margin: 4 * margin + username height
            // + description height, which is 76px in the running example.
            canvas.translate(
                0f,
                margin * 2 + usernameStaticLayout.height + margin + margin + joinDescriptionStaticLayout.height
            )
            groupTitleStaticLayout.draw(canvas)
            canvas.restore()

            canvas.save()
            // Undoes the column translate to return to the bitmap's origin, then moves to the
            // horizontally centred position that puts the snap image flush with the bottom edge.
            // Nothing is drawn after it, so this transform is not restored.
            canvas.translate(-marginDouble, -imageSize)
            canvas.translate(
                (inviteWidth - qrCodePicture.width) / 2,
                inviteHeigth - qrCodePicture.height
            )
            canvas.drawBitmap(qrCodePicture, 0f, 0f, paint)
            // The value of saveImage is what the try expression, and so the method, returns on
            // success.
            FileUtils.INSTANCE.saveImage(context, inviteBitmap, Bitmap.CompressFormat.PNG)

        } catch (e: ExecutionException) {
            LogUtils.error(this.getSimpleClassName(), "Invite.toBitmap", e)
            null
        } catch (e: java.util.concurrent.CancellationException) {
            LogUtils.error(this.getSimpleClassName(), "Invite.toBitmap", e)
            null
        } catch (e: InterruptedException) {
            LogUtils.error(this.getSimpleClassName(), "Invite.toBitmap", e)
            null
        } catch (e: IOException) {
            LogUtils.error(this.getSimpleClassName(), "Invite.toBitmap", e)
            null
        } finally {
            // Clearing releases each Glide request and its bitmap back to Glide once the sticker
            // has been drawn and saved. A target that was never created is skipped.
            profilePictureTarget?.let { Glide.with(context).clear(it) }
            qrCodeTarget?.let { Glide.with(context).clear(it) }
        }
    }

    /** Drops the group from the device; a kept group (keepGroup) stays cached as one the user left. */
    private suspend fun removeGroupLocal(groupId: Long, keepGroup: Boolean = false) =
        groupDataSource.removeLocalGroup(groupId, keepGroup)

    /**
     * Fire-and-forget removal: the coroutine is launched on GlobalScope with ioDispatcher, so it
     * is not cancelled with the caller, and the function returns before the work finishes. A null
     * groupId launches nothing. restoreDirectChannel is passed as removeGroupLocal's keepGroup
     * argument, and the chat channel with the same id is deleted after that.
     */
    private fun removeGroupLocalUsingGlobalScope(
        groupId: Long?,
        restoreDirectChannel: Boolean
    ) {
        groupId?.also { id ->
            GlobalScope.launch(ioDispatcher) {
                removeGroupLocal(id, restoreDirectChannel)
                chatDataSource.deleteChannel(id)
            }
        }
    }



    fun getGroupMemberDetail(
        userId: Long,
        userKey: String,
        groupId: Long
    ): Flow<GroupMemberDetail> {

        // Three independent sources feed the detail: the user row by userId, the membership row by
        // group and user, and the mutual-friends state looked up by userKey rather than by id. The
        // two list slots besides mutual friends are filled with empty lists.
        val groupUserFlow = config.observeUserById(userId)
        val groupMemberFlow = groupDataSource.observeGroupUser(groupId, userId)
        val mutualFriendFlow = friendRoomDataSource.getMutualFriendsStateFlow(userKey)

        // combine emits nothing until all three flows have emitted once, then re-emits on every
        // change. The dates come from the membership row, which is null for a user who left.
        return combine(groupUserFlow, groupMemberFlow, mutualFriendFlow) { groupUser, groupMember, mutualFriends ->
            GroupMemberDetail(
                userId, groupId, groupMember?.joinedIrlDate, groupMember?.joinedGroupDate,
                emptyList(), mutualFriends.mutualFriends, emptyList(), Friend.fromUser(groupUser)
            )
        }
    }
    /**
     * Each friend is turned into server parameters with getParams(false) and sent in one request
     * under user_and_or_contacts. A failed call or a response without a group returns null. The
     * chat's last activity is refreshed only when the saved item is non-null.
     */
    suspend fun addMembersToGroup(groupId: Long, friends: List<Friend>): GroupItem? {
        val serverFriends = friends.map { it.getParams(false) }
        val jsonBody = mapOf("user_and_or_contacts" to serverFriends)
        val response: MembersResponseJson? = Api.call { userRepository.addMembers(groupId, jsonBody) }
        val groupJson = response?.group ?: return null
        return saveGroupJson(groupJson).also { item ->
            item?.run { updateGroupLastChatActivity(id) }
        }
    }

    /**
     * Builds the item from the group's members relative to the current user, then adds the friend
     * sample images and the friend count. toGroupItems repeats these steps for a list, so a change
     * here belongs there too.
     */
    fun toGroupItem(group: Group): GroupItem {
        return GroupItem.createFromMembers(
            group = group,
            currentUserId = config.currentUserId
        ).apply {
            friendImages = group.friendSample.map { it.toImageData() }
            friendCount = group.irlGroup.friendCount
        }
    }

    fun toGroupItems(groups: List<Group>): List<GroupItem> {
        return groups.map { group ->
            GroupItem.createFromMembers(
                group = group,
                currentUserId = config.currentUserId
            ).apply {
                friendImages = group.friendSample.map { it.toImageData() }
                friendCount = group.irlGroup.friendCount
            }
        }
    }

    /**
     * The outer liveData emits the stored groups for groupIds once, in the given coroutine
     * context. mapGroupsWithMembers then fills each group's members with a page of memberLimit
     * before the list is wrapped as IRLGroupItem, so observers see the groups only after their
     * members are attached.
     */
    fun getIRLGroups(
        coroutineContext: CoroutineContext,
        groupIds: List<Long>,
        memberLimit: Int,
    ): LiveData<List<IRLGroupItem>> {
        val groupsLiveData = liveData(coroutineContext) {
            emit(groupDataSource.getGroupsByIds(groupIds))
        }
        val groupsWithMembersLiveData = mapGroupsWithMembers(groupsLiveData, memberLimit)
        return groupsWithMembersLiveData.map { groups -> groups.map { IRLGroupItem(it) } }
    }

    /**
     * The image argument decides how a picture is sent. A web URL travels as the image form field,
     * any other non-empty value is opened as a local file and uploaded as the image_file part, and
     * an empty or null value sends no picture. Returns the stored group's id, or null when the
     * call fails or no item can be built from the response.
     */
    suspend fun createGroup(
        name: String?,
        description: String?,
        parentId: Long?,
        image: String?,
        friends: Array<Friend>?,
        permissions: PermissionsSetting?,
        isPublic: Boolean,
        location: UpdateLocationRequest?,
        requireApproval: Boolean?,
    ): Long? {
        val params = GroupParamsBuilder.INSTANCE.buildCreateParams(
            name, description, parentId, friends, permissions, isPublic, location, requireApproval
        )
        var imager: File? = null
        val isAttached = image.isValidCharSequence()
        if (isAttached) {
            val isMediaUrl = image.isWebUrl()
            if (isMediaUrl) params.put("image", image)
            else imager = File(image)
        }
        val imagePart = imager?.let { imge ->
            Api.createPart(
                file = imge,
                partName = "image_file",
                mediaType = DataType.IMAGE.toMediaType()
            )
        }
        val response = Api.call<CreateGroupResponseJson> {
            userRepository.createGroup(params.toFormParts(), imagePart)
        } ?: return null
        return groupDataSource.createGroupItemFromJson(response.group)?.id
    }

    /**
     * Emits loading first. The two-argument getJoinGroupStatus then runs on dispatcher with this
     * LiveData's scope, so that overload can emit the later states into the same LiveData.
     */
    fun getJoinGroupStatus(groupKey: String): LiveData<Resource<JoinGroupStatus>> {
        return liveData<Resource<JoinGroupStatus>> {
            emit(Resource.loading(null))
            withContext(dispatcher) {
                getJoinGroupStatus(groupKey, this@liveData)
            }
        }
    }

    /**
     * The group key wins when both are set. An onboarding scope falls back to its group id, and a
     * scope with neither yields null. getMemberCount, getGroupForScope and applyGroupScope follow
     * the same order.
     */
    suspend fun fetchGroupForScope(groupScope: GroupDetailScope.GroupScope, awaitSync: Boolean): GroupItem? {
        return when {
            groupScope.groupKey != null -> groupDataSource.createGroupItem(groupScope.groupKey, awaitSync)
            groupScope.isOnboarding -> groupDataSource.createGroupItem(groupScope.groupId, awaitSync)
            else -> null
        }
    }

    /**
     * A key with no stored group returns 0 without a size query, and a scope with neither a key
     * nor the onboarding flag also counts as 0.
     */
    suspend fun getMemberCount(groupScope: GroupDetailScope.GroupScope): Int {
        return when {
            groupScope.groupKey != null -> groupDataSource.findGroupByName(groupScope.groupKey)
                ?.let { groupDataSource.getGroupSize(it.groupId) } ?: 0
            groupScope.isOnboarding -> groupDataSource.getGroupSize(groupScope.groupId)
            else -> 0
        }
    }
    /**
     * Builds a group from a stored suggestion. The suggestion's title becomes the name, the
     * groupName argument goes into createGroup's description slot, the suggestion id is sent as
     * parentId, and the suggestion's image is passed on as a URL or file path. The new group is
     * private, with no location or approval setting. Null comes back when no suggestion with that
     * id is stored.
     */
    suspend fun createSuggestedGroup(
        groupId: Long,
        groupName: String?,
        friends: List<FriendItem>,
        permissions: PermissionsSetting?
    ): Long? {
        val groupItem = groupDataSource.getSuggestedGroup(groupId)
            ?: return null
        val grpInf = groupItem.irlSuggestedGroup
        val name = grpInf.title

        return createGroup(
            name,
            groupName,
            groupId,
            grpInf.image,
            friends.map { it.friend }.toTypedArray(),
            permissions,
            false, null, null
        )
    }

    /**
     * Unseen groups are saved locally and their ids are returned as saveGroups reports them. A
     * failed call or a response without groups gives an empty list, never null.
     */
    suspend fun getNotSeenGroups(): List<Long> {
        val json: GroupsResponseJson? = Api.call {
            usersApi.getUnseenGroups()
        }
        if (json == null) return emptyList()
        val ids = json.groups?.let { groupDataSource.saveGroups(it) }
        return ids ?: emptyList()
    }

    /**
     * The local copy is removed only after the server call returns a result, with keepGroup left
     * false. A failed call leaves the stored group as it was.
     */
    suspend fun deleteGroup(groupId: Long) {
        val result = Api.call {
            groupApi.deleteGroup(groupId)
        }
        if (result != null) {
            removeGroupLocal(groupId)
        }
    }

    fun getGroupsPaging(userKey: String, filterProfileGroup: FilterProfileGroup): PagingSource<Int, Group> {
        return groupDataSource.pagedFilteredGroups(userKey, filterProfileGroup)
    }

    fun observeGroup(groupKey: String): Flow<List<Group>> {
        return groupDataSource.observeGroupsByName(groupKey)
    }

    /**
     * Denies Membership to a Group
     */
    suspend fun denyMembersRequest(
        groupId: Long,
        user: FriendItem
    ): GroupItem? {
        // getPendingMember changes the request locally through denyMemberRequestFromGroupLocal
        // before the server is asked, and its returned row keeps the index needed to put the
        // request back. Any exception restores that row as pending at its index and is then
        // rethrown. A null response or a missing group returns null without that restore, since
        // only thrown errors reach the catch.
        var pendingMember: IRLGroupPendingMember? = null
        try {
            val friend = user.friend
            pendingMember = getPendingMember(groupId, friend)
            val userIds = listOf(user.friend.id)
            val mapIds = mapOf<String, List<Long>>("users_denied" to userIds)
            val json: MembersResponseJson? = Api.call {
                groupApi.respondToMemberRequests(groupId, mapIds)
            }
            val groupJson = json?.group ?: return null
            val group = this.saveGroupJson(
                groupJson
            ) ?: return null
            updateGroupLastChatActivity(group.id)
            return group
        } catch (e: Throwable) {
            if (pendingMember != null) updateRequestStatus(groupId, user.friend, pendingMember.index, RequestStatus.PENDING_STATUS)
            throw e
        }
    }
    /**
     * Only onboarding scopes report the tap, and the empty handler means a failed request is
     * ignored rather than thrown.
     */
    suspend fun didOpenGroup(groupScope: GroupDetailScope.GroupScope) {
        if (groupScope.isOnboarding) {
            val groupId = groupScope.groupId
            Api.callWithErrorHandler({ groupApi.markGroupTapped(groupId) }, { })
        }
    }

    /**
     * Each emission of the group's events becomes a date-keyed map of invites through
     * upcomingInvitesMap. A null event list is treated as empty.
     */
    fun observeInvites(groupId: Long): Flow<MutableMap<Date, ArrayList<InviteItem>>> {
        val groupEvents = groupDataSource.observeGroupEvents(groupId)
        return groupEvents.map { events -> upcomingInvitesMap(events ?: emptyList()) }
    }

    //region Groups
    suspend fun getMyGroups() {
        // A failed call saves nothing and leaves the stored groups untouched.
        val response = Api.call { usersApi.getGroups() }
        response?.also { groupDataSource.saveCurrentUserGroups(it) }
    }

    /**
     * The current user's own groups, or the first page of the groups another user has in common
     * with the current user (the same first-page query as the common-groups list).
     */
    suspend fun fetchUserGroups(userId: Long) {
        // Here the next-page marker from getCommonGroup is discarded, and save is passed as true.
        if (userId == config.currentUserId) getMyGroups() else getCommonGroup(userId, "limit:20,excluded_ids:0", true)
    }

    /**
     * The groups related to the group with this key, as the server lists them (first page).
     */
    fun observeSimilarGroups(groupKey: String): Flow<List<Group>> = flow { emit(fetchNordaNex(groupKey, "", false)) }

    /**
     * The invited flag is set locally once the server answers, even when the answer carries no
     * group and null is returned. A call that throws skips that step, because the exception leaves
     * before it.
     */
    suspend fun inviteFriendToGroup(groupId: Long, friendItem: FriendItem): GroupItem? {
        try {
            val dataPair = mapOf(
                "user_and_or_contacts" to listOf(friendItem.friend.getParams(false))
            )

            val groupResponse = Api.call { groupApi.addMembers(groupId, dataPair) } ?: return null

            groupDataSource.updateGroupUserInvited(groupId, friendItem.friend.id, true)
            val groupJson = groupResponse.group ?: return null
            val group = saveGroupJson(groupJson) ?: return null

            updateGroupLastChatActivity(group.id)
            return group
        } catch (e: Throwable) {
            // Logged here, then passed on to the caller
            LogUtils.error(TAG, "inviteUserToGroup", e)
            throw e
        }
    }

    /**
     * With fromCache, a stored group is turned into an item with false as createGroupItem's second
     * argument, and a cache miss falls through to the server. The server path stores the group
     * with its join status. It then updates the current user's permissions from the same JSON, but
     * only when an item was built.
     */
    suspend fun fetchGroupData(groupId: Long, fromCache: Boolean): GroupItem? {
        if (fromCache) {
            val groupEntity = groupDataSource.getGroupById(groupId)
            if (groupEntity != null) {
                return groupDataSource.createGroupItem(groupEntity.groupId, false)
            }
        }

        val response = Api.call { groupApi.getGroupById(groupId, false) } ?: return null

        val group = response.group ?: return null

        val jointStatus = JoinStatus.Companion.fromLabel(response.joinStatus)

        val groupItem = groupDataSource.createOrUpdateGroupItem(group, jointStatus)
        groupItem?.let {
            permissionDataSource.updateGroupPermissions(it.id, config.currentUserId, group)
        }
        return groupItem
    }
    //endregion
    fun inviteFriendToGroupLiveData(
        coroutineContext: CoroutineContext,
        groupId: Long,
        friendId: Long?
    ): LiveData<Resource<Void>> {
        // Emits loading, then success once the invite finishes. A friend id that config.findFriend
        // cannot resolve skips the invite but still emits success, and an invite that returns null
        // emits success too. Any exception, including those inviteFriendToGroup rethrows, becomes
        // an error Resource.
        return liveData(coroutineContext) {
            try {
                emit(Resource.loading(null))

                val findFriend = config.findFriend(friendId)
                findFriend?.let {
                    val friendItem = FriendItem.FACTORY.create(it, false, false, false)
                    inviteFriendToGroup(groupId, friendItem)
                }

                emit(Resource.success(null))
            } catch (throwable: Throwable) {
                emit(Resource.error(throwable))
            }
        }
    }

    /**
     * A key-based scope is fetched by key and returns early, so an onboarding flag on the same
     * scope is not used. A scope with neither does nothing.
     */
    suspend fun applyGroupScope(scope: GroupDetailScope.GroupScope) {
        if (scope.groupKey != null) {
            getGroupByKey(scope.groupKey)
            return
        }

        if (scope.isOnboarding) {
            fetchGroupData(scope.groupId, false)
        }
    }

    /**
     * Joins a group with the provided group key.
     * If successful, it returns a join status, or null when the response holds no group.
     * Errors are logged and rethrown.
     */
    suspend fun joinGroup(key: String): JoinGroupStatus? = try {
        // The return expressions inside the try leave the whole function with null, so a missing
        // response or group never reaches the data source's joinGroup. joinGroupByKey below takes
        // the same steps without the logging wrapper.
        val response = Api.call { groupApi.joinGroupByKey(key) }

        val joinGroupResponseJson = response ?: return null
        val groupJson = joinGroupResponseJson.group ?: return null
        val joinStatus = JoinStatus.Companion.fromLabel(joinGroupResponseJson.joinStatus)
        groupDataSource.joinGroup(groupJson, joinStatus)
    } catch (t: Throwable) {
        LogUtils.error(this.getSimpleClassName(), "Error when trying to join group with key: $key", t)
        throw t
    }

    suspend fun joinGroupByKey(key: String): JoinGroupStatus? {
        val response = Api.call { groupApi.joinGroupByKey(key) }

        val joinGroupResponseJson = response ?: return null
        val groupJson = joinGroupResponseJson.group ?: return null
        val joinStatus = JoinStatus.Companion.fromLabel(joinGroupResponseJson.joinStatus)
        return groupDataSource.joinGroup(groupJson, joinStatus)
    }

    /**
     * Always goes to the server. When the call gives null, nothing is saved, and the result is
     * stored under groupKey rather than groupId.
     */
    suspend fun fetchGroupMemberDetailSync(
        groupId: Long,
        groupKey: String,
        memberId: Long
    ) {
        // Force reload member details from server
        val groupMemberResponse: GroupMemberResponseJson =
            Api.callWithErrorHandler({ usersApi.getGroupMember(groupId, memberId) }, null)
                ?: return

        groupDataSource.saveGroupMemberDetail(
            groupKey,
            groupMemberResponse
        )
    }
    /**
     * The returned status is built from groupId whatever the server answers. The local group is
     * removed, with keepGroup true, only when the call returns a result.
     */
    suspend fun leaveGroup(groupId: Long): JoinGroupStatus {
        val response = Api.call { groupApi.leaveGroup(groupId) }
        response?.let { removeGroupLocal(groupId, true) }
        return JoinGroupStatus.createForGroupId(groupId)
    }

    /**
     * Saves everything it gets: the total (0 when the server omits it), the next-page marker keyed
     * by groupKey, and the groups. It passes !loadMore so that a first load (loadMore false) and a
     * further page are told apart.
     */
    suspend fun fetchNordaNex(groupKey: String, pageMarker: String, loadMore: Boolean): List<Group> {
        val response = Api.callWithCustomResponse {
            groupApi.getNordaNex(groupKey, pageMarker)
        }
        groupDataSource.saveGroupPage(groupKey, response.total ?: 0)
        val marker = NextPageMarker(groupKey, response.nextPageMarker)
        groupDataSource.saveNextPageMarker(marker)
        return groupDataSource.saveNordaNex(groupKey, response.groups, !loadMore)
    }

    /**
     * The request body comes from buildInviteParams for the user. The local invite is removed only
     * when the server returns a result.
     */
    suspend fun removeInvite(groupId: Long, userId: Long) {
        val deleteGroup = GroupParamsBuilder.INSTANCE.buildInviteParams(userId)
        val response = Api.call { groupApi.deleteGroupInvites(groupId, deleteGroup as Map<String, Any>) }
        if (response != null) {
            groupDataSource.removeInvite(groupId, userId)
        }
    }

    suspend fun fetchSuggestGroups(): List<SuggestedGroup>? {
        // Returns null when the call or its groups list is null; otherwise returns what
        // savePeltaTra gives back.
        return Api.call { groupApi.getPeltaTra() }?.groups
                ?.map { g -> SuggestedGroup(g) }
                ?.let { groups ->
                    groupDataSource.updatePeltaTra(groups)
                }
    }

    /**
     * Unlike removeGroupLocal, any error here is logged and swallowed, so callers never see a
     * failure. A null groupId is passed straight to the data source.
     */
    suspend fun removeLocalGroup(groupId: Long?, flag: Boolean) {
        try {
            groupDataSource.removeLocalGroup(groupId, flag)
        } catch (e: Throwable) {
            LogUtils.error(TAG, "removeLocalGroup", e)
        }
    }
    /**
     * An organization group with a signed-in current user loads college suggestions for the
     * organization id, and both other branches load close-friend suggestions. The returned lists
     * are discarded, so callers rely on what those calls store.
     */
    suspend fun fetchSuggestions(groupItem: GroupItem) {
        if (groupItem.hasOrganization()) {
            if (config.hasCurrentUser()) {
                fetchCollegeSuggestions(groupItem.organizationId)
            } else {
                fetchSuggestions()
            }
        } else {
            fetchSuggestions()
        }
    }

    /**
     * Emits loading after the local step, and success only when the server returns a result. A
     * null result emits nothing more, so loading stays the last value. On any exception,
     * updateMemberItem runs before the error is emitted.
     */
    fun removeMemberFromGroup(
            coroutineContext: CoroutineContext,
            groupId: Long,
            friendItem: FriendItem
    ): LiveData<Resource<Void>> = liveData(coroutineContext) {
        try {
            // Update the local item first; the catch block restores it if the request fails
            updateFriendItem(groupId, friendItem, false, false)

            emit(Resource.loading(null))

            val params = mapOf("user_and_or_contacts" to listOf(friendItem.friend.getParams(true)))
            Api.call {
                groupApi.removeMembers(groupId, params)
            }.also {
                it?.let {
                    updateGroupLastChatActivity(groupId)
                    emit(Resource.success(null))
                }
            }
        } catch (ex: Throwable) {
            updateMemberItem(groupId, friendItem, false)
            emit(Resource.error(ex))
        }
    }

    /**
     * Mirrors denyMembersRequest through getPendingMember2, which goes to
     * acceptMemberRequestFromGroupLocal. The local change comes first, and a thrown error puts the
     * row back as pending at its index before rethrowing. group is assigned inside the lambdas, so
     * it stays null when the call or its group is null.
     */
    suspend fun acceptMembersRequest(
            groupId: Long,
            memberItem: FriendItem
    ): GroupItem? {
        var pendingIndex: IRLGroupPendingMember? = null // pending member whose status is restored on error
        var group: GroupItem? = null
        try {
            pendingIndex = getPendingMember2(groupId, memberItem.friend)
            val params = mapOf("users_accepted" to listOf(memberItem.friend.id))
            Api.call {
                groupApi.respondToMemberRequests(groupId, params)
            }?.let {
                it.group?.let { groupJson ->
                    group = saveGroupJson(groupJson)
                    group?.let { groupItem -> updateGroupLastChatActivity(groupItem.id) }
                }
            }
        } catch (ex: Throwable) {
            pendingIndex?.let { member -> updateRequestStatus(groupId, memberItem.friend, member.index, RequestStatus.PENDING_STATUS) }
            throw ex
        }
        return group
    }

    /**
     * Sends the same leave request as leaveGroup and removes the local group with keepGroup true
     * on success. It returns null in every case, so the caller cannot tell from the result whether
     * the request went through.
     */
    suspend fun unRequestJoinGroup(groupId: Long): JoinGroupStatus? {
        Api.call {
            groupApi.leaveGroup(groupId)
        }?.let {
            removeGroupLocal(groupId, true)
        }
        return null
    }
  /**
   * flowOn(ioDispatcher) moves the data source's upstream work onto ioDispatcher, while the
   * collector keeps its own context.
   */
  suspend fun getAttendingGroups(userId: Long): Flow<List<DataItem>> {
    return groupDataSource.getAttendingGroups(userId)
      .flowOn(ioDispatcher)
  }
  /**
   * The builder decides what changed, and with no params and no image change nothing is sent and
   * null is returned. A null groupId also returns null. On success the stored item is created or
   * updated with the response's join status, and the chat's last activity is refreshed.
   */
  suspend fun updateGroup(groupId: Long?, title: String?, desc: String?, place: String?, profileImage: GroupItem?, visibility: PermissionsSetting?,
                          params: UpdateLocationRequest?, notifyFriends: Boolean?, public: Boolean?): GroupItem? {
    val request: GroupRequest =
      GroupParamsBuilder.INSTANCE.buildUpdateParams(title, desc, place, profileImage, visibility, params, notifyFriends, public)

    if (request.params.isEmpty() && !request.isImageChanged) return null
    // Sent as a form request that overrides its HTTP method
    request.params.put("_method", "PUT")
    val groupItem =
    groupId?.let { id ->
      val responseJson = Api.call {
        groupApi.updateGroup(id, request.params.toFormParts(), request.imagePart) }


        responseJson?.group?.let { groupJson ->
              val status = JoinStatus.Companion.fromLabel(responseJson.joinStatus)
              groupDataSource.createOrUpdateGroupItem(groupJson, status)
                ?.apply {updateGroupLastChatActivity(id)  }
        }


      }
    return groupItem
  }

  /**
   * Saves the user's common groups when the call succeeds, forwarding save, and returns the
   * server's next-page marker for loading more. A failed call returns null. The key argument
   * carries the query options, for example limit:20,excluded_ids:0 from fetchUserGroups.
   */
  suspend fun getCommonGroup(id: Long, key: String, save: Boolean): String? {
    return Api.call {
      usersApi.getCommonGroups(id, key)
    }?.let { response ->
      groupDataSource.saveCommonGroups(id, response, save)
      response.nextPageMarker
    }
  }

  /**
   * The stored group is deleted and rebuilt from the returned JSON rather than patched. A failed
   * call and a null item both throw IllegalStateException, so this never returns null.
   */
  suspend fun updateHashtags(groupId: Long, hashTags: List<String>): GroupItem {
    return Api.call { groupApi.updateGroupHashtag(groupId, UpdateHashtagRequest(hashTags)) }?.let { response ->
      val groupJson = response.group
      groupDataSource.removeGroup(groupJson.id)
      groupDataSource.createGroupItemFromJson(groupJson)?:throw(IllegalStateException("The group item shouldn't be null"))
    }?:throw(IllegalStateException("The group item shouldn't be null"))
  }
    /**
     * For a signed-in user, the download attribution for this key is saved as null before the
     * group is stored. The item is stored with the response's join status, and the current user's
     * permissions are updated from the same JSON. A failed call or a missing group yields null.
     */
    suspend fun getGroupByKey(groupKey: String): GroupItem? =
        Api.call { groupApi.getGroupByKey(groupKey, true) }?.let { it ->

            if (config.isSignedIn())
                cacheManager.saveDownloadAttribution(groupKey, null)

            it.group?.let { group: GroupJson ->
                val joinStatus = JoinStatus.Companion.fromLabel(it.joinStatus)
                val createdGroupItem :GroupItem? = groupDataSource.createOrUpdateGroupItem(group, joinStatus )
                createdGroupItem?.let { item ->
                    permissionDataSource.updateGroupPermissions(item.id, config.getCurrentUserId(), group)
                }
                return createdGroupItem
            }
        }

    /**
     * Saves the returned events for the group through eventDataSource and returns what saveEvents
     * gives back. A failed call returns null.
     */
    suspend fun getGroupEvents(groupId: Long): List<Event>? =
        Api.call { groupApi.getGroupInvites(groupId) }?.let { eventsJson ->
            val events = eventsJson.events.let { events ->
                eventDataSource.saveEvents(events, groupId)
            }
            return events
        }

    /**
     * Any pending invited action from the analytics wrapper runs first, then updateMemberItem,
     * then addMemberToGroup. Success is emitted even when addMemberToGroup returns null, and only
     * thrown errors become an error Resource.
     */
    fun addMemberFromGroupLiveData(
        coroutineContext: CoroutineContext,
        groupId: Long,
        friendItem: FriendItem
    ): LiveData<Resource<Void>> {
        return liveData(coroutineContext) {
            try {
                coreAnalyticsManagerWrapper.invitedActions?.getPendingAction()?.invoke()
                updateMemberItem(groupId, friendItem, false)
                emit(Resource.loading(null))
                addMemberToGroup(groupId, friendItem)
                emit(Resource.success(null))
            } catch (e: Throwable) {
                emit(Resource.error(e))
            }
        }
    }

    /**
     * A null scope and a scope with neither a key nor the onboarding flag both give null.
     */
    suspend fun getGroupForScope(scope: GroupDetailScope.GroupScope?): Group? {
        if (scope?.groupKey != null) {
            return groupDataSource.findGroupByName(scope.groupKey)
        } else if (scope?.isOnboarding == true) {
            return groupDataSource.getGroupById(scope.groupId)
        } else {
            return null
        }
    }
    /**
     * updateMemberItem with isRapidRequest true is the local step before the request. A thrown
     * error calls updateFriendItem to reverse it and is then rethrown. A failed call or a missing
     * group returns null without reversing, and the chat activity is refreshed only for a saved
     * item.
     */
    suspend fun addMemberToGroup(groupId: Long, friend: FriendItem): GroupItem? {
        try {
            updateMemberItem(groupId, friend, true)
            val callParams = mapOf("user_and_or_contacts" to listOf(friend.friend.getParams(false)))
            val json : MembersResponseJson = Api.call { groupApi.addMembers(groupId, callParams) } ?: return null
            return saveGroupJson(json.group ?: return null)?.apply {
                updateGroupLastChatActivity(id)
            }
        } catch (e: Throwable) {
            updateFriendItem(groupId, friend, true, true)
            throw e
        }
    }

    suspend fun getMemberCount(groupId: Long) : Int {
        return groupDataSource.getGroupSize(groupId)
    }

    /**
     * switchMap starts a new inner liveData for every list the source emits, and observers see
     * results only from the latest one. Members are loaded one group after another on dispatcher,
     * each with its own page query, so a list of ten groups makes ten lookups before anything is
     * emitted.
     */
    private fun mapGroupsWithMembers(liveData : LiveData<List<Group>>, maxRequests: Int) :  LiveData<List<Group>> = liveData.switchMap { groups ->
        liveData(dispatcher) {
            groups.forEach { addMembers(it, maxRequests) }
            emit(groups)
        }
    }

    /**
     * Same as mapGroupsWithMembers, but the members are attached to the Group inside each
     * IRLGroupItem.
     */
    private fun mapGroupItemsWithMembers(liveData : LiveData<List<IRLGroupItem>>, maxRequests: Int) :  LiveData<List<IRLGroupItem>> = liveData.switchMap { groups ->
        liveData(dispatcher) {
            groups.forEach { addMembers(it.group, maxRequests) }
            emit(groups)
        }
    }

    private suspend fun saveGroupJson(groupJson: GroupJson): GroupItem?
    {
        return groupDataSource.createGroupItemFromJson(groupJson)
    }

    fun observeMemberCount(groupId: Long): Flow<Int> {
        return groupDataSource.observeMemberCount(groupId)
    }

    suspend fun getEvents(groupId: Long): List<Event> {
        return groupDataSource.getGroupEvents(groupId)
    }

    fun observeGroupUser(groupId: Long, userId: Long) : Flow<IRLGroupUser?> {
        return groupDataSource.observeGroupUser(groupId, userId)
    }

    /** The current user's membership of the group, or null when they are not in it. */
    suspend fun getMembership(groupId: Long): IRLGroupUser? = observeGroupUser(groupId, config.currentUserId).first()

    /** The first of these groups that the current user is a member of. */
    suspend fun getJoinedGroup(groupIds: List<Long>): Group? =
        groupIds.firstNotNullOfOrNull { id -> getMembership(id)?.let { getGroupOrNull(id) } }

    fun observeGroupUserLive(groupId: Long, userId: Long) : LiveData<IRLGroupUser?> {
        return groupDataSource.observeGroupUserLiveData(groupId, userId)
    }

    /**
     * flowOn(dispatcher) runs the data source's upstream work on ioDispatcher.
     */
    fun observeGroupMembers(groupId: Long) : Flow<List<DataItem>> {
        return groupDataSource.getGroupsFromUser(groupId).flowOn(dispatcher)
    }

    fun observeGroupItems(groupId: Long, maxRequests: Int) : LiveData<List<IRLGroupItem>> {
        return mapGroupItemsWithMembers(groupDataSource.getIRLGroupsToInviteToLiveData(groupId), maxRequests)
    }

    /**
     * distinctUntilChanged drops repeated equal sizes, so 3, 3, 4 reaches collectors as 3, 4.
     */
    fun observeNotificationCount(groupId: Long) : Flow<Int> {
        return groupDataSource.observeGroupSize(groupId).distinctUntilChanged()
    }

    /**
     * A null group gives null without touching the data source, and this call does not suspend.
     */
    fun getGroupItem(group: Group?, needsPermission: Boolean, maxRequests: Int): GroupItem? {
        return group?.run {
            groupDataSource.createGroupItem(this, needsPermission, maxRequests)
        }
    }

    fun getGroupItemById(groupId: Long): List<InitialGroupMember> {
        return groupDataSource.getGroupMemberList(groupId)
    }

    /**
     * needsPermission defaults to true here, while fetchGroupData's cache path passes false.
     */
    suspend fun fetchGroupItem(groupId: Long, needsPermission: Boolean = true): GroupItem? {
        return groupDataSource.createGroupItem(groupId, needsPermission)
    }

    suspend fun getUnseenCount(groupId: Long) : Int {
        return groupDataSource.getUnreadGroupCount(groupId)
    }

    fun observeGroupsFlow() : Flow<List<JoinGroupStatusCount>> {
        return groupDataSource.observeAllGroups()
    }

    /**
     * Returns null if the group is not found or no invite bitmap is built. The group lookup and
     * bitmap run on dispatcher, while the Snapchat content is made on mainDispatcher.
     */
    suspend fun createSnapchatContent(groupId: Long): SnapLiveCameraContent? = withContext(dispatcher) {
        // The group's shared URL and the saved image path returned by buildInviteBitmap are handed
        // to the two-argument createSnapchatContent overload.
        return@withContext  getGroup(groupId)?.let { group1 ->
            val str = group1.irlGroup.sharedURL
            buildInviteBitmap(group1)?.let {
                withContext(mainDispatcher) {
                    createSnapchatContent(str, it)
                }
            }
        }
    }

    /**
     * Same result as getGroup and findGroup: a null id returns null without a lookup.
     */
    suspend fun getGroupOrNull(groupId : Long?) : Group? {
        if (groupId == null) {
            return null
        }
        return groupDataSource.getGroupById(groupId)
    }

    /**
     * Requests the next page of join requests from the marker kept in searchState, then stores the
     * new marker there before saving, so the next call continues from it. Whether the saved
     * members extend the list depends on searchState.isLoading(), which is read before the marker
     * changes. A failed call returns null and leaves the marker as it was.
     */
    suspend fun getPendingMemberFromNetwork(groupId : Long, searchState : SearchState) = withContext(dispatcher) {
        val data : RequestsUsersResponse = Api.call {
            groupApi.getMembersRequests(groupId, searchState.pending, 1, 0)
        } ?: return@withContext null
        val isNesting = searchState.isLoading()
        searchState.pending = data.nextPagerMarker
        groupDataSource.savePendingMembers(groupId, data.members, isNesting)
    }

    fun observeGroupFriends(groupId : Long) : LiveData<List<IRLGroupPendingMember>> {
        return groupDataSource.observeGroupRequests(groupId)
    }

    /**
     * Makes the local deny step through denyMemberRequestFromGroupLocal. denyMembersRequest keeps
     * the returned row so it can restore it on failure.
     */
    suspend fun getPendingMember(groupId: Long, friend: Friend): IRLGroupPendingMember? {
        return groupDataSource.denyMemberRequestFromGroupLocal(groupId, friend)
    }
    override val dispatcher: CoroutineDispatcher
        get() = ioDispatcher

    suspend fun fetchSuggestedGroup(groupID: Long): SuggestedGroup? {
        return groupDataSource.getSuggestedGroup(groupID)
    }

    /**
     * distinctUntilChanged suppresses an emission equal to the previous event list.
     */
    fun observeEvents(groupID: Long): Flow<List<Event>?> {
        return groupDataSource.observeGroupEvents(groupID).distinctUntilChanged()
    }

    /**
     * The onboarding page of the user's organization: its header copy, its official groups and the other (interest)
     * groups, stored so that their rows can be built from them. Null when the server answers nothing.
     */
    suspend fun getUserOrganizationData(organizationId: Long): OrganizationGroupData? {
        // Official and other groups are saved together in one call. The returned data keeps them
        // as two parsed lists along with the header and subheader copy, and a missing list counts
        // as empty.
        val json = Api.call { usersApi.getOrganizationGroups(organizationId) } ?: return null
        val officialGroups = json.officialGroups.orEmpty()
        val nonOfficialGroups = json.nonOfficialGroups.orEmpty()
        groupDataSource.saveGroups(officialGroups + nonOfficialGroups)
        return OrganizationGroupData(json.onboardingHeaderCopy, json.onboardingSubheaderCopy,
            groupParser.parseGroupsJson(officialGroups), groupParser.parseGroupsJson(nonOfficialGroups))
    }

    suspend fun fetchCollegeSuggestions(id: Long): List<PeopleGroup?> {
        return withContext(dispatcher) {
            // A null response or missing suggestions skips saving and passes null on to the list,
            // together with the "Contacts" lookup.
            val saveSuggestions = Api.call { usersApi.getContactsSuggestions(id) }?.suggestions?.let {
                config.saveUsersAsSuggestions(it)
            }
            listOf(saveSuggestions, peopleGroupDataSource.findSuggestion("Contacts"))
        }
    }

    /**
     * Runs in the context of the scope passed in rather than on dispatcher. The next-page marker
     * goes into searchState before the groups are saved, and a failed call changes neither.
     */
    suspend fun fetchIRLGroups(searchState: SearchState, scope: CoroutineScope) {
        withContext(scope.coroutineContext) {
            Api.call { usersApi.searchGroups() }?.let {
                searchState.pending = it.nextPagerMarker
                groupDataSource.saveGroups(it.groups, false, false)
            }
        }
    }

    /**
     * Switches to dispatcher. A failed call returns null; otherwise the result is whatever
     * config.getCloseFriendSuggestions gives for the response.
     */
    suspend fun fetchSuggestions(): List<PeopleGroup>? {
        return withContext(dispatcher) {
            Api.call { usersApi.getCloseFriendSuggestions() }?.let {
                config.getCloseFriendSuggestions(it)
            }
        }
    }

    /**
     * Forwards to addMemberToGroupLocal with the group, the item and isRapidRequest.
     * removeMemberFromGroup calls it as its first local step, and addMemberToGroup calls it to
     * reverse a failed add.
     */
    suspend fun updateFriendItem(
        groupId: Long,
        request: FriendItem,
        isRapidRequest: Boolean,
        makeAdmin: Boolean,
    ) {
        return groupDataSource.addMemberToGroupLocal(groupId, request, isRapidRequest)
    }

    /**
     * Forwards to removeMemberFromGroupLocal with a fixed false last argument.
     * removeMemberFromGroup uses it to reverse a failed removal, and addMemberToGroup uses it as
     * its first local step.
     */
    suspend fun updateMemberItem(
        groupId: Long,
        request: FriendItem,
        isRapidRequest: Boolean,
    ) {
        return groupDataSource.removeMemberFromGroupLocal(groupId, request, isRapidRequest, false)
    }

    suspend fun getGroupName(groupId: Long): String? {
        return groupDataSource.getGroupName(groupId)
    }

    suspend fun getPendingMember2(groupId: Long, friend: Friend): IRLGroupPendingMember? {
        return groupDataSource.acceptMemberRequestFromGroupLocal(groupId, friend)
    }

    suspend fun resolveGroupId(name: String): Long? {
        return groupDataSource.findBreakoutRoomIdForPoll(name)
    }

    suspend fun getGroup(nickname: Long?): Group? {
        return nickname?.let {
            groupDataSource.getGroupById(it)
        }
    }

    /**
     * Only clears the locally stored pending requests of the group. No API request is made here.
     */
    suspend fun removePendingRequests(groupId: Long) {
        groupDataSource.clearGroupMembers(groupId)
    }

    suspend fun getIRLGroup(groupId: Long?): IRLGroup? {
        return groupId?.let {
            groupDataSource.findIrlGroup(it)
        }
    }

    fun getGroupItems(groupId: Long): List<UserGroupMember>? {
        return groupDataSource.getGroupMembers(groupId)
    }

    /**
     * Passes straight through to updateGroup. groupName becomes the title, description the desc,
     * and imageUrl fills the place slot. No profile image or visibility is sent, locationRequest
     * goes in as the location, and the two flags become notifyFriends and public, in that order.
     */
    suspend fun createGroupItem(
        groupId: Long,
        groupName: String,
        description: String,
        imageUrl: String,
        locationRequest: UpdateLocationRequest,
        onlyLocationUpdate1: Boolean?,
        onlyLocationUpdate2: Boolean?,
    ): GroupItem? {
        return updateGroup(
            groupId,
            groupName,
            description,
            imageUrl,
            null,
            null,
            locationRequest,
            onlyLocationUpdate1,
            onlyLocationUpdate2
        )
    }

    /**
     * Brings the group chat's last activity up to date on ioDispatcher, so a caller on the main
     * thread doesn't do this work itself.
     */
    suspend fun updateGroupLastChatActivity(groupId: Long) {
        // The channel id is the group id prefixed with group_, so group 42 updates channel
        // group_42.
        withContext(ioDispatcher) {
            chatDataSource.updateChannelLastChatActivity("group_$groupId")
        }
    }

    /**
     * Maps the observed pending requests to their count; a null list gives null, not 0.
     */
    fun getCurrentPendingMembers(groupId: Long): LiveData<Int?> {
        return groupDataSource.observeGroupRequests(groupId).map { pendingMembers ->
            pendingMembers?.size
        }
    }

    /**
     * Returns a new paging source on each call, since Paging needs a fresh PagingSource after the
     * previous one is invalidated.
     */
    fun getExploreGroupsPagingSource(): PagingSource<String, ExploreGroup> {
        return ExploreGroupsPagingSource(
            exploreApi,
            groupParser,
            ioDispatcher,
            gson
        )
    }

    /**
     * Each pair becomes a map entry through toPair, and with duplicate keys associate keeps the
     * last pair. The server's answer is discarded, so a failed call is not reported.
     */
    suspend fun updatePermissions(groupId: Long, disabledPermissions: List<UpdatePermissionPair>) {
        Api.call {
            groupApi.updateGroupPermissions(
                groupId,
                UpdateGroupPermissionsRequest(
                    DisabledPermissionJson(
                        disabledPermissions.associate {
                            toPair(it)
                        }
                    )
                )
            )
        }
    }

    fun observeGroup(groupId: Long): Flow<Group?> {
        return groupDataSource.observeGroup(groupId)
    }

    /**
     * A null index is passed on to the data source as 0.
     */
    suspend fun updateRequestStatus(
        groupId: Long,
        friend: Friend,
        index: Int?,
        status: RequestStatus
    ) {
        groupDataSource.addMemberRequestFromGroupLocal(groupId, friend, index ?: 0, status)
    }

    suspend fun findGroup(id: Long?): Group? {
        return id?.let { groupDataSource.getGroupById(it) }
    }

    suspend fun findGroupByName(name: String): Group? {
        return groupDataSource.findGroupByName(name)
    }
}
