/*
 * Builds the people discovery screen: a search bar, an optional collapsing friend-request header,
 * Suggested and Invite tabs, and a body that swaps between suggested people, contact invites and
 * search results. Every user action is wrapped in an interaction object and sent through the
 * single interactions callback. The composables here hold only UI state: the selected tab, the
 * search text and the list scroll positions. Search mode is read from state.query, so typed text
 * changes the layout only after it goes out as a Search interaction and comes back in a new view
 * state. The header's pixel height is computed from the same constants that size its rows.
 */
package co.pridalor.android.features.people.ui.components

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.paging.compose.LazyPagingItems
import co.pridalor.android.R
import co.pridalor.android.features.people.ui.DorbeDorViewState
import co.pridalor.ui.compose.components.CollapseTopAppBar
import co.pridalor.ui.compose.components.IRLSearchBar
import co.pridalor.ui.compose.components.IRLButtonWithText
import co.pridalor.ui.compose.theme.IRLColors
import androidx.paging.LoadState
import androidx.compose.material3.ExperimentalMaterial3Api
import app.theme.bodyRegular
import com.pridalor.core.model.user.Friend
import com.pridalor.uimodel.PersonAction
import app.dorbedor.ExploreSectionBinder
import app.dorbedor.ExploreTabBinder
import peopleevents.Search
import app.social.DataItem
import app.social.EventInteraction
import app.ui.lists.UserActionInteraction
import app.theme.AppTheme
import app.theme.bodySemiBold

/**
 * Height of the tab bar and of the more-requests row; CollapseTopAppBarContent adds it to the
 * header height only when that row is shown.
 */
private val TabRowHeight = 48.dp
private val RowHeight = 44.dp
/**
 * Height of one friend-request row: 44dp + 20dp = 64dp.
 */
private val CollapsedBarHeight = RowHeight + 20.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DiscoveryPeopleContent(
    modifier: Modifier = Modifier,
    state: DorbeDorViewState,
    suggestedItems: LazyPagingItems<DataItem>,
    contactItems: LazyPagingItems<DataItem>,
    searchResult: LazyPagingItems<DataItem>,
    interactions: (EventInteraction) -> Unit
) {
    // Exit-until-collapsed behaviour shared by the Scaffold's nested scroll hookup and the header,
    // so both must receive this same object for scrolling to drive the collapse.
    val topAppBarState: TopAppBarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // Tab choice is saveable, so it survives configuration changes; it starts on Suggested.
    var selectedScreen by rememberSaveable { mutableStateOf(DiscoveryScreen.Suggested) }
    // TextFieldValue is not saveable by itself, so its Saver keeps both the text and the cursor
    // selection across recreation.
    var searchState by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(""))
    }
    // Both list states are hoisted here, so each tab keeps its scroll position while the other tab
    // or the search results take its place in the body.
    val gridState = rememberLazyGridState()
    val contactState = rememberLazyListState()
    Scaffold(
        // The collapsing header only takes part in nested scrolling while there are friend requests to show
        modifier = if (state.moreFriendRequests != null || state.firstFriendRequest != null) {
            modifier.nestedScroll(topAppBarState.nestedScrollConnection)
        } else {
            modifier
        },
        topBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The local text updates at once for typing, and each change is also sent as
                // Search(text). The rest of the layout switches on state.query, not on this local
                // value.
                IRLSearchBar(
                    modifier = Modifier
                        .padding(
                            horizontal = AppTheme.dimens.medium,
                            vertical = AppTheme.dimens.small
                        ),
                    query = searchState,
                    placeholder = stringResource(R.string.search_people),
                    onQueryChanged = {
                        searchState = it
                        interactions.invoke(Search(it.text))
                    }
                )
                // The request header, tabs and divider appear only when the view state has a null
                // or empty query; a non-empty query hides them all.
                if (state.query.isNullOrEmpty()) {
                    CollapseTopAppBarContent(
                        state = state,
                        scrollBehavior = topAppBarState,
                        onClickRequest = { friend, personAction ->
                            interactions.invoke(
                                UserActionInteraction(
                                    friend,
                                    personAction,
                                    null
                                )
                            )
                        },
                        onClickViewMoreRequest = { interactions(ExploreTabBinder.INSTANCE) }
                    )
                    TabBar(
                        selectedScreen = selectedScreen,
                        onScreenSelected = { selectedScreen = it }
                    )
                    Divider(
                        color = IRLColors.comet.tertiary,
                        thickness = 1.dp
                    )
                }
            }
        }
    ) {
        // Same test as the header, so the header and the body always agree on whether search mode
        // is on.
        if (state.query.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(it)
            ) {
                // Banner shows only without contact permission, and then either on the Suggested
                // tab or while suggested items loaded without a refresh error and count above
                // zero. For example, Invite tab with 10 suggested items loaded shows it, while
                // Invite tab after a failed refresh hides it.
                Crossfade(
                    targetState = !state.isGrantedContactPermission &&
                            (selectedScreen == DiscoveryScreen.Suggested || (
                            suggestedItems.loadState.refresh !is LoadState.Error &&
                                    suggestedItems.itemCount > 0)
                            )
                ) { isShow ->
                    if (isShow) {
                        // Syncing from the banner and from the Invite tab both send
                        // ExploreSectionBinder.INSTANCE, so the handler cannot tell the two apart.
                        SynContactBanner(onSyncClick = { interactions(ExploreSectionBinder.INSTANCE) })
                    }
                }
                // Only the selected tab's content is composed; the other leaves composition, but
                // its list state survives because it is held above.
                when (selectedScreen) {
                    DiscoveryScreen.Suggested -> {
                        SuggestedPeopleContent(
                            people = suggestedItems,
                            state = gridState,
                            onClick = { friend, personAction ->
                                interactions.invoke(
                                    UserActionInteraction(
                                        friend,
                                        personAction,
                                        null
                                    )
                                )
                            }
                        )
                    }

                    DiscoveryScreen.InviteContact -> {
                        InviteContactContent(
                            people = contactItems,
                            currentUserId = state.currentUserId,
                            state = contactState,
                            onClick = { friend, personAction ->
                                interactions.invoke(
                                    UserActionInteraction(
                                        friend,
                                        personAction,
                                        null
                                    )
                                )
                            },
                            onClickSyncContact = { interactions(ExploreSectionBinder.INSTANCE) }
                        )
                    }
                }
            }
        } else {
            // Search results wrap clicks in the same UserActionInteraction as both tabs, with null
            // as the third argument in every case.
            SearchResultContent(
                people = searchResult,
                onClick = { friend, personAction ->
                    interactions.invoke(
                        UserActionInteraction(
                            friend,
                            personAction,
                            null
                        )
                    )
                }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapseTopAppBarContent(
    state: DorbeDorViewState,
    scrollBehavior: TopAppBarScrollBehavior,
    onClickRequest: (Friend, PersonAction) -> Unit,
    onClickViewMoreRequest: () -> Unit
) {
    // Nothing is drawn when firstFriendRequest is null, whatever moreFriendRequests holds.
    if (state.firstFriendRequest != null) {
        // Mirrors the Column below: title row 44dp + request row 64dp + divider of dimens.medium
        // gives 108dp + medium. The more-requests row adds 48dp, for 156dp + medium. Changing any
        // row height without updating this sum makes the collapse distance disagree with the
        // content.
        var barHeight = CollapsedBarHeight + RowHeight + AppTheme.dimens.medium
        if (state.moreFriendRequests != null) {
            barHeight += TabRowHeight
        }
        // The same dp value is converted to pixels with the current density and passed both as
        // topPadding and, negated, as height.
        CollapseTopAppBar(
            modifier = Modifier.background(AppTheme.colors.background),
            topPadding = with(LocalDensity.current) { barHeight.toPx() },
            height = -with(LocalDensity.current) { barHeight.toPx() },
            scrollBehavior = scrollBehavior
        ) {
            Column {
                Box(
                    modifier = Modifier
                        .height(RowHeight)
                        .padding(horizontal = AppTheme.dimens.medium),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = stringResource(id = R.string.friend_requests),
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography.bodySemiBold,
                    )
                }
                state.firstFriendRequest?.let { request ->
                    FriendRequest(
                        modifier = Modifier.height(CollapsedBarHeight),
                        friend = request,
                        onClick = onClickRequest
                    )
                }
                // Only this row is optional, and its presence is the same condition that adds
                // TabRowHeight to barHeight.
                state.moreFriendRequests?.let {
                    MoreRequestsContent(
                        modifier = Modifier.height(TabRowHeight),
                        moreFriendRequests = it,
                        onClick = { onClickViewMoreRequest() }
                    )
                }
                // A divider as thick as dimens.medium separates the header from the tabs and is
                // counted in barHeight.
                Divider(
                    thickness = AppTheme.dimens.medium,
                    color = IRLColors.comet.tertiary
                )
            }
        }
    }
}

@Composable
private fun SynContactBanner(modifier: Modifier = Modifier, onSyncClick: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(IRLColors.brand.background)
            .padding(
                horizontal = AppTheme.dimens.medium,
                vertical = AppTheme.dimens.large
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the copy all the width left after the button, which keeps its natural
        // width at the end of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.onboarding_sync_contacts_copy),
            style = AppTheme.typography.bodyRegular.copy(color = IRLColors.brand.text)
        )

        IRLButtonWithText(
            backgroundColor = IRLColors.brand.primary,
            contentColor = Color.White,
            text = stringResource(R.string.sync_contacts),
            onClick = onSyncClick
        )
    }
}

@Composable
private fun TabBar(
    selectedScreen: DiscoveryScreen,
    onScreenSelected: (DiscoveryScreen) -> Unit,
    modifier: Modifier = Modifier
) {
    // Title order must follow DiscoveryScreen's constant order, because the indicator and the
    // click handler map a tab index to selectedScreen.ordinal and to
    // DiscoveryScreen.values()[index].
    val tabTitles = listOf(
        stringResource(id = R.string.suggested),
        stringResource(id = R.string.invite)
    )

    // The indicator is a 2dp accent bar with rounded top corners only, placed at the selected
    // tab's position.
    TabRow(
        modifier = modifier
            .height(TabRowHeight)
            .padding(horizontal = AppTheme.dimens.medium),
        selectedTabIndex = selectedScreen.ordinal,
        indicator = { tabPositions ->
            Box(
                modifier = Modifier
                    .tabIndicatorOffset(
                        currentTabPosition = tabPositions[selectedScreen.ordinal]
                    )
                    .height(2.dp)
                    .background(
                        IRLColors.sunglow.accent,
                        RoundedCornerShape(
                            topStart = 4.dp,
                            topEnd = 4.dp
                        )
                    ),
            )
        }
    ) {
        tabTitles.forEachIndexed { index, title ->
            val isSelected = index == selectedScreen.ordinal
            // Clicking converts the index back to the enum. Tapping the tab that is already
            // selected reassigns the same value.
            Tab(
                modifier = Modifier.background(AppTheme.colors.background),
                selected = isSelected,
                onClick = { onScreenSelected(DiscoveryScreen.values()[index]) },
            ) {
                // The selected tab's title uses the accent colour, and the others use the muted
                // text colour.
                val color = if (isSelected) {
                    IRLColors.sunglow.primary
                } else {
                    IRLColors.comet.text
                }
                Text(
                    text = title,
                    style = AppTheme.typography.bodySemiBold.copy(color = color)
                )
            }
        }
    }
}
