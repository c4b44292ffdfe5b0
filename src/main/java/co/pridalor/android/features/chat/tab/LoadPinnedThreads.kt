/*
 * Requests pinned threads from the metadata repository for the view model's own channel id.
 */
package co.pridalor.android.features.chat.tab

internal class LoadPinnedThreads(
    private val viewModel: ChatTabsViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.chatMetadataRepository.getPinnedThreads(viewModel.channelId)
    }
}
