/*
 * Maps each ChatTabAction collected from a flow onto the view model: Loading refreshes the threads
 * tab, and each other action emits a copy of the current tabs state with one field changed.
 */
package co.pridalor.android.features.chat.tab

import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(
    private val viewModel: ChatTabsViewModel
) : FlowCollector<ChatTabAction> {

    override suspend fun emit(value: ChatTabAction) {
        when (value) {
            is ChatTabAction.Loading -> {
                viewModel.refreshThreadsTab()
            }
            is ChatTabAction.SelectTab -> {
                viewModel.tabsState.emit(
                    viewModel.tabsState.value.copy(selectedTab = value.tab)
                )
            }
            // Idle forces the tab hidden, and Dismiss below clears that flag, keeping every other
            // field.
            ChatTabAction.Idle.INSTANCE -> {
                viewModel.tabsState.emit(
                    viewModel.tabsState.value.copy(isForceHideTab = true)
                )
            }
            ChatTabAction.Dismiss.INSTANCE -> {
                viewModel.tabsState.emit(
                    viewModel.tabsState.value.copy(isForceHideTab = false)
                )
            }
        }

    }
}
