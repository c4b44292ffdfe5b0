package co.pridalor.android.network.repositories

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.CoreParametersProvider
import app.di4.ApiModule
import app.di4.NetworkModule
import app.prefs.AppPreferences
import co.pridalor.stubs.backend.BackendServer
import com.google.gson.Gson
import com.pridalor.android.core.data.entities.json.user.UserJson
import java.lang.reflect.Proxy
import java.net.URL
import org.junit.rules.ExternalResource
import retrofit2.Retrofit

/**
 * Test helper shared by the tests that run against the backend stand-in: starts it for each test
 * with the app's base URL setting pointed at it, builds the app's Retrofit clients as its network
 * module does, and signs in by phone with the code the stand-in sent, keeping the session as the
 * app keeps it.
 */
class BackendFixture : ExternalResource() {
    private val server = BackendServer()
    lateinit var baseUrl: String
    val context: Context get() = ApplicationProvider.getApplicationContext()
    val prefs: AppPreferences by lazy { AppPreferences(context) }
    val params = CoreParametersProvider()
    val network = NetworkModule("pridalor", "1.0")
    val api = ApiModule()

    override fun before() {
        baseUrl = "http://127.0.0.1:" + server.start(0)
        System.setProperty(CoreParametersProvider.BASE_URL, baseUrl)
    }

    override fun after() {
        server.stop()
        System.clearProperty(CoreParametersProvider.BASE_URL)
    }

    /** A new builder for each client, as each of the app's providers gets one. */
    fun retrofitBuilder(): Retrofit.Builder =
        network.addGsonConverter(network.createRetrofitBuilder(network.createOkHttpBuilder(prefs, params), params), Gson())

    fun retrofit(): Retrofit = network.buildRetrofit(retrofitBuilder())

    /** The last sign-in code the stand-in sent to a phone or e-mail. */
    fun lastCode(to: String): String =
        Regex("\"code\":\"(\\w+)\"").find(URL("$baseUrl/debug/codes?to=$to").readText())!!.groupValues[1]

    /** Signs in by phone with the code the stand-in sent, keeping the token as the app does. */
    suspend fun signIn(phone: String): UserJson {
        val userApi = api.provideUserApi(retrofitBuilder(), params)
        userApi.authenticateByPhone(phone, null, "US", false)
        val verified = userApi.verifyPhone(phone, "US", lastCode(phone), null, "1.0", null, null, "android").body()!!.data
        prefs.saveUserCredentials(verified.token!!, verified.user.id!!.toLong(), verified.user.key ?: "")
        return verified.user
    }
}

/** An interface of the app that the job never reaches: any call to it fails the test. */
inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
    throw AssertionError("the job reached " + T::class.java.simpleName + "." + method.name)
} as T
