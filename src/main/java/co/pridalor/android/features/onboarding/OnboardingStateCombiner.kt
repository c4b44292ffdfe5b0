/*
 * Turns combined onboarding inputs into UI state and progress state, emits both in that order,
 * then emits one Dismiss event if a verification code had been entered.
 */
package co.pridalor.android.features.onboarding

import app.auth.ItemState
import app.auth.OnboardingEvent
import groups.isMemberOrPending
import co.pridalor.android.models.OnboardingData
import com.pridalor.core.model.compliance.ComplianceMessageResponse
import com.pridalor.core.model.group.MembershipState

class OnboardingStateCombiner(
    private val viewModel: OnboardingViewModel
) {

    suspend fun createInstance(
        onboardingData: OnboardingData,
        versionCodes: List<String>,
        complianceResponse: ComplianceMessageResponse,
        communityItemState: ItemState?,
        messageServiceIsoCode: Map<Long, MembershipState>,
        created: Boolean,
    ) {
        // The community item's object data is null when no item state was supplied.
        val iState = viewModel.createUiStateFor(
            onboardingData,
            complianceResponse,
            communityItemState?.objectData,
            created
        )
        viewModel.onboardingState.emit(iState)
        val pState = viewModel.createProgressStateFor(
            onboardingData,
            versionCodes,
            complianceResponse,
            communityItemState?.objectData,
            isMemberOrPending(messageServiceIsoCode)
        )
        viewModel.progressState.emit(pState)
        // The flag is cleared before Dismiss is emitted, so a later combination does not dismiss
        // again.
        if (viewModel.isVerificationCodeEntered()) {
            viewModel.setVerificationCodeEntered(false)
            viewModel.onboardingEvents.emit(OnboardingEvent.Dismiss.INSTANCE)
        }
    }
}
