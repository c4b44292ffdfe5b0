package co.pridalor.android.features.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.auth.OnboardingEvent
import app.databinding.OnboardingActivityBinding
import co.pridalor.android.R
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.models.OnboardingStep
import com.pridalor.android.core.ui.extensions.collectWhenCreated
import com.pridalor.ui.activity.BaseActivity

/**
 * The sign-up and sign-in flow that a signed-out user is sent to; its steps are the fragments of
 * the navHostFragment container (res/xml/onboarding_graph.xml). The shared OnboardingViewModel
 * drives them: the step shown is saved as the current step, the next button runs that step's
 * onNext, and the view model's navigation events move through the graph or on to MainActivity.
 */
class OnboardingActivity : BaseActivity() {

    private lateinit var binding: OnboardingActivityBinding
    private val viewModel: OnboardingViewModel by viewModels { viewModelFactory }

    override val layoutResId = R.id.navHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The steps' Skip (their options menu: the photo, friends and permissions steps) shows in the toolbar.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        navController.addOnDestinationChangedListener { _, destination, _ ->
            viewModel.onStepSaved(OnboardingStep.fromDestinationId(destination.id))
        }
        binding.nextButton.setOnClickListener { viewModel.progressStateFlow.value.onNext(false) }
        viewModel.progressStateFlow.collectWhenCreated(this) { progress ->
            binding.nextButton.visibility = if (progress.showBottomAction) View.VISIBLE else View.GONE
            binding.nextButton.isEnabled = progress.enableNextButton && !progress.showLoading
            binding.nextButton.text = progress.nextButtonText
        }
        viewModel.navigationFlow.collectWhenCreated(this) { event ->
            when (event) {
                is OnboardingEvent.NavigateToDestination -> navController.navigate(event.direction)
                is OnboardingEvent.StartMainScreen -> startMainScreen(event.authResult)
                else -> Unit
            }
        }
    }

    /** The extras MainActivity reads: the invited object and its key, and the onboarding step that follows. */
    private fun startMainScreen(result: app.auth.AuthResult) {
        val intent = Intent(this, MainActivity::class.java)
        result.objectName?.let { intent.putExtra("object", it) }
        result.queryKey?.let { intent.putExtra(it, result.queryValue) }
        result.onboardingFollowingStep?.let { intent.putExtra("nextOnboardingStep", it) }
        startActivity(intent)
        finish()
    }

    companion object {
        /** Steps taken before an account exists: a stored step among these is kept while signed out. */
        val excludedSteps = setOf(
            OnboardingStep.SPLASH_STEP,
            OnboardingStep.LOGIN_STEP,
            OnboardingStep.VERIFY_CODE_STEP,
        )

        fun newIntent(context: Context): Intent =
            Intent(context, OnboardingActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
