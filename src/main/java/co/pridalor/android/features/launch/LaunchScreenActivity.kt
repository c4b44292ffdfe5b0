/*
 * Launch screen that holds the splash while LaunchViewModel works out where to go, then routes
 * there. restoreState asks the view model to load public resources, and release passes it the
 * current intent. Each emitted LaunchDestination reaches LaunchStateCollector. It shows loading,
 * or starts MainActivity or OnboardingActivity with extras built from the pending deep link. After
 * starting the next screen it finishes this activity and clears the deep link. A share intent with
 * no signed-in user is stopped by a dialog whose button sends the task to the back and finishes.
 */
package co.pridalor.android.features.launch

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.databinding.LaunchScreenBinding
import app.deeplink.DeepLinkAction
import co.pridalor.android.R
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.features.onboarding.OnboardingActivity
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.ui.activity.BaseActivity
import com.pridalor.ui.extentions.hide as hideView
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

class LaunchScreenActivity : BaseActivity() {

    private var _binding: LaunchScreenBinding? = null
    /**
     * Throws if read before onCreate sets _binding.
     */
    private val binding: LaunchScreenBinding get() = _binding!!

    /**
     * The collector calls hasCurrentUser on every emission, so this must be assigned before the
     * first destination arrives; reading a lateinit early throws.
     */
    lateinit var userRepository: UserRepository

    /**
     * Only the signed-out share dialog path sets this to false. The navigation paths leave it true
     * and rely on finish.
     */
    private var keepSplashOnScreen = true

    /**
     * Lazy, so viewModelFactory is first read on first access, not at construction.
     */
    private val viewModel: LaunchViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LaunchViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        // The splash stays on screen until a navigation finishes the activity or the sign-in
        // dialog is shown.
        splashScreen.setKeepOnScreenCondition { keepSplashOnScreen }

        _binding = LaunchScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Collection runs through the addRepeatingJob extension on viewLifecycleOwner at the
        // CREATED state.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            viewModel.launchState.collect(LaunchStateCollector(this@LaunchScreenActivity))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent means later reads by release, navigation and the ACTION_SEND
        // check see the newest launch intent.
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // This puts the extra on whatever intent is current, including one swapped in by
        // onNewIntent, on every start.
        intent?.putExtra("branch_force_new_session", true)
    }

    private fun navigateToMain(deepLink: DeepLinkAction) {
        val homeIntent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // Only these two actions are forwarded, as an "action" extra. For example, "create_group"
        // is passed on, while any other action is dropped from the home intent.
        intent?.action?.let { action ->
            when (action) {
                "create_invite", "create_group" -> {
                    homeIntent.putExtra("action", intent.action)
                }
            }
        }

        putDeepLinkExtras(homeIntent, deepLink)
        startActivity(homeIntent)
        // The activity finishes before the deep link is cleared, so the deep link is consumed only
        // after the next screen has been requested.
        finish()
        viewModel.clearDeepLink()
    }

    private fun navigateToOnboarding(deepLink: DeepLinkAction) {
        val onboardingIntent = Intent(this, OnboardingActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // Group, Event and DirectMessage cache their attribution under their own key, and only
        // when one is present. FriendReferral always stores its attribution with a null key and
        // adds no extra.
        when (deepLink) {
            is DeepLinkAction.FriendReferral -> {
                viewModel.storeCacheValue(null, deepLink.downloadAttributionKey)
            }
            is DeepLinkAction.Group -> {
                onboardingIntent.putExtra("g", deepLink.groupKey)
                deepLink.downloadAttributionKey?.let { downloadAttributionKey ->
                    viewModel.storeCacheValue(deepLink.groupKey, downloadAttributionKey)
                }
            }
            is DeepLinkAction.Event -> {
                onboardingIntent.putExtra("invite_key", deepLink.eventKey)
                deepLink.downloadAttributionKey?.let { downloadAttributionKey ->
                    viewModel.storeCacheValue(deepLink.eventKey, downloadAttributionKey)
                }
            }
            is DeepLinkAction.DirectMessage -> {
                onboardingIntent.putExtra("dm", deepLink.dmKey)
                deepLink.downloadAttributionKey?.let { downloadAttributionKey ->
                    viewModel.storeCacheValue(deepLink.dmKey, downloadAttributionKey)
                }
            }
            is DeepLinkAction.UserProfile -> {
                // Not handled during onboarding
            }
            DeepLinkAction.NoAction.INSTANCE -> {
                // Do nothing
            }
        }

        // The original action and data are copied whatever the deep link type. The home path
        // copies only the data, and only for unhandled types.
        onboardingIntent.apply {
            action = intent?.action
            data = intent?.data
        }

        startActivity(onboardingIntent)
        finish()
        viewModel.clearDeepLink()
    }

    /**
     * On the home path only Event and DirectMessage store attribution. Group's key is forwarded
     * here but its attribution is not cached.
     */
    private fun putDeepLinkExtras(intent: Intent, deepLink: DeepLinkAction) {
        when (deepLink) {
            is DeepLinkAction.Event -> {
                intent.putExtra("object", "invite")
                intent.putExtra("invite_key", deepLink.eventKey)
                deepLink.downloadAttributionKey?.let { downloadAttributionKey ->
                    viewModel.storeCacheValue(deepLink.eventKey, downloadAttributionKey)
                }
            }
            is DeepLinkAction.DirectMessage -> {
                intent.putExtra("object", "dm")
                intent.putExtra("dm", deepLink.dmKey)
                deepLink.downloadAttributionKey?.let { downloadAttributionKey ->
                    viewModel.storeCacheValue(deepLink.dmKey, downloadAttributionKey)
                }
            }
            is DeepLinkAction.UserProfile -> {
                intent.putExtra("object", "user")
                intent.putExtra("username", deepLink.username)
            }
            is DeepLinkAction.Group -> {
                intent.putExtra("object", "group")
                intent.putExtra("g", deepLink.groupKey)
            }
            else -> {
                // FriendReferral and NoAction land here and forward the launch data URI. The
                // qualifier is needed because the parameter named intent shadows the activity's
                // own intent.
                intent.data = this@LaunchScreenActivity.intent?.data
            }
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        viewModel.loadPublicResources()
    }

    override fun release() {
        // handle deep link intent
        viewModel.handleDeepLinkIntent(intent)
    }

    override fun showLoading(isLoading: Boolean) {
        binding.progressIndicator.show()
    }

    override fun hideLoading() {
        binding.progressIndicator.hideView()
    }

    override fun isRequireUpdateEnabled(): Boolean = false

    override val layoutResId = R.id.content_activity

    /**
     * moveTaskToBack comes before finish, so the task goes to the background rather than returning
     * to a previous screen.
     */
    class ExitOnClickListener(private val activity: LaunchScreenActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            activity.moveTaskToBack(true)
            activity.finish()
        }
    }

    private class LaunchStateCollector(private val activity: LaunchScreenActivity) : FlowCollector<LaunchDestination> {

        override suspend fun emit(destination: LaunchDestination) {
            // Loading is hidden on every emission before routing, so a Loading destination hides
            // it and then shows it again.
            activity.hideLoading()
            activity.apply {
                // Emissions that arrive after a navigation has already called finish are ignored.
                if (!isFinishing) {
                    // The sign-in check only blocks share intents. A signed-out user on any other
                    // intent falls through to normal routing, usually onboarding. A signed-in user
                    // sharing also routes normally.
                    if (!userRepository.hasCurrentUser()) {
                        if (intent?.action == Intent.ACTION_SEND) {
                            // The splash is released so the dialog can be seen. return then skips
                            // routing for this emission.
                            keepSplashOnScreen = false
                            MaterialAlertDialogBuilder(this, R.style.IRL_Dialog).setTitle(R.string.unable_to_share)
                                .setMessage(R.string.sign_in_reminder).setPositiveButton(
                                    R.string.got_it,
                                    ExitOnClickListener(activity)
                                ).show()
                            return
                        }
                    }
                    when (destination) {
                        is LaunchDestination.Loading -> {
                            showLoading()
                        }
                        is LaunchDestination.Onboarding -> {
                            navigateToOnboarding(destination.pendingDeepLink)
                        }
                        is LaunchDestination.Home -> {
                            navigateToMain(destination.pendingDeepLink)
                        }
                    }

                }
            }
        }
    }
}
