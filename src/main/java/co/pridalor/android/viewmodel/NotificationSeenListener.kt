/*
 * Collects new-activity events for the current user and passes each one to a
 * NotificationSeenCollector for the same view model.
 */
package co.pridalor.android.viewmodel

class NotificationSeenListener(private val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        viewModel.notificationRepository
            .listenNewActivity(viewModel.userRepository.getCurrentUserId())
            ?.collect(NotificationSeenCollector(viewModel))
    }
}
