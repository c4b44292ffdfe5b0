package co.pridalor.android.features.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import co.pridalor.ui.compose.extensions.setContentWithTheme
import com.pridalor.ui.fragment.InjectableFragment

/**
 * The onboarding's first screen: the three welcome pages, or the card of the group or event that a
 * link invited to; Continue and Skip go on to sign-up, the sign-in text to the sign-in screen.
 */
class SplashScreenExtendedFragment : InjectableFragment() {

    /** Shared with the other onboarding screens of the activity, which follows its navigation events. */
    private val viewModel: OnboardingViewModel by activityViewModels { baseViewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContentWithTheme {
                SplashScreenExtendedContent(
                    invitedObjectState = viewModel.joiningObjectFlow,
                    authState = viewModel.onboardingStateFlow,
                    onAction = ::onWelcomeAction,
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.restoreJoiningObject()
    }

    private fun onWelcomeAction(action: WelcomeAction) {
        when (action) {
            // A page reached by swiping is only tracked; the Continue button goes on to sign-up.
            is WelcomeAction.ContinueAction -> viewModel.onGetStarted(action.screen, action.fromScrolling)
            is WelcomeAction.SignInAction -> viewModel.onSelectLogin(action.screen)
            is WelcomeAction.SkipAction -> viewModel.onWelcomeScreen(action.screen)
        }
    }
}
