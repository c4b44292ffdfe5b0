/*
 * Forces a thread sync for the given channel through the view model's threads tab repository,
 * passing a null limit.
 */
package co.pridalor.android.features.chat.tab

internal class FetchThreads(
    private val viewModel: ChatTabsViewModel,
    private val channelId: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.threadsTabRepository.syncThreads(channelId = channelId, limit = null, force = true)
    }
}
