/*
 * Completes the join-a-group step: with notifications off, it saves the memberships the user holds
 * and tracks a continue event, then marks joining complete, sending any thrown error to the view
 * model.
 */
package co.pridalor.android.features.onboarding

import group.isNotAMember
import com.pridalor.core.features.onboarding.analytics.OnboardingAnalyticEvents

class JoinAGroupSelected(
    private val viewModel: OnboardingViewModel,
    private val isNotificationsEnabled: Boolean
) {
    suspend fun run() {
        try {
            if (!isNotificationsEnabled) {
                // A null LiveData value gives an empty map; only entries that are not "not a
                // member" are kept.
                val memberships = viewModel.membershipStore.getMembershipsLiveData().value?.filterValues {
                    it.isNotAMember().not()
                } ?: mapOf()
                viewModel.onboardingRepository.setMembershipStates(memberships)
                viewModel.trackEvent(OnboardingAnalyticEvents.JoinGroupEvent.Continue.instance)
            }
            // Skipped if any earlier call throws.
            viewModel.setJoinCompleted(true)
        } catch (throwable: Throwable) {
            viewModel.emitErrorFor(throwable)
        }
    }
}
