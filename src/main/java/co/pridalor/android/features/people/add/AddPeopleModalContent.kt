/*
 * Builds the scrollable "add people" sheet: a title, an invite-by-link button, a search field and
 * a paged list of users and phone contacts, each with an add or invite button. The public entry
 * point reads state and paged items from AddPeopleViewModel. It hands them to a private overload
 * that holds no view model and reports searches and permission changes back as view model actions.
 * Row clicks, add/invite taps and row visibility go to callbacks, together with each row's index
 * in the paged list. Whether contacts access is granted decides where a tappable contacts prompt
 * appears.
 */
package co.pridalor.android.features.people.add

import android.Manifest
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed
import app.theme.AppTheme
import app.theme.title2
import app.theme.title2Bold
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.components.IRLOutlineButtonWithText
import co.pridalor.ui.compose.components.IRLPersonRow
import co.pridalor.ui.compose.components.IRLTextField
import co.pridalor.ui.compose.components.PersonRowDefaults
import co.pridalor.ui.compose.components.UserImage
import co.pridalor.ui.compose.theme.paletteColorForIndex
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.core.model.items.FriendItem
import com.pridalor.uimodel.ActionTemplate
import app.chat.toImageData
import app.social.DataItem
import people.GeneralizedPerson
import app.theme.accent
import app.theme.onAccent
import app.theme.pillBackground
import app.theme.textColorPrimary
import app.theme.textColorSecondary

@Composable
fun AddPeopleModalContent(
    modifier: Modifier = Modifier,
    viewModel: AddPeopleViewModel,
    onInviteViaLink: (String) -> Unit,
    openUserProfile: (Int, Long) -> Unit,
    addOrInvite: (Int, FriendItem) -> Unit,
    onUserOrContactVisible: (Int, Long, Boolean) -> Unit,
) {
    // Reading the view model's state flow here means any change to the view state recomposes the
    // whole sheet.
    val state by viewModel.state.collectAsState()
    val friendItems = viewModel.people.collectAsLazyPagingItems()

    // Text changes become Search actions and a contacts permission grant becomes a Dismiss action,
    // so the private overload never touches the view model.
    AddPeopleModalContent(
        modifier = modifier,
        viewState = state,
        items = friendItems,
        onInviteViaLink = onInviteViaLink,
        onSearch = { viewModel.submitAction(AddPeopleAction.Search(it)) },
        onDismiss = { viewModel.submitAction(AddPeopleAction.Dismiss.INSTANCE) },
        openUserProfile = openUserProfile,
        addOrInvite = addOrInvite,
        onUserOrContactVisible = onUserOrContactVisible
    )
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun AddPeopleModalContent(
    modifier: Modifier = Modifier,
    viewState: AddPeopleViewState,
    items: LazyPagingItems<DataItem>,
    onInviteViaLink: (String) -> Unit,
    onSearch: (String) -> Unit,
    onDismiss: () -> Unit,
    openUserProfile: (Int, Long) -> Unit,
    addOrInvite: (Int, FriendItem) -> Unit,
    onUserOrContactVisible: (Int, Long, Boolean) -> Unit,
) {
    // The saver keeps both the text and the cursor selection across configuration changes. Every
    // edit both stores the new value and sends its plain text to onSearch, so searching happens
    // per keystroke.
    var searchQuery by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(""))
    }

    // READ_CONTACTS decides which of the two contacts prompts below is shown and which request
    // they launch.
    val permissionState = rememberPermissionState(Manifest.permission.READ_CONTACTS)

    val listState = rememberLazyListState()

    // Once contacts access is granted, go back to the top of the list and notify the caller
    LaunchedEffect(permissionState.status) {
        // The effect is keyed on the status, so it reruns on every status change and also once on
        // first composition. If access was already granted when the sheet opens, it scrolls to the
        // top and calls onDismiss straight away. A denial does nothing.
        when (permissionState.status) {
            PermissionStatus.Granted -> {
                listState.scrollToItem(0)
                onDismiss()
            }
            is PermissionStatus.Denied -> {}
        }
    }

    // Only the top corners of the large shape stay rounded because both bottom corners are
    // replaced with zero size.
    LazyColumn(
        modifier = modifier
            .background(
                AppTheme.colors.background,
                AppTheme.shapes.large.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize)
            )
            .fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(vertical = AppTheme.dimens.verticalPadding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            Title()
        }
        item {
            InviteByLinkButton(link = viewState.shareLink, onClick = onInviteViaLink)
        }
        item {
            SearchBar(value = searchQuery, onValueChange = {
                searchQuery = it
                onSearch(it.text)
            })
        }
        item {
            Spacer(modifier = Modifier.height(AppTheme.dimens.spacing))
        }

        // This prompt sits above the list when results exist. The one at the bottom covers the
        // empty case, and itemCount keeps the two from showing together.
        if (!permissionState.status.isGranted && items.itemCount > 0) {
            item {
                Text(
                    text = stringResource(id = R.string.contacts),
                    modifier = Modifier.clickable { permissionState.launchPermissionRequest() },
                    color = AppTheme.colors.textColorSecondary
                )
            }
        }

        // Keys must be unique across all loaded pages, because the lazy list rejects duplicate
        // keys. Null entries are placeholders that have not loaded yet; they are skipped, and so
        // are rows other than people (headers, the contacts prompt). A person counts as added
        // once the view model holds them among the invited, which it does before its request
        // ends; users are added, contacts invited.
        itemsIndexed(items, key = { index, item -> (item as? FriendItem)?.friend?.id ?: -index - 1L }) { index, dataItem ->
            (dataItem as? FriendItem)?.let {
                // A row counts as added if the item is flagged as selected or its friend id
                // appears in viewState.invited. That list is scanned for every composed row.
                val added = it.isSelected || viewState.invited.any { invited -> invited.id == it.friend.id }
                // This runs in the item's composable body, so it fires again on every
                // recomposition of the row, not just when the row first scrolls into view.
                onUserOrContactVisible(index, it.friend.id, added)
                Person(
                    friend = it,
                    id = viewState.currentUserId,
                    added = added,
                    template = if (it.friend.isUser) ActionTemplate.ADD else ActionTemplate.INVITE,
                    addOrInvite = { friend -> addOrInvite(index, friend) },
                    openUserProfile = { userId -> openUserProfile(index, userId) }
                )
            }
        }

        item {
            // The item is always present, but the spinner shows only while the view model reports
            // loading or paging is appending a further page. An initial refresh alone shows
            // nothing here.
            if (viewState.isLoading || items.loadState.append == LoadState.Loading) {
                CircularProgressIndicator()
            }
        }

        // With no items and no refresh in progress, the contacts prompt takes the place of the
        // empty list, in primary text colour rather than the secondary colour used above.
        if (permissionState.status.isGranted.not()
            && items.itemCount <= 0
            && items.loadState.refresh != LoadState.Loading
        ) {
            item {
                Text(
                    text = stringResource(id = R.string.contacts),
                    modifier = Modifier.clickable { permissionState.launchPermissionRequest() },
                    color = AppTheme.colors.textColorPrimary
                )
            }
        }
    }
}

@Composable
private fun InviteByLinkButton(
    modifier: Modifier = Modifier,
    link: String?,
    onClick: (String) -> Unit,
) {
    // The button stays disabled until the view state carries a share link. A click forwards that
    // link to the caller.
    IRLOutlineButtonWithText(
        modifier = modifier,
        enabled = link != null,
        backgroundColor = AppTheme.colors.accent,
        contentColor = AppTheme.colors.onAccent,
        onClick = { onClick(link!!) },
        text = stringResource(R.string.invite_via_link)
    )
}

/**
 * The avatar is 40dp. The badge offset is 0.4 of it, which is 16dp up and to the left.
 */
private val avatarSize = 40.dp
/**
 * The badge has 1.5dp padding outside a 20dp core, so it measures 23dp in total. Centred on the
 * avatar and shifted 16dp, its centre lands 4dp from the avatar's top and left edges.
 */
private val badgeSize = 20.dp
private val badgeInset = 1.5.dp
/**
 * Padding inside the 20dp badge core leaves the tinted icon 10dp across.
 */
private val iconPadding = 5.dp

/**
 * This draws one row for a friend item. The id is passed together with the friend to
 * GeneralizedPerson.from.
 */
@Composable
fun Person(
    modifier: Modifier = Modifier,
    friend: FriendItem,
    id: Long,
    added: Boolean,
    template: ActionTemplate = ActionTemplate.ADD,
    addOrInvite: (FriendItem) -> Unit,
    openUserProfile: (Long) -> Unit,
) {
    // The person model is rebuilt only when the friend item changes. Image data and the user flag
    // are then re-derived each time that person value changes.
    val person by remember(friend) { derivedStateOf { GeneralizedPerson.from(friend, id) } }
    val imageData by remember(person) { derivedStateOf { friend.toImageData() } }
    val isUser by remember(person) { derivedStateOf { friend.friend.isUser } }
    val personColors = paletteColorForIndex(friend.friend.defaultColorIndex)

    IRLPersonRow(
        modifier = modifier,
        image = { PersonImage(imageData = imageData, showBadge = isUser.not()) },
        name = {
            PersonRowDefaults.Title(
                name = person.name?.takeIf { it.isNotEmpty() } ?: "empty",
                color = personColors.primary
            )
        },
        subtitle = {
            PersonRowDefaults.Subtitle(name = person.subtitle?.takeIf { it.isNotEmpty() } ?: "empty")
        },
        onClick = if (isUser) {
            {
                openUserProfile(
                    person.friend?.id ?: 0L
                )
            }
        } else {
            null
        },
        action = {
            UserAction(item = friend, added = added, template = template, onClick = {
                addOrInvite(friend)
            })
        }
    )
}

@Composable
private fun PersonImage(
    modifier: Modifier = Modifier,
    imageData: UserImageData,
    showBadge: Boolean,
) {
    Box(modifier = modifier) {
        Box(
            modifier = modifier.wrapContentSize(),
            contentAlignment = Alignment.Center
        ) {
            UserImage(
                modifier = Modifier.size(avatarSize),
                data = imageData
            )

            // The chat badge marks contacts, because showBadge is the negation of isUser.
            if (showBadge) {
                Box(
                    modifier = Modifier
                        // Move the badge towards the top-start corner of the avatar
                        .offset(-(avatarSize * 0.4f), -(avatarSize * 0.4f))
                        .background(AppTheme.colors.background, CircleShape)
                        .padding(badgeInset)
                        .size(badgeSize),
                    contentAlignment = Alignment.Center
                ) {
                    // The tinted icon sits on a pill-coloured circle. The outer circle in the
                    // background colour forms a ring that separates it from the avatar.
                    Image(
                        painter = painterResource(id = R.drawable.ic_chat_nav),
                        contentDescription = null,
                        modifier = Modifier
                            .background(AppTheme.colors.pillBackground, CircleShape)
                            .padding(iconPadding),
                        colorFilter = ColorFilter.tint(AppTheme.colors.accent)
                    )
                }
            }
        }
    }
}

@Composable
private fun SearchBar(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit
) {
    // The field is single-line and pill-shaped, with a search icon that screen readers skip
    // because it has no content description.
    IRLTextField(
        modifier = modifier,
        enabled = true,
        singleLine = true,
        value = value,
        placeholder = stringResource(id = R.string.search),
        shape = CircleShape,
        onValueChanged = onValueChange,
        color = AppTheme.colors.pillBackground,
        leadingIcon = {
            Icon(imageVector = Icons.Default.Search, contentDescription = null)
        }
    )
}

@Composable
private fun Title(modifier: Modifier = Modifier) {
    // The bold title and its subtitle are stacked and centred, with the theme spacing between
    // them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.add_people_title),
            color = AppTheme.colors.textColorPrimary,
            style = AppTheme.typography.title2Bold
        )

        Text(
            text = stringResource(id = R.string.add_people_subtitle),
            color = AppTheme.colors.textColorSecondary,
            style = AppTheme.typography.title2
        )
    }
}

@Composable
private fun UserAction(
    modifier: Modifier = Modifier,
    item: FriendItem,
    added: Boolean,
    template: ActionTemplate = ActionTemplate.ADD,
    onClick: () -> Unit,
) {
    val addText = stringResource(R.string.add)
    val addedText = stringResource(R.string.added)
    val inviteText = stringResource(R.string.invite)
    val invitedText = stringResource(R.string.invited)
    // For example, a contact row (INVITE template) that is not added shows the invite text, and an
    // added user row shows the added text. Anything other than ADD counts as invite.
    val text by remember(item, added) {
        derivedStateOf {
            when {
                template == ActionTemplate.ADD && added -> addedText
                template == ActionTemplate.ADD -> addText
                added -> invitedText
                else -> inviteText
            }
        }
    }
    // Once a row is added or invited the button is disabled, so the same row cannot trigger
    // addOrInvite again.
    IRLButtonWithText(
        modifier = modifier,
        enabled = !added,
        backgroundColor = AppTheme.colors.accent,
        contentColor = AppTheme.colors.onAccent,
        onClick = onClick,
        text = text
    )
}
