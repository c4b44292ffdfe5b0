/*
 * Renders a group member's profile preview as a Compose bottom sheet. ProfilePreviewContent
 * collects the view model's state and passes it to ProfilePreview, with the view model itself
 * acting as the FriendActionListener. ProfilePreview shows a spinner while loading; otherwise it
 * derives the display strings (name, role label, plural counts) and routes each listener call into
 * a ProfilePreviewItem callback. ProfilePreviewItem lays out a LazyColumn inside an expanded modal
 * sheet: the header, the profile buttons, the info rows and then the action rows. The count
 * helpers return null for zero, so the matching row disappears and the combined summary falls
 * back.
 */
package co.pridalor.android.features.profile.profilepreview

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.media.ImageSize
import composables.ModalBottomSheetProperties
import co.pridalor.android.R
import co.pridalor.android.features.profile.GroupsState
import co.pridalor.android.features.profile.components.ProfileButtons
import co.pridalor.ui.compose.components.IRLInteropBottomSheetModal
import co.pridalor.ui.compose.components.Tile
import co.pridalor.ui.compose.components.UserImage
import co.pridalor.ui.compose.components.ModalSheetShape
import co.pridalor.ui.compose.components.color
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.ui.compose.interop.UsersStackItem
import app.theme.AppTheme
import app.theme.accent
import app.theme.bodyRegular
import app.theme.bodySemiBold
import app.theme.captionSemiBold
import app.theme.primaryText
import app.theme.textColorSecondary
import app.theme.title1SemiBold
import extensions.rememberFlowWithLifecycle
import friends.state.MutualFriendsState
import profile.preview.FriendActionListener
import app.chat.toImageData
import role.getUpperCaseRoleLabel
import java.util.Date

/**
 * Passed to Tile as the size argument by both ActionTile and InfoTile, so every row shares this
 * 24dp value.
 */
private val TileSpacing = 24.dp

/**
 * Action row: resolves the label from a string resource and renders it in semi-bold. The icon tint
 * defaults to primary text and the tinted filter to the accent colour, and callers override both
 * for destructive rows. The trailing action slot is always empty, so the row only reacts through
 * onClick.
 */
@Composable
private fun ActionTile(
    textResId: Int,
    iconResId: Int,
    iconColor: Color = AppTheme.colors.primaryText,
    borderColor: Color = AppTheme.colors.accent,
    onClick: () -> Unit = {}
) {
    val spacing = AppTheme.spacing
    val text = stringResource(textResId)
    val textStyle = AppTheme.typography.bodySemiBold
    val size = TileSpacing
    val border = ColorFilter.tint(borderColor)

    Tile(
        Modifier,
        PaddingValues(horizontal = spacing.medium, vertical = spacing.small),
        iconResId,
        size,
        false,
        border,
        text,
        textStyle,
        iconColor,
        action = {},
        onClick = onClick
    )
}

/**
 * Information row: takes already-resolved text in regular weight, with a secondary-coloured icon
 * and a filter tinted with primary text. Unlike ActionTile, it forwards content into Tile's action
 * slot, which the mutual-friends row uses for its avatar stack.
 */
@Composable
private fun InfoTile(
    text: String,
    iconResId: Int,
    content: @Composable () -> Unit = {},
    onClick: () -> Unit = {}
) {
    val spacing = AppTheme.spacing
    val textStyle = AppTheme.typography.bodyRegular
    val iconColor = AppTheme.colors.textColorSecondary
    val size = TileSpacing
    val border = ColorFilter.tint(AppTheme.colors.primaryText)

    Tile(
        Modifier,
        PaddingValues(horizontal = spacing.medium, vertical = spacing.small),
        iconResId,
        size,
        false,
        border,
        text,
        textStyle,
        iconColor,
        action = content,
        onClick = onClick
    )
}

/**
 * Chooses between a loading spinner and the full preview. When loading has finished but friend is
 * null, nothing is emitted. Role flags and callbacks are derived here, so ProfilePreviewItem only
 * sees booleans and lambdas.
 */
@Composable
fun ProfilePreview(
    context: Context,
    state: ProfilePreviewViewState,
    profilePreviewListener: FriendActionListener,
    onClose: () -> Unit = {}
) {
    if (state.isLoading) {
        // The spinner box takes the sheet's background and shape, so the loading frame keeps the
        // sheet's look until content replaces it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background, ModalSheetShape)
        ) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    } else {
        val friend = state.friend
        if (friend != null) {
            val friendUserImageData = friend.toImageData()
            // The primary colour derived from the friend's image data colours both the title and
            // the bio badge in the header.
            val color = color(friendUserImageData).primary

            // Each copy is null when its count is zero or less; ProfilePreviewItem then skips the
            // matching row.
            val commonGroupCopy = getCommonGroupCopy(state.commonGroupsState)
            val friendsCopy = getFriendsCopy(state.mutualFriendsState)
            // ifBlank also covers whitespace-only names, so a display name of "  " falls back to
            // userName.
            val preferredName = friend.displayName.ifBlank { friend.userName }
            val roleCopy = state.role.getUpperCaseRoleLabel(context)

            // The stack is drawn only inside the friends row, which exists only if
            // mutualFriendsTotal > 0. A non-empty list with a zero total is therefore never shown.
            val mutualFriends = state.mutualFriendsState.mutualFriends.map { mutualFriend ->
                mutualFriend.toImageData()
            }

            val entitiesCopy = getEntitiesCopy(commonGroupCopy, friendsCopy)

            // Trace of the role flags: role MODERATOR gives isOwner=true and isModerator=false;
            // role OWNER gives both true; any other role gives both false. isModeratorOfCurrent
            // looks only at the viewing user's role.
            ProfilePreviewItem(
                title = preferredName,
                isOwner = state.role == UserRoleType.OWNER || state.role == UserRoleType.MODERATOR,
                isModerator = state.role == UserRoleType.OWNER,
                isModeratorOfCurrent = state.currentUserRoleType == UserRoleType.MODERATOR,
                isBlocked = state.friend?.isBlocked == true,
                subtitle = friend.bio,
                userImageData = friendUserImageData,
                textColor = color,
                extra = roleCopy,
                joinedDate = state.joinedDate,
                entities = entitiesCopy,
                profileButtons = {
                    val spacing = AppTheme.spacing
                    ProfileButtons(
                        Modifier
                            .padding(horizontal = spacing.medium)
                            .padding(bottom = spacing.small),
                        friend.friendStatus,
                        friend.canDirectMessage,
                        state.isCurrentUser,
                        friend.isBlocked,
                        friend.isVerified,
                        onFriendButtonClick = profilePreviewListener::onFriendButtonClicked,
                        onDmClick = { profilePreviewListener.onFriendRemoved(state.friend) }
                    )
                },
                commonGroups = commonGroupCopy,
                friends = friendsCopy,
                mutualFriends = mutualFriends,
                onMessage = { profilePreviewListener.onFriendMessageClicked(state.friend) },
                onReport = { profilePreviewListener.onFriendReportClicked(state.friend) },
                onBlock = { profilePreviewListener.onFriendBlocked(state.friend) },
                onUnblock = { profilePreviewListener.onFriendUnblocked(state.friend) },
                onMute = { z -> profilePreviewListener.onFriendMuteChanged(state.friend, z) },
                onRemove = { profilePreviewListener.onFriendProfileOpened(state.friend) },
                onAdd = { profilePreviewListener.onFriendRequestSent(state.friend) },
                onFavorite = { z -> profilePreviewListener.onFriendFavoriteChanged(state.friend, z) },
                onClose = onClose
            )
        }
    }
}

/**
 * Entry point that connects a ProfilePreviewViewModel to the UI. The view model is passed where a
 * FriendActionListener is expected, so every row callback is delivered to it.
 */
@Composable
fun ProfilePreviewContent(
    context: Context,
    viewModel: ProfilePreviewViewModel,
    onClose: () -> Unit
) {
    // LOADING_STATE is the initial value, so the first frame shows the spinner until the flow
    // emits.
    val state by rememberFlowWithLifecycle(viewModel.state).collectAsState(ProfilePreviewViewState.LOADING_STATE)

    IRLTheme {
        ProfilePreview(context, state, viewModel, onClose)
    }
}

/**
 * Stacked, centred header: a 104dp avatar, the title in the profile colour, an optional outlined
 * badge, then an optional secondary line. In ProfilePreview, the badge holds the friend's bio and
 * the secondary line holds the role label.
 */
@Composable
private fun ProfilePreviewHeader(
    title: String,
    userImageData: UserImageData,
    textColor: Color,
    subtitle: String? = null,
    extra: String? = null
) {
    val spacing = AppTheme.spacing
    val typography = AppTheme.typography

    Column(
        modifier = Modifier.padding(top = spacing.large, bottom = spacing.small),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        UserImage(
            Modifier.size(104.dp),
            ImageSize.Large.INSTANCE,
            userImageData
        )

        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = spacing.small),
            color = textColor,
            textAlign = TextAlign.Center,
            style = typography.title1SemiBold
        )

        // Null, empty and whitespace-only values all skip the badge, so no empty pill is drawn.
        if (!subtitle.isNullOrBlank()) {
            // Pill-shaped badge outlined in the profile colour
            Box(
                modifier = Modifier.border(1.dp, textColor, RoundedCornerShape(50))
            ) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(horizontal = spacing.small, vertical = 2.dp),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = typography.captionSemiBold
                )
            }
        }

        if (!extra.isNullOrBlank()) {
            Text(
                text = extra,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textColorSecondary,
                textAlign = TextAlign.Center,
                style = typography.bodyRegular
            )
        }
    }
}

/**
 * Builds the sheet body in a fixed order: the header with buttons, the optional joined-date,
 * common-groups and friends rows, and then the action rows. Two moderator-only rows appear under
 * the same condition. Nullable text parameters control row presence. Callbacks are attached only
 * to the rows listed below, so onRequest and entities are accepted but not read.
 */
@Composable
fun ProfilePreviewItem(
    modifier: Modifier = Modifier.background(Color.Transparent),
    title: String,
    isOwner: Boolean,
    isModerator: Boolean,
    isModeratorOfCurrent: Boolean,
    isBlocked: Boolean,
    subtitle: String? = null,
    userImageData: UserImageData,
    textColor: Color,
    extra: String? = null,
    joinedDate: Date? = null,
    entities: String? = null,
    profileButtons: @Composable () -> Unit,
    commonGroups: String? = null,
    friends: String? = null,
    mutualFriends: List<UserImageData> = emptyList(),
    onMessage: () -> Unit = {},
    onReport: () -> Unit = {},
    onBlock: () -> Unit = {},
    onUnblock: () -> Unit = {},
    onMute: (Boolean) -> Unit = {},
    onRemove: () -> Unit = {},
    onAdd: () -> Unit = {},
    onFavorite: (Boolean) -> Unit = {},
    onClose: () -> Unit = {},
    onRequest: () -> Unit = {}
) {
    // The sheet opens fully expanded. The same modifier is applied to both the sheet and the
    // Scaffold inside it.
    IRLInteropBottomSheetModal(
        modifier,
        properties = ModalBottomSheetProperties(ModalBottomSheetValue.Expanded)
    ) {
        // The nested scroll interop connection links the LazyColumn's scrolling to the hosting
        // sheet. navigationBarsPadding keeps the last rows clear of the system bar.
        Scaffold(
            modifier = modifier
                .navigationBarsPadding()
                .nestedScroll(rememberNestedScrollInteropConnection()),
            backgroundColor = AppTheme.colors.background
        ) { contentPadding ->
            LazyColumn(
                modifier = Modifier.padding(contentPadding).fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    // Grouping the header and buttons in one item keeps them together as the
                    // list's first entry.
                    Column {
                        ProfilePreviewHeader(
                            title = title,
                            userImageData = userImageData,
                            textColor = textColor,
                            subtitle = subtitle,
                            extra = extra
                        )
                        profileButtons()
                    }
                }
                // The rows of the compiled list (its lambda pieces): joined date, common groups,
                // mutual friends, then the actions. A null text skips its row.
                joinedDate?.let { date ->
                    item {
                        // The date is formatted by DateBaseHelper.chatDateFormatWithYear and
                        // inserted into the joined_group_date string.
                        InfoTile(
                            stringResource(R.string.joined_group_date, DateBaseHelper.chatDateFormatWithYear.format(date)),
                            R.drawable.ic_arrow_joined
                        )
                    }
                }
                // Row present only when getCommonGroupCopy returned text, that is, when
                // groupsCount > 0.
                commonGroups?.let { item { InfoTile(it, R.drawable.ic_profile_preview_common_groups, onClick = onAdd) } }
                friends?.let {
                    item {
                        // The avatar stack comes from the mutualFriends list, while the text comes
                        // from the separate total, so the two may differ in count.
                        InfoTile(
                            it,
                            R.drawable.ic_profile_preview_mutual_friends,
                            content = { UsersStackItem(userImages = mutualFriends) },
                            onClick = onMessage
                        )
                    }
                }
                item { ActionTile(R.string.view_profile, R.drawable.ic_profile_view_profile, onClick = onReport) }
                // A moderator of the group manages the members who do not own it; the callback
                // gets the member's current moderator status.
                if (isModeratorOfCurrent && !isModerator) {
                    // Example: for a member with role MODERATOR, isOwner is true, so the row reads
                    // members_remove_as_moderator with ic_shield_minus and calls onMute(true). For
                    // a plain member it reads members_make_moderator with ic_shield_add and calls
                    // onMute(false).
                    item {
                        ActionTile(
                            if (isOwner) R.string.members_remove_as_moderator else R.string.members_make_moderator,
                            if (isOwner) R.drawable.ic_shield_minus else R.drawable.ic_shield_add,
                            onClick = { onMute(isOwner) }
                        )
                    }
                }
                item { ActionTile(R.string.share_profile, R.drawable.ic_profile_share, onClick = onBlock) }
                item { ActionTile(R.string.report_profile, R.drawable.ic_profile_report, onClick = onUnblock) }
                item {
                    // Both the icon and the filter use the error colour. The label flips on
                    // isBlocked, and the current isBlocked value is passed to onFavorite, so the
                    // receiver can tell which way to toggle.
                    ActionTile(
                        if (isBlocked) R.string.unblock else R.string.block_user,
                        R.drawable.ic_block,
                        AppTheme.colors.error,
                        AppTheme.colors.error,
                        onClick = { onFavorite(isBlocked) }
                    )
                }
                // Same visibility rule as the moderator toggle row: shown only when the viewer is
                // a moderator and the member's role is not OWNER.
                if (isModeratorOfCurrent && !isModerator) {
                    item {
                        ActionTile(R.string.ban_user, R.drawable.ic_remove_user, AppTheme.colors.error, AppTheme.colors.error, onRemove)
                    }
                }
            }
        }
    }
}

/**
 * Turns the group count into plural text such as the num_common_groups entry for 3. The count
 * serves both as the plural quantity and as the format argument. Zero or negative counts yield
 * null, which removes the row.
 */
@Composable
private fun getCommonGroupCopy(state: GroupsState): String? {
    val common = state.groupsCount
    val copy = if (common > 0) {
        pluralStringResource(R.plurals.num_common_groups, common, common)
    } else {
        null
    }
    return copy
}

/**
 * Same pattern for mutualFriendsTotal with num_mutual_friends; a total of zero or less returns
 * null.
 */
@Composable
private fun getFriendsCopy(state: MutualFriendsState): String? {
    val mutual = state.mutualFriendsTotal
    val friendsCopy = if (mutual > 0) {
        pluralStringResource(R.plurals.num_mutual_friends, mutual, mutual)
    } else {
        null
    }
    return friendsCopy
}

/**
 * Joins the two counts with a bullet, putting friends first. For example, "2 mutual friends" and
 * "3 common groups" give "2 mutual friends • 3 common groups". If only one is non-blank, that one
 * is returned alone; if both are null or blank, the result is null.
 */
@Composable
private fun getEntitiesCopy(commonGroupCopy: String?, friendsCopy: String?): String? {
    val entitiesCopy = if (!friendsCopy.isNullOrBlank() && !commonGroupCopy.isNullOrBlank()) {
        "$friendsCopy \u2022 $commonGroupCopy"
    } else if (!friendsCopy.isNullOrBlank()) {
        friendsCopy
    } else if (!commonGroupCopy.isNullOrBlank()) {
        commonGroupCopy
    } else {
        null
    }
    return entitiesCopy
}
