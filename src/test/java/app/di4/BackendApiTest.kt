package app.di4

import androidx.test.core.app.ApplicationProvider
import app.core.CoreParametersProvider
import app.prefs.AppPreferences
import co.pridalor.stubs.backend.BackendServer
import com.google.gson.Gson
import com.pridalor.core.repository.NotFoundException
import com.pridalor.core.repository.BaseException
import app.chat.data.UserRolesApi
import co.pridalor.chat.data.UserRoleRepositoryImpl
import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.domain.entity.UserRoleType
import java.lang.reflect.Proxy
import roles.UserRoleDataSource
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import com.pridalor.android.core.data.entities.json.user.UserJson
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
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
 * stand-in (sign-in by phone with a code runs through UserRepository in UserRepositoryTest, a group
 * created and read back through GroupRepository in GroupRepositoryTest): a chat message arriving
 * through the Firestore listener, and the server's error envelope reaching a repository's caller
 * as the app's error type.
 */
@RunWith(RobolectricTestRunner::class)
class BackendApiTest {
    private val backend = BackendServer()
    private lateinit var baseUrl: String
    private lateinit var prefs: AppPreferences
    private val network = NetworkModule("pridalor", "1.0")
    private val params = CoreParametersProvider()

    @Before
    fun start() {
        baseUrl = "http://127.0.0.1:" + backend.start(0)
        System.setProperty(CoreParametersProvider.BASE_URL, baseUrl)
        prefs = AppPreferences(ApplicationProvider.getApplicationContext())
    }

    /** A new builder for each client, as each of the app's providers gets one. */
    private val retrofitBuilder: Retrofit.Builder
        get() = network.addGsonConverter(
            network.createRetrofitBuilder(network.createOkHttpBuilder(prefs, params), params), Gson())

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(CoreParametersProvider.BASE_URL)
    }

    private fun lastCode(to: String): String =
        Regex("\"code\":\"(\\w+)\"").find(URL("$baseUrl/debug/codes?to=$to").readText())!!.groupValues[1]

    /** Signs in by phone with the code the stand-in sent, keeping the token as the app does. */
    private suspend fun signIn(phone: String): UserJson {
        val userApi = ApiModule().provideUserApi(retrofitBuilder, params)
        userApi.authenticateByPhone(phone, null, "US", false)
        val verified = userApi.verifyPhone(phone, "US", lastCode(phone), null, "1.0", null, null, "android")
            .body()!!.data
        prefs.saveUserCredentials(verified.token!!, verified.user.id!!.toLong(), verified.user.key ?: "")
        return verified.user
    }

    @Test
    fun seeAChatMessageArriveThroughFirestore() = runBlocking {
        signIn("5550102")
        val api = ApiModule()
        val groupsApi = api.provideGroupApi(network.buildRetrofit(retrofitBuilder))
        val text = "text/plain".toMediaType()
        val created = groupsApi.createGroup(mapOf("name" to "Climbing".toRequestBody(text)), null).body()!!.data.group

        val arrived = LinkedBlockingQueue<String>()
        val firstSnapshot = CountDownLatch(1)
        // As FirebaseModule.provideFirebaseApp starts it, from the app's resources.
        val firebaseApp = FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())!!
        val registration = FirebaseFirestore.getInstance(firebaseApp).collection("groups/${created.id}/messages")
            .addSnapshotListener { snapshot, _ ->
                snapshot?.documents?.forEach { doc -> (doc.get("message") as? String)?.let(arrived::add) }
                firstSnapshot.countDown()
            }
        // The message is sent once the listener holds the chat as it was, as a screen would.
        firstSnapshot.await(10, TimeUnit.SECONDS)
        val chatApi = api.provideChatApi(network.buildRetrofit(retrofitBuilder))
        chatApi.sendMessage(mapOf("group_id" to created.id!!, "chat" to "See you at the wall"))
        var message: String? = null
        while (message != "See you at the wall") message = arrived.poll(10, TimeUnit.SECONDS) ?: break
        registration.remove()
        assertEquals("See you at the wall", message)
    }

    @Test
    fun theServersErrorEnvelopeReachesTheRepositorysCallerAsTheAppsError() = runBlocking {
        signIn("5550101")
        val rolesApi = network.buildRetrofit(retrofitBuilder).create(UserRolesApi::class.java)
        // The roles are saved only once the server answers, so the data source is never reached.
        val roles = UserRoleRepositoryImpl(rolesApi, answering<UserRoleDataSource>())
        val error = runCatching { roles.updateRole(UserRoleEntityType.GROUPS, 999_999L, UserRoleType.OWNER) }.exceptionOrNull()
        assertTrue(error is NotFoundException)
        assertEquals("Group not found", (error as BaseException).description)
    }

    /** An interface of the app answered by name, null for anything else. */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any?>): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answers.toMap()[method.name] } as T
}
