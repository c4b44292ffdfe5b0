/*
 * Listens for new-group triggers for the current user and hands every emission to
 * CelebrationCollector.
 */
package co.pridalor.android.viewmodel

class CelebrationTrigger(private val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        viewModel.notificationRepository
            .listenNewGroupTrigger(viewModel.userRepository.getCurrentUserId())
            ?.collect(CelebrationCollector)
    }
}
