/*
 * Decides where the app goes at launch and publishes that choice as a state flow that starts at
 * Loading. On creation it combines the current user profile stream with the first deep link
 * action, or a NoAction once the timeout passes. Each combined pair goes through
 * determineAppLaunchTarget to pick Onboarding, Home or Loading, which reads the stored auth token,
 * the session check and the saved onboarding step, and may sign the user out. The public methods
 * forward intents, deep link clearing and attribution values to collaborators, and
 * loadPublicResources fetches the compliance message in the application scope.
 */
package co.pridalor.android.features.launch

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.pridalor.android.features.compliance.repository.ComplianceRepository
import co.pridalor.android.features.onboarding.OnboardingDataRepository
import co.pridalor.android.models.OnboardingStep
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.DeepLinkRepository
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.Status
import com.pridalor.core.repository.UnauthorizedException
import app.deeplink.DeepLinkAction
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import linkparsing.IntentListener
import app.prefs.AppPreferences
import tracking.TrackerLogger

class LaunchViewModel(
    private val userRepository: UserRepository,
    private val onboardingDataRepository: OnboardingDataRepository,
    private val cacheManager: AppPreferences,
    private val developerTracker: TrackerLogger,
    private val complianceRepository: ComplianceRepository,
    private val deepLinkRepository: DeepLinkRepository,
    private val deepLinkListener: IntentListener,
    private val dispatcherProvider: DispatcherProvider,
    private val applicationScope: CoroutineScope
) : ViewModel() {

    /**
     * Read once on first use, so later changes to the repository's onboarding data are not seen by
     * isPastSplashStep.
     */
    private val onboardingData by lazy {
        onboardingDataRepository.onboardingData.value
    }

    /**
     * Waits DEEP_LINK_TIMEOUT_MS (10000 ms) before emitting NoAction, which caps how long the
     * launch decision waits for a deep link.
     */
    private val deepLinkTimeout: Flow<DeepLinkAction> = flow {
        delay(DEEP_LINK_TIMEOUT_MS)
        emit(DeepLinkAction.NoAction.INSTANCE)
    }

    // will emit a NoAction if the timeout expires or an actual deep link action if it comes in first
    private val deepLinkResult: Flow<DeepLinkAction> = merge(deepLinkRepository.deepLink, deepLinkTimeout)
        .filterNotNull()
        .take(1)

    private val mutableLaunchState = MutableStateFlow<LaunchDestination>(LaunchDestination.Loading.instance)
    val launchState: StateFlow<LaunchDestination> = mutableLaunchState.asStateFlow()

    init {
        viewModelScope.launch(dispatcherProvider.main) {
            // combine emits nothing until both flows have produced a value, so the state stays
            // Loading until a deep link or the timeout arrives; after that, each new profile
            // resource reruns the decision with that same single deep link action.
            userRepository.getCurrentUserProfile().combine(deepLinkResult
            ) { friendResource, deepLinkResult ->
                mutableLaunchState.emit(determineAppLaunchTarget(friendResource, deepLinkResult))
            }.collect()
        }
    }

    private suspend fun determineAppLaunchTarget(
        friendResource: Resource<Friend>,
        deepLink: DeepLinkAction?
    ): LaunchDestination {
        if (deepLink == null) {
            return LaunchDestination.Loading.instance
        }
        // With no stored auth token the user goes to onboarding before any session check is made.
        if (cacheManager.authToken == null) {
            return LaunchDestination.Onboarding(deepLink)
        }

        val canQueryCurrentUser = userRepository.checkSession()
        // A user whose saved step is anything but the splash step, such as one who stopped partway
        // through sign-up, resumes onboarding even with a valid session.
        if (!canQueryCurrentUser || isPastSplashStep()) {
            return LaunchDestination.Onboarding(deepLink)
        }

        // A known current user with profile data goes Home whatever the resource status is.
        if (userRepository.hasCurrentUser() && friendResource.data != null) {
            return LaunchDestination.Home(deepLink)
        }

        when (friendResource.status) {
            Status.LOADING -> {
                // Keeps the loading screen; the next profile emission runs this decision again.
                return LaunchDestination.Loading.instance
            }
            Status.SUCCESS -> {
                return LaunchDestination.Home(deepLink)
            }
            Status.ERROR -> {
                val exception = friendResource.message
                if (exception is UnauthorizedException) {
                    signOut()
                    developerTracker.logInfo(
                        "LOGOUT",
                        mapOf("reason" to "error: ${friendResource.message}")
                    )
                    return LaunchDestination.Onboarding(deepLink)
                } else {
                    // Errors of any other kind still let the user reach Home.
                    return LaunchDestination.Home(deepLink)
                }
            }
        }
    }

    /**
     * True unless the stored onboarding step is the splash step (also when no step matches).
     */
    private fun isPastSplashStep(): Boolean {
        // find returns null when no step's destinationId matches, and null also counts as past the
        // splash step.
        val signUpStep = OnboardingStep.values().find { it.destinationId == onboardingData.currentStep }
        return signUpStep != OnboardingStep.SPLASH_STEP
    }

    private fun signOut() {
        // The stored session is cleared at once, while chat data is cleared asynchronously
        // afterwards.
        cacheManager.clearUserSession()
        // Runs in the application scope, so clearing chat data continues after the view model is cleared.
        applicationScope.launch(dispatcherProvider.main) {
            userRepository.clearChatData()
        }
    }

    fun storeCacheValue(value: String?, key: String) {
        // Passes the value and key straight to the preferences store, with a null value handed on
        // unchanged.
        cacheManager.saveDownloadAttribution(value, key)
    }

    private suspend fun checkCompliance() {
        complianceRepository.getComplianceMessageFromServer()
    }

    fun clearDeepLink() {
        deepLinkRepository.clearDeepLink()
    }

    /**
     * Loads resources that don't need a signed-in user, such as the compliance message.
     * Runs in the application scope rather than the view model scope.
     */
    fun loadPublicResources() {
        applicationScope.launch(dispatcherProvider.main) {
            checkCompliance()
        }
    }

    fun handleDeepLinkIntent(intent: Intent) {
        // Forwards the intent to the listener.
        deepLinkListener.onIntent(intent)
    }

    private companion object {
        private const val DEEP_LINK_TIMEOUT_MS = 10000L
    }
}
