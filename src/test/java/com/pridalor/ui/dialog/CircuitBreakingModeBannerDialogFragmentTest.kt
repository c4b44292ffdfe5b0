/*
 * Checks how the app reacts when the backend reports being overloaded. The first test feeds
 * Api.call a 503 answer that carries the x-irl-overloaded header while a BannerHostActivity is
 * resumed. It expects a null result and one non-cancelable banner fragment on that activity,
 * showing the overloaded caption. The second test gives ApiServiceRepository a health check that
 * answers 503 and then 200, and expects retryHealthCheck to call it twice.
 */
package com.pridalor.ui.dialog

import android.app.Application
import android.os.Looper
import api.HealthCheckApi
import app.avatar2.DetailsPanelBinding
import com.pridalor.core.network.Api
import com.pridalor.core.network.ApiServiceRepository
import com.pridalor.ui.activity.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.R
import retrofit2.Response

/** A screen of the app's base class, without the app's injector (the banner needs none). */
class BannerHostActivity : BaseActivity() {
    /**
     * A layout id of zero; the test uses the activity only as the host of the banner fragment.
     */
    override val layoutResId: Int = 0
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CircuitBreakingModeBannerDialogFragmentTest {

    @Test
    fun anOverloadedServiceAnswerShowsTheOverloadedBannerThatOnlyCodeCloses() {
        val activity = Robolectric.buildActivity(BannerHostActivity::class.java).setup().get()
        val raw = okhttp3.Response.Builder().request(Request.Builder().url("http://localhost/1.0/self").build())
            .protocol(Protocol.HTTP_1_1).code(503).message("Service Unavailable").header("x-irl-overloaded", "1").build()

        val result = runBlocking { Api.call<Any> { Response.error("""{"error_code":"503"}""".toResponseBody(), raw) } }
        // Runs what the call posted to the main looper, so the banner fragment is in the manager
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(result)
        val banner = activity.supportFragmentManager.fragments.filterIsInstance<CircuitBreakingModeBannerDialogFragment>().single()
        val caption = DetailsPanelBinding.bind(banner.requireView()).captionText
        assertEquals(activity.getString(R.string.there_is_too_much_love_for_now), caption.text.toString())
        assertFalse(banner.isCancelable)
    }

    /** The health check, answered overloaded and then up: an overloaded answer counts as down, so it is checked again. */
    @Test
    fun anOverloadedHealthCheckIsCheckedAgainUntilTheServiceAnswers() {
        // Answers in order: the first check gets 503, the second 200, and any later one 200,
        // through removeFirstOrNull returning null.
        val codes = mutableListOf(503, 200)
        var checks = 0
        val health = object : HealthCheckApi {
            override suspend fun checkHealthAll(): Response<Void> {
                checks++
                val raw = okhttp3.Response.Builder().request(Request.Builder().url("http://localhost/healthcheck-all").build())
                    .protocol(Protocol.HTTP_1_1).code(codes.removeFirstOrNull() ?: 200).message("answer").header("x-irl-overloaded", "1").build()
                // isSuccessful is false for 503, so the first answer is an error response and the
                // second a success with a null body.
                return if (raw.isSuccessful) Response.success(null, raw) else Response.error("""{"error_code":"503"}""".toResponseBody(), raw)
            }
        }

        // With Dispatchers.Unconfined, the repository's coroutines start in the caller's thread;
        // checks is read only after runBlocking returns.
        runBlocking { ApiServiceRepository(this, Dispatchers.Unconfined, health).retryHealthCheck(0) }

        // Two checks: the overloaded 503 answer, then the 200 that ends the checking.
        assertEquals(2, checks)
    }
}
