/*
 * Shows the discover screen's search shortcut row. The view-model-bound overload collects the view
 * state and turns each user callback into a DiscoverEvent submitted to the view model. The
 * stateless overload then maps the state fields onto SearchChipsLazyRow. State flows down from
 * uiState into the row, and user actions flow back up only through submitAction, so the row never
 * holds the view model.
 */
package com.pridalor.android.welnovel.ui.view.searchshortcuts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.android.welnovel.ui.discover.DiscoverEvent
import com.pridalor.android.welnovel.ui.discover.WelnoVelDiscoverViewModel
import com.pridalor.android.welnovel.ui.discover.WelnoVelDiscoverViewState
import kotlinx.coroutines.flow.SharedFlow

@Composable
internal fun SearchHeaderContent(
    modifier: Modifier,
    viewModel: WelnoVelDiscoverViewModel
) {
    // Until uiState first emits, the empty state is used, so the first frame has no shortcuts and
    // nothing is drawn.
    val state by viewModel.uiState.collectAsState(WelnoVelDiscoverViewState.getEmpty())

    IRLTheme {
        SearchHeaderContent(
            modifier = modifier,
            state = state,
            scrollPositions = viewModel.scrollPositions,
            selectIndex = { viewModel.submitAction(DiscoverEvent.OnSearchShortcutSelected(it)) },
            onClear = { viewModel.submitAction(DiscoverEvent.OnCloseClick.INSTANCE) },
            onQueryChanged = { viewModel.submitAction(DiscoverEvent.OnSearchInputChange(it)) },
            onSecondaryAction = { viewModel.submitAction(DiscoverEvent.OnShuffleClick.INSTANCE) },
            onPrimaryAction = { viewModel.submitAction(DiscoverEvent.OnRetryClick.INSTANCE) }
        )
    }
}

@Composable
private fun SearchHeaderContent(
    modifier: Modifier,
    state: WelnoVelDiscoverViewState,
    scrollPositions: SharedFlow<Int>,
    selectIndex: (Int) -> Unit,
    onClear: () -> Unit,
    onQueryChanged: (String) -> Unit,
    onSecondaryAction: () -> Unit,
    onPrimaryAction: () -> Unit,
) {
    // Visibility depends only on the shortcut list: with no shortcuts this emits nothing, so the
    // modifier goes unused.
    if (state.searchShortcuts.isNotEmpty()) {
        SearchChipsLazyRow(
            modifier = modifier,
            selectedIndex = state.selectedSearchShortcutIndex,
            searchShortcuts = state.searchShortcuts,
            scrollToPositionEffect = scrollPositions,
            onSearchShortcutSelected = selectIndex,
            onSearchIconClick = onClear,
            initialQuery = state.searchQuery,
            isSearchActive = state.isInSearchMode,
            isFocusedState = state.isSearchConfirmed,
            onQueryChange = onQueryChanged,
            onClearClick = onPrimaryAction,
            onSearchSubmit = onSecondaryAction
        )
    }
}
