/*
 * Shows a paged list of suggested groups under a top bar, with a spinner while the first page
 * loads and a toast when the view model reports an error. The public composable reads the view
 * model's state and paged groups and passes both to a private overload that only renders them.
 * Every user action, whether closing, opening a group or joining one, is sent out as a
 * GroupRelatedAction through the single interactions callback.
 */
package co.pridalor.android.features.group.nordanex

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import app.ui.showTextToast
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLTopBar
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.ui.widget.dataitem.SuggestedGroupItem

@Composable
fun NordaNexDiscoverContent(
    modifier: Modifier = Modifier,
    viewModel: NordaNexDiscoverViewModel,
    interactions: (GroupRelatedAction) -> Unit,
) {
    // The state flow is collected into a Compose value, so when the view model emits new state,
    // this function runs again.
    val state by viewModel.state.collectAsState()
    // Collecting the pager here binds the paging data to this composable, and the private overload
    // reads items and load states from it.
    val groups = viewModel.groups.collectAsLazyPagingItems()
    NordaNexDiscoverContent(
        modifier = modifier,
        state = state,
        groups = groups,
        interactions = interactions
    )
}

@Composable
private fun NordaNexDiscoverContent(
    modifier: Modifier = Modifier,
    state: NordaNexDiscoverViewModel.NordaNexDiscoverViewState,
    groups: LazyPagingItems<Group>,
    interactions: (GroupRelatedAction) -> Unit
) {
    // The context is read during composition because the toast shows inside LaunchedEffect, where
    // composition locals cannot be read.
    val context: Context = LocalContext.current
    Scaffold(
        modifier = Modifier
            .navigationBarsPadding(),
        topBar = {
            IRLTopBar(
                visible = true,
                title = stringResource(id = R.string.related_groups),
                onClick = { interactions(GroupRelatedAction.Close.INSTANCE) },
            )
        },
        content = {
            Crossfade(
                targetState = groups.itemCount == 0 && groups.loadState.refresh == LoadState.Loading,
            ) { showPlaceholder ->
                if (showPlaceholder) {
                    // The placeholder shows only when no items are loaded and the refresh is still
                    // loading, so a refresh over items already shown keeps the list on screen.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(),
                    ) { CircularProgressIndicator(modifier = Modifier.align(alignment = Alignment.Center)) }
                } else {
                    // Both adapters drop the trailing Int that SuggestedGroupItem passes and
                    // forward only the id, key and join status.
                    NordaNexLazyColumn(
                        modifier = modifier.padding(it),
                        groups = groups,
                        onNavigate = { id, groupKey, _ ->
                            interactions(
                                GroupRelatedAction.NavigateToGroup(
                                    id,
                                    groupKey,
                                )
                            )
                        },
                        onJoin = { id, groupKey, joinStatus, _ ->
                            interactions(
                                GroupRelatedAction.JoinGroup(
                                    id,
                                    groupKey,
                                    joinStatus,
                                )
                            )
                        },
                    )
                }
            }
            LaunchedEffect(state.error) {
                // The effect is keyed on the error, so it runs again only when the error value
                // changes; a null error shows no toast.
                if (state.error != null) {
                    context.showTextToast(state.error?.message ?: "")
                }
            }
        }
    )
}

@Composable
private fun NordaNexLazyColumn(
    modifier: Modifier,
    groups: LazyPagingItems<Group>,
    onNavigate: (Long, String, Int) -> Unit,
    onJoin: (Long, String, JoinStatus, Int) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
    ) {
        // The paging items call yields null for items that have not loaded yet, and those rows
        // render nothing.
        items(groups) { item ->
            item?.let {
                SuggestedGroupItem(it, onNavigate, onJoin)
            }
        }
        item {
            AnimatedVisibility(
                visible = groups.loadState.refresh == LoadState.Loading,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
            }
        }
    }
}
