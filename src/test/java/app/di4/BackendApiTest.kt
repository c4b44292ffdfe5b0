package app.di4

import androidx.test.core.app.ApplicationProvider
import app.core.CoreParametersProvider
import app.prefs.AppPreferences
import co.pridalor.stubs.backend.BackendServer
import com.google.gson.Gson
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.repository.BadRequestException
import com.pridalor.core.repository.BaseException
import app.repository.ApiErrorResponse
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/**
 * The app's network module and API clients, joined as the app joins them, against the backend
 * stand-in: sign-in by phone with a code and the current user, and the server's error envelope
 * reaching the caller as the app's error type.
 */
@RunWith(RobolectricTestRunner::class)
class BackendApiTest {
    private val backend = BackendServer()
    private lateinit var baseUrl: String
    private lateinit var prefs: AppPreferences
    private lateinit var retrofitBuilder: Retrofit.Builder
    private val params = CoreParametersProvider()

    @Before
    fun start() {
        baseUrl = "http://127.0.0.1:" + backend.start(0)
        System.setProperty(CoreParametersProvider.BASE_URL, baseUrl)
        prefs = AppPreferences(ApplicationProvider.getApplicationContext())
        val network = NetworkModule("pridalor", "1.0")
        retrofitBuilder = network.addGsonConverter(
            network.createRetrofitBuilder(network.createOkHttpBuilder(prefs, params), params), Gson())
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(CoreParametersProvider.BASE_URL)
    }

    private fun lastCode(to: String): String =
        Regex("\"code\":\"(\\w+)\"").find(URL("$baseUrl/debug/codes?to=$to").readText())!!.groupValues[1]

    @Test
    fun signInByPhoneWithCodeThenReadCurrentUser() = runBlocking {
        val userApi = ApiModule().provideUserApi(retrofitBuilder, params)
        userApi.authenticateByPhone("5550100", null, "US", false)
        val verified = userApi.verifyPhone("5550100", "US", lastCode("5550100"), null, "1.0", null, null, "android")
            .body()!!.data
        prefs.saveUserCredentials(verified.token!!, verified.user.id!!.toLong(), verified.user.key ?: "")
        val me = userApi.getInitData("1.0").body()!!.data.user!!
        assertEquals(verified.user.id, me.id)
        assertEquals("5550100", me.phone)
    }

    @Test
    fun wrongCodeReachesTheCallerAsTheAppsError() = runBlocking {
        val userApi = ApiModule().provideUserApi(retrofitBuilder, params)
        userApi.authenticateByPhone("5550101", null, "US", false)
        val result = ApiResult.fromResponse(userApi.verifyPhone("5550101", "US", "000000", null, "1.0", null, null, "android"))
        val error = (result as ApiErrorResponse).error
        assertTrue(error is BadRequestException)
        assertEquals("The code is not valid or has expired", (error as BaseException).description)
    }
}
