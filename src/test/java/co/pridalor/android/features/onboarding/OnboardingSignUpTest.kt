package co.pridalor.android.features.onboarding

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import co.pridalor.android.R
import co.pridalor.android.models.OnboardingStep
import app.core.CoreParametersProvider
import app.prefs.AppPreferences
import androidx.test.core.app.ApplicationProvider
import co.pridalor.stubs.backend.BackendServer
import co.pridalor.android.waitUntil
import java.net.URL
import java.net.URLEncoder
import org.junit.AfterClass
import org.junit.BeforeClass
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * The signed-out sign-up job through the onboarding screens as OnboardingActivity hosts them:
 * name, birthday, phone number, the code the backend sent, and the account is made and the
 * profile-photo step follows.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingSignUpTest {
    companion object {
        private val server = BackendServer()
        private lateinit var baseUrl: String

        /** The app reads its base URL when its network module is first built, before a test rule runs. */
        @JvmStatic @BeforeClass
        fun startBackend() {
            baseUrl = "http://127.0.0.1:" + server.start(0)
            System.setProperty(CoreParametersProvider.BASE_URL, baseUrl)
        }

        @JvmStatic @AfterClass
        fun stopBackend() {
            server.stop()
            System.clearProperty(CoreParametersProvider.BASE_URL)
        }
    }

    /** The last code the stand-in sent to [to] (codes are sent nowhere; it tells them on loopback). */
    private fun lastCode(to: String): String =
        Regex("\"code\":\"(\\w+)\"").find(URL("$baseUrl/debug/codes?to=" + URLEncoder.encode(to, "UTF-8")).readText())!!.groupValues[1]

    /** Taps Next once the view model is at [step] (the button keeps the last step's state until then). */
    private fun next(activity: OnboardingActivity, viewModel: OnboardingViewModel, step: OnboardingStep) {
        val button = activity.requireViewById<MaterialButton>(R.id.nextButton)
        waitUntil("$step: next enabled") {
            viewModel.progressStateFlow.value.currentStep == step && button.isShown && button.isEnabled
        }
        button.performClick()
    }

    @Test
    fun signUpByPhoneWithTheCodeSent() {
        // the welcome screen's background animation runs forever: frames only as the clock moves
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val nav: NavController = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        /** The step's screen is current and its view [viewId] is on screen (the fragment's view comes in a later frame). */
        fun at(id: Int, viewId: Int = View.NO_ID) = nav.currentDestination?.id == id && (viewId == View.NO_ID || activity.findViewById<View>(viewId) != null)
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[OnboardingViewModel::class.java]

        // the welcome screen's Continue
        viewModel.onGetStarted(null, false)
        waitUntil("the name step") { at(R.id.accountFragment, R.id.fullNameEditText) }
        activity.requireViewById<EditText>(R.id.fullNameEditText).setText("Ann Lee")
        next(activity, viewModel, OnboardingStep.FULLNAME_STEP)
        waitUntil("the birthday step") { at(R.id.selectBirthdayFragment) }
        next(activity, viewModel, OnboardingStep.BIRTHDAY_STEP)
        waitUntil("the phone step") { at(R.id.enterCredentialsFragment, R.id.phoneEditText) }
        activity.requireViewById<EditText>(R.id.phoneEditText).setText("2025550123")
        activity.requireViewById<CheckBox>(R.id.complianceMessageCheckBox).let { if (it.isShown) it.isChecked = true }
        next(activity, viewModel, OnboardingStep.LOGIN_STEP)
        waitUntil("the code step") { at(R.id.verificationCodeFragment, R.id.codeEditText) }
        val phone = viewModel.onboardingStateFlow.value.phoneNumber
        activity.requireViewById<EditText>(R.id.codeEditText).setText(lastCode(phone))
        next(activity, viewModel, OnboardingStep.VERIFY_CODE_STEP)
        waitUntil("the profile photo step") { at(R.id.onboardingProfileFragment) }

        assertTrue(AppPreferences(ApplicationProvider.getApplicationContext()).authToken.isNotEmpty())
    }
}
