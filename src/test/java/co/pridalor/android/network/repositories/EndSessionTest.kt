package co.pridalor.android.network.repositories

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.signedInStart
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app leaving the foreground ends its session on the backend (UserRepository.endSession, the
 * ended-session call of EndSessionResponse) and keeps the user signed in there.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EndSessionTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun leavingTheForegroundKeepsTheSessionOnTheBackend() {
        signedInStart(backend)
        val token = ApplicationProvider.getApplicationContext<BaseApplication>().mCacheManager.getAuthToken()
        // The whole app goes to the background (BaseApplication's process lifecycle observer).
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).apply {
            handleLifecycleEvent(Lifecycle.Event.ON_START)
            handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
        Thread.sleep(2_000)
        ShadowLooper.idleMainLooper()

        val profile = URL(backend.baseUrl + "/v3/profiles").openConnection() as HttpURLConnection
        profile.setRequestProperty("Auth", token)
        assertEquals(200, profile.responseCode)
    }
}
