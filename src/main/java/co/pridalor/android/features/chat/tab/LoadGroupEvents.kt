/*
 * Requests the events of the given group id from the view model's group repository.
 */
package co.pridalor.android.features.chat.tab

internal class LoadGroupEvents(
    private val viewModel: ChatTabsViewModel,
    private val groupId: Long,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.groupRepository.getGroupEvents(groupId)
    }
}
