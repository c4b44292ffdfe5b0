package co.pridalor.android.features.launch

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.features.onboarding.OnboardingActivity
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.signedInStart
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
 * signed-out user on to onboarding once its deep-link wait (10 s) is over, a signed-in one to MainActivity.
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
        val next = shadowOf(launch.get()).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        assertTrue(launch.get().isFinishing)
    }

    @Test
    fun signedInUserIsRoutedToMainActivity() {
        val main = signedInStart(backend)
        assertTrue(main.get() is MainActivity)
        assertTrue(!main.get().isFinishing)
    }
}
