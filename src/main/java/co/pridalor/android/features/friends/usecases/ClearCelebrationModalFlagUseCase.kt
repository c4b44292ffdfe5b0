package co.pridalor.android.features.friends.usecases

import api.FlagApi
import com.pridalor.core.network.Api
import tracking.TrackerLogger

/**
 * Clears the celebration modal flag on the backend.
 * Errors are logged, not surfaced to the user.
 */
class ClearCelebrationModalFlagUseCase(
    private val flagsApi: FlagApi,
    private val developerTracker: TrackerLogger
) {

    /**
     * The second lambda receives the failure and only logs it to the developer tracker under
     * "clearCelebrationFlag".
     */
    suspend operator fun invoke() {
        Api.callWithErrorHandler({
            flagsApi.clearFlag()
        }, {
            developerTracker.logThrowable("clearCelebrationFlag", it)
        })
    }
}
