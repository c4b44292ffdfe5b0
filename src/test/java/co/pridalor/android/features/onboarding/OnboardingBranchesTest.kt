package co.pridalor.android.features.onboarding

import co.pridalor.android.flat
import co.pridalor.android.models.OnboardingStep
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import co.pridalor.android.R
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.group.groupdetail.findText
import co.pridalor.android.application.BaseApplication
import androidx.test.core.app.ApplicationProvider
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.waitUntil
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import co.pridalor.android.features.sharing.ShareSheet
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The onboarding's other branches from the signed-out start (OnboardingActivity, as the launcher
 * opens it): signing in to an existing account by e-mail or by phone
 * with the code the stand-in sent, on to MainActivity, and the join-a-group step, whose Continue opens the group joined
 * with its share sheet, once.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingBranchesTest {
    @get:Rule
    val backend = BackendFixture()

    private fun SemanticsNode.flat(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flat() }
    private fun Activity.nodes() = window.decorView.flat().filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.flat() }
    private fun Activity.node(text: String) = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    private fun Activity.tap(text: String) {
        Thread.sleep(350) // the buttons' debouncer takes one click in 300 ms of real time
        var n: SemanticsNode? = node(text)!!
        while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun start(): Pair<OnboardingActivity, NavController> {
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        return activity to nav
    }

    private fun login(activity: OnboardingActivity, nav: NavController, email: String?, phone: String?) {
        val signIn = { activity.window.decorView.flat().firstOrNull { it is android.widget.TextView && it.text.toString() == "Already have account" } }
        waitUntil("sign in text") { signIn() != null }
        signIn()!!.performClick()
        waitUntil("credentials") { nav.currentDestination?.id == R.id.enterCredentialsFragment && activity.findViewById<View>(R.id.phoneEditText) != null }
        if (email != null) {
            activity.tap("Continue with email")
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            activity.requireViewById<EditText>(R.id.emailEditText).setText(email)
        } else activity.requireViewById<EditText>(R.id.phoneEditText).setText(phone)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        activity.tap("Continue")
        waitUntil("code") { nav.currentDestination?.id == R.id.verificationCodeFragment && activity.findViewById<View>(R.id.codeEditText) != null }
        val vm = androidx.lifecycle.ViewModelProvider(activity, activity.viewModelFactory)[OnboardingViewModel::class.java]
        val code = backend.lastCode(email ?: vm.onboardingStateFlow.value.phoneNumber)
        val field = activity.requireViewById<EditText>(R.id.codeEditText)
        val next = activity.requireViewById<MaterialButton>(R.id.nextButton)
        // the step's state comes from another thread (until then Next keeps the last step's), and each state it binds sets
        // the field again: the code typed again until the step's own state enables Next
        waitUntil("the code accepted") {
            if (field.text.toString() != code) field.setText(code)
            vm.progressStateFlow.value.let { it.currentStep == OnboardingStep.VERIFY_CODE_STEP && it.enableNextButton } && next.isShown && next.isEnabled
        }
        next.performClick()
        waitUntil("main") { shadowOf(activity).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun signInByEmailToAnAccountWithThatEmail() {
        val (activity, nav) = start()
        login(activity, nav, "ben@example.com", null)
    }

    @Test
    fun signInByPhoneToAnExistingAccount() {
        // an account signed up under the bare number, signed out again; the phone step sends it formatted, "(202) 555-0100"
        kotlinx.coroutines.runBlocking {
            backend.signIn("2025550100")
            backend.api.provideUserApi(backend.retrofitBuilder(), backend.params).signUp(mapOf("first_name" to "Ann", "last_name" to "Lee"))
            backend.prefs.clearUserSession()
        }
        val (activity, nav) = start()
        login(activity, nav, null, "2025550100")
    }

    @Test
    fun theJoinAGroupStepListsTheBackendsGroupsAndJoinsOne() {
        // signed in, as the code step leaves a new account
        kotlinx.coroutines.runBlocking { backend.signIn("2025550122") }
        val (activity, nav) = start()
        // the step that the permissions step's Continue opens
        nav.navigate(R.id.joinAGroupFragment)
        val row = { activity.window.decorView.flat().firstOrNull { it.id == R.id.actionButton && it.isShown }?.parent?.parent as? View }
        waitUntil("the groups listed") { row() != null }
        val name = row()!!.findViewById<android.widget.TextView>(R.id.title_text_view)!!.text.toString()
        row()!!.findViewById<View>(R.id.actionButton)!!.performClick()
        val groups = {
            val json = java.net.URL(backend.baseUrl + "/v3/explore/groups").openConnection().apply { setRequestProperty("Auth", backend.prefs.authToken) }
                .getInputStream().reader().readText()
            org.json.JSONObject(json).getJSONArray("data").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        }
        waitUntil("joined on the backend") { groups().any { it.getString("name") == name && it.getString("join_status") != "not_joined" } }
        // the list reads the app's one membership store, which the join wrote to
        waitUntil("the row reads Joined") { row()!!.findViewById<android.widget.TextView>(R.id.actionButton)!!.text.toString() == "Joined" }
        // Continue: the main screen opens the group joined
        val next = activity.requireViewById<MaterialButton>(R.id.nextButton)
        // Continue takes the groups joined from the app's membership store, whose value the join posted to the main looper before
        // its request: run that post first, as a device's main thread does before the next tap (NoFollowingStep otherwise)
        ShadowLooper.idleMainLooper()
        waitUntil("Continue") { next.isShown && next.isEnabled }
        next.performClick()
        waitUntil("main") { shadowOf(activity).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        awaitValue { main.supportFragmentManager.fragments.filterIsInstance<GroupDetailFragment>().firstOrNull()?.view?.findText(name) }
        // the group's share sheet, once
        val sheets = { co.pridalor.android.fragments(main.supportFragmentManager).filterIsInstance<ShareSheet>() }
        waitUntil("the share sheet") { sheets().isNotEmpty() }
        runCatching { waitUntil("a second share sheet", 3_000) { sheets().size > 1 } }
        assertEquals(1, sheets().size)
    }
}
