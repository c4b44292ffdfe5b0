/*
 * Unblocks a user through the user repository after tracking an analytics event, returning a
 * Result that carries the user id on success.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.analytics.profile.ProfileAnalyticsEvents

class UnblockUserUseCase(
    private val userRepository: UserRepository,
    private val coreAnalyticsManagerWrapper: CoreAnalyticsManagerWrapper,
) {
    suspend operator fun invoke(userId: Long): Result<Long> {
        // The event is tracked before the attempt, so it is sent even when unblocking fails.
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.BlockUser(userId))
        return try {
            userRepository.unblockUserSync(userId)
            Result.success(userId)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
