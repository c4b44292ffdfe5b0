/*
 * Renders a paged list of DataItem rows inside a Scaffold with an optional top bar,
 * pull-to-refresh, a loading view, empty content, an append spinner and a footer. Both public
 * overloads collect a view state and paging items, from a view model or from a use case, and pick
 * which refresh LoadState drives the loading view. They then pass everything to one internal
 * composable. That composable crossfades between the scope's loading view and the list, keeps a
 * local flag for the pull indicator, and toasts view-state errors. The private list composable
 * shows emptyContent only after a failed refresh with no items; otherwise it renders each item
 * with a render scope chosen by its index.
 */
package com.pridalor.ui.lists

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed
import co.pridalor.ui.compose.components.IRLTopBar
import com.pridalor.design.system.core.ext.applyIf
import com.pridalor.ui.extentions.renderCompose
import app.ui.lists.NoInteraction
import app.social.DataItem
import app.social.EventInteraction
import app.theme.AppTheme
import app.ui.showTextToast

/**
 * Passes enabled to resolveLoadState. When it is true, the loading view follows the mediator's
 * refresh state; when false, it follows the combined refresh state.
 */
@Composable
public fun DataItemListContent(
    modifier: Modifier = Modifier,
    scopeList: ScopeList,
    viewModel: DataItemListViewModel<*, *>,
    interactions: (EventInteraction) -> Unit,
    emptyContent: @Composable () -> Unit = {},
    threshold: Int = 500,
    enabled: Boolean = true,
    scrollable: Boolean = false,
    footer: @Composable () -> Unit = {},
    header: @Composable () -> Unit = {}
) {
    val viewState = viewModel.state.collectAsState().value
    val items = viewModel.dataItems.collectAsLazyPagingItems()

    val loadState = resolveLoadState(items, enabled)

    DataItemListContentInternal(
        modifier,
        scopeList,
        viewState,
        items,
        interactions,
        emptyContent,
        threshold,
        loadState,
        scrollable,
        footer,
        header
    )
}

@Composable
public fun DataItemListContent(
    modifier: Modifier = Modifier,
    scopeList: ScopeList,
    useCase: DataItemListUseCase<*, *>,
    interactions: (EventInteraction) -> Unit,
    emptyContent: @Composable () -> Unit = {},
    threshold: Int = 500,
    enabled: Boolean = true,
    scrollable: Boolean = false,
    footer: @Composable () -> Unit = {},
    header: @Composable () -> Unit = {}
) {
    val viewState = useCase.state.collectAsState().value
    // remember keyed on useCase makes createPagingData run once per use case instance, not on
    // every recomposition.
    val items = remember(useCase) { useCase.createPagingData() }.collectAsLazyPagingItems()

    val loadState = resolveLoadState(items, enabled)

    DataItemListContentInternal(
        modifier,
        scopeList,
        viewState,
        items,
        interactions,
        emptyContent,
        threshold,
        loadState,
        scrollable,
        footer,
        header
    )
}

/**
 * Both public overloads pass loadState explicitly, so the mediator default here only applies to a
 * direct caller.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DataItemListContentInternal(
    modifier: Modifier = Modifier,
    list: ScopeList,
    viewState: DataItemListUseCase.ViewState,
    items: LazyPagingItems<DataItem>,
    onInteraction: (EventInteraction) -> Unit,
    emptyContent: @Composable () -> Unit = {},
    threshold: Int,
    loadState: LoadState? = items.loadState.mediator?.refresh,
    scrollable: Boolean,
    footer: @Composable () -> Unit = {},
    header: @Composable () -> Unit = {}
) {
    val context = LocalContext.current

    // Set only in onRefresh and cleared by the LaunchedEffect inside the Box. A refresh triggered
    // any other way never shows the pull indicator.
    var refreshing by remember { mutableStateOf(false) }

    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = {
            refreshing = true
            items.refresh()
        }
    )

    // Controls both the status bar padding and whether the top bar is shown.
    val enabled = list.isEnabled

    Scaffold(
        modifier = modifier
            .applyIf(enabled) { Modifier.statusBarsPadding() },
        topBar = {
            if (list.isEnabled) {
                // A click on the bar reports NoInteraction.INSTANCE through onInteraction rather
                // than any item interaction.
                IRLTopBar(
                    visible = true,
                    title = list.title,
                    onClick = {
                        onInteraction(NoInteraction.INSTANCE)
                    }
                )
            }
        }
    ) { innerPadding ->

        // The scope's loading view stays until the first items arrive.
        Crossfade(
            targetState =
                loadState is LoadState.Loading && items.itemCount <= 0
        ) { isLoading ->
            if (isLoading) {
                // Shown only while loading with no items. For example, a refresh with 20 items
                // already loaded keeps the list visible and shows only the pull indicator.
                list.loadingView()
            } else {
                Box(
                    modifier = Modifier
                        .padding(innerPadding)
                        .pullRefresh(pullRefreshState, scrollable)
                ) {
                    // Box overlays its children, so the header shares the list's area and is drawn
                    // first, beneath it.
                    header.invoke()
                    DataItemListContent(
                        modifier = Modifier,
                        list = list,
                        items = items,
                        onInteraction = onInteraction,
                        emptyContent = emptyContent,
                        delay = threshold,
                        footer = footer
                    )
                    // Declared after the list so it draws on top of it, centred at the top.
                    PullRefreshIndicator(
                        refreshing = refreshing,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter),
                        contentColor = AppTheme.colors.primary,
                    )
                    // Clears the pull-refresh flag once the refresh state is no longer loading, so the
                    // spinner started in onRefresh stays while items.refresh() is in progress.
                    LaunchedEffect(items.loadState.refresh) {
                        if (items.loadState.refresh !is LoadState.Loading) refreshing = false
                    }
                }
            }
        }

        // Keyed on the error value, so each distinct error toasts once. A null error shows
        // nothing, and the same error instance does not toast again.
        LaunchedEffect(viewState.error) {
            viewState.error?.let { context.showTextToast(it.message) }
        }
    }
}

@Composable
private fun DataItemListContent(
    modifier: Modifier,
    list: ScopeList,
    items: LazyPagingItems<DataItem>,
    onInteraction: (EventInteraction) -> Unit,
    emptyContent: (@Composable () -> Unit) = {},
    delay: Int,
    footer: @Composable () -> Unit = {}
) {
    // A successful refresh with zero items takes the else branch instead, giving an empty column
    // plus the footer once pagination has ended.
    if (items.itemCount == 0 && items.loadState.refresh is LoadState.Error) {
        // visible is constant, so the fade plays once on entry. It starts after delay
        // milliseconds, which is threshold and defaults to 500.
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(tween(delayMillis = delay))
        ) {
            LazyColumn(modifier = Modifier) {
                item { emptyContent() }
            }
        }
    } else {
        LazyColumn(modifier = modifier) {
            // item is null for a placeholder slot; nothing is rendered for that index until it
            // loads.
            itemsIndexed(items) { index, item ->
                item?.renderCompose(
                    renderScope = list.renderScope(index),
                    interactions = onInteraction
                )
            }
            // This trailing slot always exists; its spinner fades in only while the append load is
            // Loading.
            item {
                AnimatedVisibility(
                    visible = items.loadState.append == LoadState.Loading,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }

            // The footer is added only after the append state reports the end of pagination, so it
            // never appears mid-list.
            if (items.loadState.append.endOfPaginationReached) {
                item { footer() }
            }
        }
    }
}

/**
 * When refreshing is true, this returns the mediator's refresh state, which is null without a
 * RemoteMediator. A null value makes the crossfade's loading condition false, so the list shows at
 * once.
 */
private fun <T : Any> resolveLoadState(
    items: LazyPagingItems<T>,
    refreshing: Boolean
): LoadState? {
    val combined = items.loadState
    return if (refreshing) {
        combined.mediator?.refresh
    } else combined.refresh
}
