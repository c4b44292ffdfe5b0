/*
 * Returns the ids of unseen groups from the view model's group repository.
 */
package co.pridalor.android.viewmodel

class NotSeenGroupIdsLoader(private val viewModel: MainViewModel) {

    suspend operator fun invoke(): List<Long> = viewModel.groupRepository.getNotSeenGroups()

}
