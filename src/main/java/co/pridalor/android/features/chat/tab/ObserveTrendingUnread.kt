/*
 * Calls observeUnread on the view model's trending messages repository for the given channel id.
 */
package co.pridalor.android.features.chat.tab

internal class ObserveTrendingUnread(
    private val viewModel: ChatTabsViewModel,
    private val channelId: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.trendingMessagesRepository.observeUnread(channelId)
    }
}
