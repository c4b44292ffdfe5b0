/*
 * Posts the held throwable to the view model's error events when run is called.
 */
package co.pridalor.android.features.onboarding

class JoiningObjectFailure(
    private val viewModel: OnboardingViewModel,
    private val throwable: Throwable
) {

    fun run() {
        viewModel.errorEvents.postError(throwable)
    }
}
