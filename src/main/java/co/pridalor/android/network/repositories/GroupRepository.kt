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
import app.android.util.createUserPlaceholderDrawable
import app.chat.getSimpleClassName
import app.permission2.PermissionRepository
import app.people.FriendLookup
import app.people.UserRepository2
import app.prefs.AppPreferences
import app.ui.createStaticLayout
import app.util.FileUtils
import app.util.LogUtils
import appsupport.ResourceProvider
import api.ChatApi
import api.ExploreApi
import api.GroupsApi
import api.UserProfileApi
import app.data.EventDataSource
import co.pridalor.android.R
import co.pridalor.android.models.GroupMemberDetail
import com.bumptech.glide.Glide
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.datasources.user.InvitableDataSource
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupParser
import invite.EventRepository
import java.io.IOException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class GroupRepository(
    private val context: Context,
    private val groupApi: GroupsApi,
    override val chatApi: ChatApi,
    private val exploreApi: ExploreApi,
    private val usersApi: UserProfileApi,
    private val friendsRepository: FriendsRepository,
    override val groupDataSource: GroupDataSource,
    override val invitableDataSource: InvitableDataSource,
    private val userDataSource: UserRepository2,
    private val peopleGroupDataSource: FriendLookup,
    private val eventDataSource: EventRepository,
    private val chatDataSource: ChatDataSource,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val permissionDataSource: PermissionRepository,
    private val coreAnalyticsManagerWrapper: CoreAnalyticsManagerWrapper,
    private val cacheManager: AppPreferences,
    private val groupParser: GroupParser,
    override val resourceHelper: ResourceProvider,
    override val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val gson: EventDataSource
) : GroupMemberRepository {

    /**
     * Replaces the group's member list with the users from one page of at most pageSize members,
     * not the full membership.
     */
    private suspend fun addMembers(it: Group, pageSize: Int) {
        val members = groupDataSource.getGroupMembersPage(it.groupId, pageSize)
        it.members = members.map { groupMember -> groupMember.user }
    }

    /**
     * Draws the group invite sticker and saves it as a PNG.
     * Returns the saved image, or null when loading or saving fails.
     */
    private fun buildInviteBitmap(group: Group): String? {
        val inviteWidth = context.resources.getDimension(R.dimen.group_sticker_width)
        val radius = context.resources.getDimension(R.dimen.double_corner_radius)
        val margin = context.resources.getDimension(R.dimen.margin_small)
        // Four margins, not two, are used as the side inset. For example, margin 8 gives 32, so on
        // a 300px sticker the text column is 300 - 64 = 236px wide.
        val marginDouble = margin * 4
        val imageSize = context.resources.getDimension(R.dimen.group_avatar)
        val padding = context.resources.getDimension(R.dimen.group_avatar_stroke_width)
        val snapSize = context.resources.getDimension(R.dimen.button_icon_size_medium)

        val usernameWidth = inviteWidth - marginDouble * 2

        val usernameStaticLayout = createStaticLayout(
            "@${group.creator?.irlUser?.displayUsername()}",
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

        // Glide's submit().get() blocks the calling thread until each image loads, so this must
        // run off the main thread. Any exception other than the four caught below propagates to
        // the caller.
        return try {

            val profilePictureUrl = group.creator?.irlUser?.picture
            // The avatar is inset by the stroke width on every side so a white ring of that width
            // shows around it. For example, imageSize 80 and padding 4 give a 72px picture drawn
            // at x = width/2 - 36, y = 4.
            val profilePictureHeight = (imageSize - padding * 2).toInt()
            val profilePicture = if (isValidCharSequence(profilePictureUrl)) {
                Glide.with(context)
                    .asBitmap().override(profilePictureHeight, profilePictureHeight).f()
                    .load(profilePictureUrl).submit().get()
            } else {
                val placeholderColors = context.resources.getIntArray(R.array.user_placeholder_colors)
                // With no valid URL and no creator this is null, and only the white circle is
                // drawn.
                group.creator?.let { creator ->
                    createUserPlaceholderDrawable(
                        creator,
                        placeholderColors,
                        imageSize.toInt()
                    )
                }?.toBitmap(profilePictureHeight, profilePictureHeight)
            }

            val qrCodePicture = Glide.with(context).asBitmap()
                .override(usernameWidth.toInt(), snapSize.toInt()).e()
                .load(R.drawable.img_snap_join)
                .submit().get()

            // Eight margins cover the gaps between the stacked avatar, three text blocks and the
            // bottom image.
            val inviteHeigth: Float =
                usernameStaticLayout.height + imageSize + joinDescriptionStaticLayout.height +
                        groupTitleStaticLayout.height + snapSize + margin * 8


            // The bitmap is cleared to transparent so the corners and the areas above and below
            // the card stay transparent in the saved PNG.
            val inviteBitmap = Bitmap.createBitmap(
                inviteWidth.toInt(), inviteHeigth.toInt(), Bitmap.Config.ARGB_8888
            ).also { bitmap -> bitmap.eraseColor(Color.TRANSPARENT) }

            val canvas = Canvas(inviteBitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)


            paint.color = ContextCompat.getColor(context, R.color.irl_ocean_400)
            // The card starts half an avatar down and ends half the bottom image's height early.
            // This makes the avatar straddle its top edge and the bottom image straddle its bottom
            // edge.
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
            canvas.drawCircle(inviteWidth / 2, imageSize / 2, imageSize / 2, paint)

            if (profilePicture != null) {
                canvas.drawBitmap(
                    profilePicture,
                    inviteWidth / 2 - profilePictureHeight / 2,
                    padding,
                    paint
                )
            }

            // From here the origin sits at the left edge of the text column, just below the avatar
            // circle. Each block below is offset from that point inside save/restore.
            canvas.translate(marginDouble, imageSize)

            canvas.save()
            canvas.translate(0f, margin)
            usernameStaticLayout.draw(canvas)
            canvas.restore()

            canvas.save()
            // The description sits at margin * 3 plus the username height: the username's own
            // offset, its height, and two further margins.
            canvas.translate(0f, margin * 2 + usernameStaticLayout.height + margin)
            joinDescriptionStaticLayout.draw(canvas)
            canvas.restore()

            canvas.save()
            canvas.translate(
                0f,
                margin * 2 + usernameStaticLayout.height + margin + margin + joinDescriptionStaticLayout.height
            )
            groupTitleStaticLayout.draw(canvas)
            canvas.restore()

            canvas.save()
            // This undoes the text-column translate so the bottom image is placed relative to the
            // bitmap's own origin, centred horizontally and flush with the bottom.
            canvas.translate(-marginDouble, -imageSize)
            canvas.translate(
                (inviteWidth - qrCodePicture.width) / 2,
                inviteHeigth - qrCodePicture.height
            )
            canvas.drawBitmap(qrCodePicture, 0f, 0f, paint)
            FileUtils.saveImage(context, inviteBitmap, Bitmap.CompressFormat.PNG)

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
        }
    }

    private fun removeGroupLocalUsingGlobalScope(
        groupId: Long?,
        restoreDirectChannel: Boolean
    ) {
        // A null id does nothing. The launch is on GlobalScope, so it is not cancelled with the
        // caller. Local removal finishes before the channel is deleted.
        groupId?.also { id ->
            GlobalScope.launch(ioDispatcher) {
                removeGroupLocal(id, restoreDirectChannel)
                chatDataSource.deleteChannel(id)
            }
        }
    }



    fun getGroupMemberDetail(
        groupId: Long,
        userKey: String,
        currentLoginUserId: Long
    ): Flow<GroupMemberDetail> {

        val groupUserFlow = userDataSource.observeUserById(groupId)
        val groupMemberFlow = groupDataSource.observeGroupUser(groupId, currentLoginUserId)
        val groupFlow = groupDataSource.observeGroupIds(groupId)
        val mutualFriendFlow = friendRoomDataSource.getMutualFriendsStateFlow(userKey)

        // combine emits nothing until all four flows have emitted once, then re-emits on every
        // change. A missing group yields ZombieGroupMemberDetail rather than an error, and null
        // mutual-friend data becomes an empty list.
        return combine(groupUserFlow, groupMemberFlow, groupFlow, mutualFriendFlow) { groupUser, groupMember, group, mutualFriends ->
            group?.let {
                GroupMemberDetail.ReadyGroupMemberDetail(
                    group = it.irlGroup,
                    groupUser = groupUser,
                    groupMember = groupMember,
                    otherGroupMembership = null,
                    mutualFollowers = mutualFriends.data ?: emptyList()
                )
            } ?: GroupMemberDetail.ZombieGroupMemberDetail
        }
    }

    companion object {
        private val TAG = GroupRepository::class.java.simpleName
    }
}
