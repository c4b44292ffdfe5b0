package co.pridalor.android.features.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.OnboardingActivityBinding
import co.pridalor.android.R
import co.pridalor.android.models.OnboardingStep
import com.pridalor.ui.activity.BaseActivity

/**
 * The sign-up and sign-in flow that a signed-out user is sent to; its steps are the fragments of
 * the navHostFragment container.
 */
class OnboardingActivity : BaseActivity() {

    private lateinit var binding: OnboardingActivityBinding

    override val layoutResId = R.id.navHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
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
