package com.pridalor.android.welnovel.ui.discover

import com.pridalor.android.welnovel.data.entity.WelnovelInput
import kotlinx.coroutines.flow.FlowCollector
import brironix.WelnovelState

/**
 * Routes each DiscoverEvent to the view model and keeps no state of its own.
 */
internal class DiscoverEventCollector(
    private val viewModel: WelnoVelDiscoverViewModel,
) : FlowCollector<DiscoverEvent> {

    override suspend fun emit(value: DiscoverEvent) {
        when (value) {
            is DiscoverEvent.LoadContentEvent -> viewModel.runLoadContent(value)
            is DiscoverEvent.LoadImageEvent -> viewModel.runPhotoSelection(value)
            is DiscoverEvent.OnTemplateClick -> viewModel.runTemplateClick(value.template)
            is DiscoverEvent.OnWelnovelTextInputChange -> {
                viewModel.inputState.value = WelnovelInput.Text(value.text)
            }

            is DiscoverEvent.OnSearchShortcutSelected -> {
                viewModel.resetLoading()
                // position must index into searchShortcutsState.value, or the label lookup throws
                // after the index is already set.
                viewModel.selectedIndexState.value = value.position
                viewModel.analytics.trackMediaEdited(
                    viewModel.searchShortcutsState.value[value.position].label
                )
                viewModel.clearTemplates()
            }

            is DiscoverEvent.OnSearchInputChange -> {
                viewModel.lastSearchState.value = value.query
            }

            is DiscoverEvent.RefreshTemplates -> viewModel.runRefreshTemplates(
                value.isPullToRefresh
            )

            is DiscoverEvent.OnRetryClick -> {
                // A null last search is tracked as an empty string.
                viewModel.analytics.trackMediaDeleted(viewModel.lastSearchState.value.orEmpty())
                viewModel.resetLoading()
                // Retry returns the selection to the first shortcut.
                viewModel.selectedIndexState.value = 0
                viewModel.clearTemplates()
            }

            is DiscoverEvent.OnPhotoFlowClick -> {
                // Both the request state and the input are reset to empty text.
                viewModel.templateRequestState.value = WelnovelState.Input(WelnovelInput.Text(""))
                viewModel.inputState.emit(WelnovelInput.Text(""))
            }

            DiscoverEvent.OnSearchConfirm -> viewModel.runRetryLoadContent()
            DiscoverEvent.OnSearchClear -> viewModel.runShowPhotoPicker()
            is DiscoverEvent.OnShuffleClick -> {
                // Copies the last typed query, which may be null, into the search query before the
                // QUERY load.
                viewModel.searchQueryState.value = viewModel.lastSearchState.value
                viewModel.analytics.trackTemplateSelected(viewModel.lastSearchState.value.orEmpty())
                viewModel.runLoadTemplates(WelnoVelDiscoverViewModel.SearchType.QUERY)
            }

            DiscoverEvent.OnCloseClick -> viewModel.runSearchIconSelect()
        }
    }
}
