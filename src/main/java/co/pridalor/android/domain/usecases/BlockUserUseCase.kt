package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.analytics.profile.ProfileAnalyticsEvents

class BlockUserUseCase(
    private val userRepository: UserRepository,
    private val coreAnalyticsManagerWrapper: CoreAnalyticsManagerWrapper,
) {
    // The analytics event is sent before the request and is not covered by the failure result.
    suspend operator fun invoke(userId: Long): Result<Long> {
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.BlockUser(userId))
        // Any exception thrown by the repository becomes a failure result instead of propagating;
        // on success the same userId is returned.
        return try {
            userRepository.blockUserSync(userId)
            Result.success(userId)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
