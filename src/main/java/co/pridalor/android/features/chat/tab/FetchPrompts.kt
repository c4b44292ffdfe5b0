/*
 * Asks the view model's prompt chat repository to fetch prompts for the given channel id.
 */
package co.pridalor.android.features.chat.tab

internal class FetchPrompts(
    private val viewModel: ChatTabsViewModel,
    private val channelId: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.promptChatRepository.fetchPrompts(channelId = channelId)
    }
}
