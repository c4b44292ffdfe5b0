/*
 * Shows three paged people lists: an invite list, search results and a two-column suggestion grid.
 * Each one goes through PagingDataContent, which uses the paging load states to choose between a
 * loading view, an empty view and the real list. A row tap becomes a Friend plus a PersonAction
 * and is passed to the caller's onClick. Only the invite row changes its paged item, by setting
 * isSelected. Where a scroll state is passed in, the caller owns it, so the position survives a
 * swap between the loading, empty and list views.
 */
package co.pridalor.android.features.people.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import co.pridalor.android.R
import co.pridalor.android.features.people.add.Person
import co.pridalor.ui.compose.components.EmptyContact
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.widget.components.explore.PersonCard
import com.pridalor.ui.widget.components.user.SuggestedFriend
import com.pridalor.uimodel.ActionTemplate
import com.pridalor.uimodel.PersonAction
import app.social.DataItem
import app.theme.AppTheme

/**
 * Invite list. A row's add button sends INVITE, a tap on the rest of the row sends CLICK, and the
 * empty view offers a contact sync instead.
 */
@Composable
fun InviteContactContent(
    modifier: Modifier = Modifier,
    people: LazyPagingItems<DataItem>,
    currentUserId: Long,
    state: LazyListState,
    onClick: (Friend, PersonAction) -> Unit,
    onClickSyncContact: () -> Unit,
) {
    // The LazyColumn is built only when PagingDataContent picks itemsContent, so the passed-in
    // state is what keeps the scroll position across those swaps.
    PagingDataContent(
        items = people,
        loadingContent = {
            suggestedFriend()
        },
        emptyContent = {
            EmptyContact {
                // The empty view only forwards the sync request and does not start a reload here.
                onClickSyncContact()
            }
        },
        itemsContent = {
            LazyColumn(
                modifier = modifier
                    .background(
                        AppTheme.colors.background,
                        AppTheme.shapes.large.copy(
                            bottomStart = ZeroCornerSize,
                            bottomEnd = ZeroCornerSize
                        )
                    )
                    .fillMaxWidth(),
                state = state,
                contentPadding = PaddingValues(
                    vertical = AppTheme.dimens.spacing
                ),
                verticalArrangement = Arrangement.spacedBy(
                    AppTheme.dimens.spacingMedium
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Keys come from description2, and Compose requires keys in one lazy list to be
                // unique. Entries that are not FriendItem, including null placeholders, render
                // nothing but still take a slot.
                items(
                    items = people,
                    key = {
                        it.description2
                    }
                ) { item ->
                    if (item is FriendItem) {
                        // Selection is remembered per key and seeded from the item's invited or
                        // selected flag. It is lost when the row scrolls out of composition.
                        var selected by remember {
                            // Because the invite also selects the item, a row that scrolls back in
                            // still starts selected, as long as the same item object is reused.
                            mutableStateOf(item.isInvited || item.isSelected)
                        }

                        // In addOrInvite, the caller is told first, then the paged item is marked
                        // selected, and only then does local state flip the button.
                        Person(friend = item,
                            id = currentUserId,
                            added = selected,
                            template = ActionTemplate.INVITE,
                            addOrInvite = {
                                onClick.invoke(it.friend, PersonAction.INVITE)
                                item.isSelected = true
                                selected = true
                            },
                            openUserProfile = {
                                onClick.invoke(item.friend, PersonAction.CLICK)
                            })
                    }
                }
                // The footer is always in the list and only shows its content while the next page
                // is appending, so it adds no space once paging settles.
                item {
                    AnimatedVisibility(
                        visible = people.loadState.append == LoadState.Loading,
                    ) {
                        loadingIndicatorRow()
                    }
                }
            }
        }
    )
}

/**
 * Decides which of three slots to show. Loading wins only on a mediator refresh with no items yet.
 * Empty needs zero items and a finished refresh. Every other case shows the items.
 */
@Composable
private fun PagingDataContent(
    items: LazyPagingItems<DataItem>,
    loadingContent: @Composable () -> Unit,
    emptyContent: @Composable () -> Unit,
    itemsContent: @Composable () -> Unit
) {
    // If there is no mediator, the safe call gives null and the check is false, so loadingContent
    // is never chosen. For example, a mediator refresh that is Loading with 0 items shows loading,
    // and the first arriving item flips it to the list.
    val isShowLoadingImage = items.loadState.mediator?.refresh is LoadState.Loading && items.itemCount <= 0
    // Crossfade keys on the boolean alone, so it animates only between loading and not-loading.
    // The empty and list slots switch inside the false branch without a crossfade.
    Crossfade(
        targetState = isShowLoadingImage
    ) { isLoadingState ->
        if (isLoadingState) {
            loadingContent()
        } else {
            // This checks the combined refresh state, not the mediator one. A refresh that ended
            // in Error with 0 items does not match and falls through to itemsContent.
            if (items.itemCount == 0 && items.loadState.refresh is LoadState.NotLoading) {
                AnimatedVisibility(
                    visible = true,
                    enter = fadeIn(animationSpec = tween(delayMillis = 250))
                ) {
                    emptyContent()
                }
            } else {
                itemsContent()
            }
        }
    }
}

/**
 * Search results. Each FriendItem becomes a SuggestedFriend row, and whatever person and action
 * that row reports is passed straight to onClick.
 */
@Composable
fun SearchResultContent(
    modifier: Modifier = Modifier,
    people: LazyPagingItems<DataItem>,
    onClick: (Friend, PersonAction) -> Unit) {
    // No scroll state is passed here, so the LazyColumn's position is remembered only while
    // itemsContent stays in composition.
    PagingDataContent(
        items = people,
        loadingContent = {
            suggestedFriendAlt()
        },
        emptyContent = {
            emptyExploreMessage()
        },
        itemsContent = {
            LazyColumn(
                modifier = modifier
                    .background(
                        AppTheme.colors.background,
                        AppTheme.shapes.large.copy(
                            bottomStart = ZeroCornerSize,
                            bottomEnd = ZeroCornerSize
                        )
                    )
                    .fillMaxWidth(),
                contentPadding = PaddingValues(vertical = AppTheme.dimens.spacing),
            ) {
                items(
                    items = people,
                    key = {
                        it.description2
                    }
                ) {
                    // The smart cast also excludes null placeholders, so unloaded rows stay empty
                    // until their page arrives.
                    if (it is FriendItem) {
                        val friend = it.friend

                        SuggestedFriend(
                            friend = friend,
                            contentPadding = PaddingValues(
                                horizontal = AppTheme.dimens.spacing,
                                vertical = AppTheme.dimens.smallSpacing
                            ),
                        ) { person, action ->
                            onClick.invoke(person, action)
                        }
                    }
                }
                // This is the same append footer as the invite list, keyed to
                // people.loadState.append.
                item {
                    AnimatedVisibility(
                        visible = people.loadState.append == LoadState.Loading,
                    ) {
                        loadingIndicatorRow()
                    }
                }
            }
        }
    )
}

/**
 * Suggestion grid with two fixed columns. The loading view draws card placeholders in the same
 * column layout, and the loaded view uses the caller's grid state.
 */
@Composable
fun SuggestedPeopleContent(
    modifier: Modifier = Modifier,
    state:LazyGridState,
    people: LazyPagingItems<DataItem>,
    onClick: (Friend, PersonAction) -> Unit
) {
    // The loading grid takes no state and spaces cells horizontally, while the loaded grid centres
    // them. The two views can therefore differ in scroll position and in spacing.
    PagingDataContent(
        items = people,
        loadingContent = {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = modifier,
                contentPadding = PaddingValues(
                    horizontal = AppTheme.dimens.spacing,
                    vertical = AppTheme.dimens.spacingSmall,
                ),
                verticalArrangement = Arrangement.spacedBy(
                    AppTheme.dimens.spacingSmall
                ),
                horizontalArrangement = Arrangement.spacedBy(
                    AppTheme.dimens.spacing
                )
            ) {
                // Ten placeholder cells in two columns give five rows, which do not depend on
                // people.itemCount.
                items(count = 10) {
                    personCardItem()
                }
            }
        },
        emptyContent = {
            emptyContent()
        },
        itemsContent = {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = modifier,
                state = state,
                contentPadding = PaddingValues(
                    horizontal = AppTheme.dimens.spacing,
                    vertical = AppTheme.dimens.spacingSmall,
                ),
                verticalArrangement = Arrangement.spacedBy(
                    AppTheme.dimens.spacingSmall
                ),
                horizontalArrangement = Arrangement.Center
            ){
                // The items are counted by index instead of using the paging items helper, so the
                // key is taken with peek, which does not trigger loading. An unloaded slot falls
                // back to its index, so index 7 with no item yet gets the key 7.
                items(
                    count = people.itemCount,
                    key = { index ->
                        people.peek(index)?.description2 ?: index
                    }
                ) { index ->
                    people[index].let {
                        // Indexing with get, unlike peek, tells paging that this position was
                        // reached, and that can start the next page load. A null or non-friend
                        // result renders nothing.
                        if (it is FriendItem) {
                            val friend = it.friend

                            // The three callbacks map differently. A card tap sends the tapped
                            // person with CLICK. The action button sends the item's own friend
                            // with the chosen action. The close option sends the reported person
                            // with REMOVE.
                            PersonCard(
                                person = friend,
                                optionIcon = R.drawable.ic_close_24,
                                onSelect = { person ->
                                    onClick.invoke(person, PersonAction.CLICK)
                                },
                                actionButtonListener = { action ->
                                    onClick.invoke(it.friend, action)
                                },
                                onClickOption = { item ->
                                    onClick.invoke(item, PersonAction.REMOVE)
                                }
                            )
                        }
                    }

                }
            }
        }
    )

}
