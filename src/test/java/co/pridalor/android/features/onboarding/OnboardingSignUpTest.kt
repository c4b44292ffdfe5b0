package co.pridalor.android.features.onboarding

import co.pridalor.android.flat
import android.Manifest
import android.app.Activity
import android.content.Intent
import com.yalantis.ucrop.UCropActivity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import co.pridalor.android.ComposeScreen
import co.pridalor.android.features.profile.pickFromTheGallery
import java.io.File
import java.net.HttpURLConnection
import org.robolectric.Shadows.shadowOf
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
 * profile-photo step follows; the photo picked there is uploaded, and the permissions step asks for
 * notifications before the join-a-group step.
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

    /** Signs up by [phone] from the welcome screen's Continue to the profile photo step. */
    private fun signUp(phone: String): Pair<OnboardingActivity, NavController> {
        // the welcome screen's background animation runs forever: frames only as the clock moves
        ShadowChoreographer.setPaused(true)
        ComposeScreen.watch()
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
        // each state the screen binds sets the field and the compliance box again (the box shows once its message has
        // loaded, on another thread): the number typed again and the box checked until the step's own state takes them
        // (the button keeps the birthday step's enabled state until the step's state comes)
        val phoneField = activity.requireViewById<EditText>(R.id.phoneEditText)
        val compliance = activity.requireViewById<CheckBox>(R.id.complianceMessageCheckBox)
        waitUntil("the phone accepted") {
            if (phoneField.text.filter { it.isDigit() }.toString() != phone) phoneField.setText(phone)
            if (compliance.isShown && !compliance.isChecked) compliance.isChecked = true
            viewModel.progressStateFlow.value.let { it.currentStep == OnboardingStep.LOGIN_STEP && it.enableNextButton }
        }
        next(activity, viewModel, OnboardingStep.LOGIN_STEP)
        waitUntil("the code step") { at(R.id.verificationCodeFragment, R.id.codeEditText) }
        activity.requireViewById<EditText>(R.id.codeEditText).setText(lastCode(viewModel.onboardingStateFlow.value.phoneNumber))
        next(activity, viewModel, OnboardingStep.VERIFY_CODE_STEP)
        waitUntil("the profile photo step") { at(R.id.onboardingProfileFragment) }
        return activity to nav
    }

    @Test
    fun signUpByPhoneWithTheCodeSent() {
        signUp("2025550123")
        assertTrue(AppPreferences(ApplicationProvider.getApplicationContext()).authToken.isNotEmpty())
    }

    @Test
    fun theProfilePhotoPickedAtItsStepIsUploaded() {
        val (activity, nav) = signUp("2025550124")
        val photo = File(activity.cacheDir, "me.png").apply {
            outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val add = activity.getString(R.string.add_photo)
        waitUntil("the add photo button") { ComposeScreen.shows(add) }
        pickFromTheGallery(activity, photo) { ComposeScreen.tap(add) }
        // One photo picked: the crop screen crops it square, as the profile settings' picker does.
        waitUntil("the crop screen") { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.component?.className == UCropActivity::class.java.name }
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        Robolectric.buildActivity(UCropActivity::class.java, crop).create()
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent(crop))
        val button = activity.requireViewById<MaterialButton>(R.id.nextButton)
        waitUntil("the photo taken") { button.isShown && button.isEnabled }
        button.performClick()
        val token = AppPreferences(activity).authToken
        waitUntil("the picture on the backend") {
            (URL("$baseUrl/2.0/user/self").openConnection() as HttpURLConnection).apply { setRequestProperty("Auth", token) }
                .inputStream.reader().readText().contains("\"image\":\"http")
        }
        waitUntil("the friends step") { nav.currentDestination?.id == R.id.peopleGroup }
    }

    /** Taps the toolbar's Skip, which the step's menu shows. */
    private fun skip(activity: OnboardingActivity) {
        val skip = { activity.window.decorView.flat().firstOrNull { it is TextView && it.isShown && it.text.toString() == "Skip" } }
        waitUntil("Skip") { skip() != null }
        skip()!!.performClick()
    }

    @Test
    fun followingSomeoneAtTheFriendsStepEnablesNext() {
        val (activity, nav) = signUp("2025550126")
        skip(activity)
        waitUntil("the friends step") { nav.currentDestination?.id == R.id.peopleGroup }
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[OnboardingViewModel::class.java]
        val button = activity.requireViewById<MaterialButton>(R.id.nextButton)
        waitUntil("the friends step's state") { viewModel.progressStateFlow.value.currentStep == OnboardingStep.INVITE_FRIENDS_STEP && button.isShown }
        // what the step's Follow does once the follow is sent
        viewModel.markFollowed(1L)
        waitUntil("next enabled") { button.isEnabled }
    }

    @Test
    fun thePermissionsStepAsksForNotificationsThenOpensJoinAGroup() {
        val (activity, nav) = signUp("2025550125")
        skip(activity)
        waitUntil("the friends step") { nav.currentDestination?.id == R.id.peopleGroup }
        skip(activity)
        val enable = { activity.findViewById<View>(R.id.mSyncContactsBtn)?.takeIf { nav.currentDestination?.id == R.id.permissionsFragment && it.isShown } }
        waitUntil("the permissions step") { enable() != null }
        enable()!!.performClick()
        waitUntil("the notifications asked for") { shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.POST_NOTIFICATIONS) == true }
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        waitUntil("the enable button hidden") { enable() == null }
        skip(activity)
        waitUntil("the join-a-group step") { nav.currentDestination?.id == R.id.joinAGroupFragment }
    }
}
