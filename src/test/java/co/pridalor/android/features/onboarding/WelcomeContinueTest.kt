package co.pridalor.android.features.onboarding

import co.pridalor.android.flat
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
import co.pridalor.android.features.launch.LaunchScreenActivity
import co.pridalor.android.application.BaseApplication
import androidx.test.core.app.ApplicationProvider
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.waitUntil
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertTrue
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
 * The welcome pages' Continue from the signed-out launcher, on Robolectric's default screen, on to
 * the name step and the birthday step with its default date. A class of its own: the pages move
 * only in the first Compose content that a JVM shows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WelcomeContinueTest {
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

    /** Taps the button showing [text] where it is laid out: a button of no size, or off the window, a finger cannot reach. */
    private fun Activity.tapLaidOut(text: String) {
        var button: SemanticsNode? = node(text)!!
        while (button != null && SemanticsActions.OnClick !in button.config) button = button.parent
        val window = window.decorView.let { androidx.compose.ui.geometry.Rect(0f, 0f, it.width.toFloat(), it.height.toFloat()) }
        check(button!!.size.height > 0 && window.contains(button.boundsInWindow.center)) { "$text laid out at ${button.boundsInWindow}" }
        tap(text)
    }

    @Test
    fun theWelcomePagesContinueFromTheLauncherLeadsToTheNameAndBirthdaySteps() {
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val launch = Robolectric.buildActivity(LaunchScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS) // the launcher's wait for a deep link
        waitUntil("onboarding") { shadowOf(launch.get()).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(launch.get()).nextStartedActivity).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // Continue on each welcome page, the last one's opens the name step (on Robolectric's default
        // 320x470 dp screen the pages once left the button no height)
        repeat(3) {
            waitUntil("Continue") { activity.node("Continue") != null }
            activity.tapLaidOut("Continue")
            repeat(50) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) } // the pager's scroll to the next page, a frame at a time
        }
        waitUntil("the name step") { nav.currentDestination?.id == R.id.accountFragment && activity.findViewById<View>(R.id.fullNameEditText) != null }
        activity.requireViewById<EditText>(R.id.fullNameEditText).setText("Ann Lee")
        val vm = androidx.lifecycle.ViewModelProvider(activity, activity.viewModelFactory)[OnboardingViewModel::class.java]
        val next = activity.requireViewById<MaterialButton>(R.id.nextButton)
        waitUntil("next") { vm.progressStateFlow.value.currentStep == co.pridalor.android.models.OnboardingStep.FULLNAME_STEP && next.isShown && next.isEnabled }
        next.performClick()
        // the birthday step starts at the youngest age allowed, 13 years back
        val thirteen = com.pridalor.core.helpers.DateBaseHelper.dayMonthYearFormat().format(java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -13) }.time)
        waitUntil("the birthday step's date") { activity.findViewById<android.widget.TextView>(R.id.dateText)?.text?.toString() == thirteen }
    }

}
