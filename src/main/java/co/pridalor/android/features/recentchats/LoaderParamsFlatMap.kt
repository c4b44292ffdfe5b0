/*
 * Picks the chat flow that a set of loader parameters selects and sends all of its emissions into
 * the given collector. A search query takes precedence over the archived flag.
 */
package co.pridalor.android.features.recentchats

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import com.pridalor.core.extensions.isValidString

internal class LoaderParamsFlatMap(
    private val viewModel: RecentChatsViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        params: RecentChatsViewModel.RecentChatsLoaderParams,
    ) {
        // A valid query streams matching chats; otherwise archived or recent chats are paged
        val state = if (params.query.isValidString()) {
            viewModel.getRecentChatsStreamOf(params.query, false)
        } else if (params.isArchived) {
            viewModel.getArchivedChatsPagingState()
        } else {
            viewModel.getRecentChatsPagingState()
        }

        // emitAll suspends until the chosen flow completes, so this call stays active for as long
        // as a long-lived stream runs.
        collector.emitAll(state)
    }
}
