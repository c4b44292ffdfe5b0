/*
 * Routes each onboarding action this flow collector receives to the matching view-model call:
 * continuing, saving a birthdate, handling errors, recording the contact permission, tracking
 * notification analytics, or setting the start flag; other actions are ignored.
 */
package co.pridalor.android.features.onboarding

import app.auth.OnboardingAction
import com.pridalor.core.features.onboarding.analytics.OnboardingAnalyticEvents
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector

class ActionCollector(
    private val viewModel: OnboardingViewModel,
) : FlowCollector<OnboardingAction> {

    override suspend fun emit(action: OnboardingAction) {
        when (action) {
            OnboardingAction.Continue.INSTANCE -> {
                viewModel.handleContinue()
            }
            is OnboardingAction.BirthdayChanged -> {
                val calendar = Calendar.getInstance()
                // The six-argument Calendar set fixes year, month, day, hour of day, minute and
                // second, so the time is midnight; Calendar reads the month as zero-based.
                calendar[action.year, action.monthOfYear, action.dayOfMonth, 0, 0] = 0
                // The six-argument set leaves milliseconds untouched, so they are cleared here.
                calendar[Calendar.MILLISECOND] = 0
                viewModel.saveBirthdate(calendar.time)
            }
            is OnboardingAction.OnboardingError -> viewModel.handleError(
                action.throwable
            )
            is OnboardingAction.ContactsSynced -> {
                // The analytics event fires only for a grant during onboarding, but the permission
                // flag is stored either way.
                if (action.isGranted && action.isOnboarding) {
                    viewModel.trackEvent(OnboardingAnalyticEvents.SyncContactsEvent.SyncContacts.instance)
                }
                viewModel.setPermissionsGranted(action.isGranted)
            }
            OnboardingAction.NotificationsEnabled -> {
                viewModel.trackEvent(OnboardingAnalyticEvents.EnableNotificationsEvent.GrantedNotifs.instance)
            }
            OnboardingAction.Start.INSTANCE -> {
                viewModel.startState.value = true
            }
            else -> {
            }
        }
    }
}
