/*
 * Passes a refresh path's timestamp to the view model as a long, and ignores a path that has no
 * timestamp.
 */
package co.pridalor.android.features.recentchats

import model.RefreshChatTabPath

internal class RefreshChatTabCollector(
    private val viewModel: RecentChatsViewModel,
) {
    suspend operator fun invoke(path: RefreshChatTabPath) {
        val timestamp = path.timestamp ?: return
        viewModel.onListenerNumberValueOf(timestamp.toLong())
    }
}
