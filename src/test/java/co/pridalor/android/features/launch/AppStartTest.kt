package co.pridalor.android.features.launch

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import co.pridalor.android.ComposeScreen
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.features.onboarding.OnboardingActivity
import co.pridalor.android.features.profile.ProfileActivity
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The app starts from its manifest: BaseApplication is created and the launcher routes a
 * signed-out user on to onboarding once its deep-link wait (10 s) is over, a signed-in one to MainActivity,
 * and the app's links and shared texts reach the activities the manifest names for them.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun signedOutUserIsRoutedToOnboardingAfterTheDeepLinkWait() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is BaseApplication)
        val launch = Robolectric.buildActivity(LaunchScreenActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        // the profile is read on IO threads: its answer may reach the main looper a moment later
        waitUntil("the launcher to route") { shadowOf(launch.get()).peekNextStartedActivity() != null }
        val next = shadowOf(launch.get()).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        assertTrue(launch.get().isFinishing)
    }

    @Test
    fun signedInUserIsRoutedToMainActivity() {
        val main = signedInStart(backend)
        assertTrue(main.get() is MainActivity)
        assertTrue(!main.get().isFinishing)
        // The app came to the foreground (BaseApplication's process lifecycle observer): the initial data is asked for.
        assertTrue(WorkManager.getInstance(main.get()).getWorkInfosForUniqueWork("InitDataWorker").get().isNotEmpty())
    }

    @Test
    fun aProfileLinkOpensTheAppAndThenTheProfile() {
        ComposeScreen.watch(layout = true)
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // Starting an activity that the manifest does not declare fails, as on a device.
        shadowOf(app).checkActivities(true)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/dl?u=ada")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(LaunchScreenActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val shared = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hi")
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(shared, 0)!!.activityInfo.name)

        val main = signedInStart(backend, intent = link.setComponent(ComponentName(app, LaunchScreenActivity::class.java)))
        val opened = shadowOf(main.get()).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, opened.component?.className)
        // The profile is looked up by the link's username.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, opened).setup().get()
        waitUntil("Ada's profile") { ComposeScreen.shows("@ada", profile) && ComposeScreen.shows("Climbing, coffee", profile) }
    }
}
