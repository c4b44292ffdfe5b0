package co.pridalor.android.network.repositories

import android.content.Context
import android.view.Choreographer
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.core.CoreParametersProvider
import app.device.AppGatewayImpl
import app.di4.ApiModule
import app.di4.CoreModule
import app.di4.NetworkModule
import app.groups.ui.MembershipStateStore
import app.people.ChatChannelCache
import app.people.UserDataSourceFactory
import app.prefs.AppPreferences
import app.telemetry.ThrowableReporter
import co.pridalor.android.features.chat.ChatMetadataLoader
import co.pridalor.chat.data.datasources.ChatMetadataDataSource
import co.pridalor.stubs.backend.BackendServer
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.datasources.FirestoreDataSource
import com.pridalor.core.datasources.chat.ChatDataSourceImpl
import com.pridalor.core.datasources.directmessage.DirectMessageRoomHelper
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.datasources.user.OrganizationParser
import com.pridalor.core.datasources.user.UserDataSourceImpl
import com.pridalor.core.model.chat.emoji.EmojiParser
import com.pridalor.core.model.event.IRLEventParser
import com.pridalor.core.model.explore.IRLExploreSectionParser
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.notifications.UserNotificationParser
import com.pridalor.core.model.user.current.CurrentUserParser
import com.pridalor.tracking.AnalyticsManager
import dispatchers.DefaultDispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.reflect.Proxy
import java.net.URL
import org.junit.rules.ExternalResource
import pv.ChatConfig
import retrofit2.Retrofit

/**
 * Test helper shared by the tests that run against the backend stand-in: starts it for each test
 * with the app's base URL setting pointed at it, builds the app's Retrofit clients as its network
 * module does, and signs in by phone with the code the stand-in sent, keeping the session as the
 * app keeps it; the local side (database, facade, parsers, data sources) as the app's graph joins it.
 */
class BackendFixture : ExternalResource() {
    private val server = BackendServer()
    lateinit var baseUrl: String
    val context: Context get() = ApplicationProvider.getApplicationContext()
    val prefs: AppPreferences by lazy { AppPreferences(context) }
    val params = CoreParametersProvider()
    val network = NetworkModule("pridalor", "1.0")
    val api = ApiModule()
    val db: IRLDatabase by lazy { CoreModule().provideIrlDatabase(context) }
    val reporter = ThrowableReporter { _, _ -> }
    val facade by lazy { AppGatewayImpl(prefs, db, Dispatchers.Unconfined, GlobalScope, context, params) }
    val eventParser by lazy { IRLEventParser(db.eventDao, db.userDao, db.currentUserDao, facade, reporter) }
    val groupParser by lazy { GroupParser(db.groupDao, db.userDao, facade, eventParser, reporter) }
    val chatDataSource by lazy { ChatDataSourceImpl(context, db, unused(), prefs) }

    override fun before() {
        // Each test is a new start of the app with its own data folder, but androidx's FileProvider keeps each authority's
        // folders in a static cache that outlives the test: forgotten, as a new process would, or a picture compressed into
        // this test's cache "has no configured root" and its upload fails.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The main thread's Choreographer is one a JVM, and an earlier test's app, never stopped, still asks it for frames from its
        // background threads (a request off the main thread marks a frame scheduled and posts the message that asks for the vsync).
        // Robolectric resets the Choreographer and then drops the main looper's messages: a request made between the two left the
        // frame marked scheduled with no message to run it, so no frame ever came; the first activity's ViewRootImpl then held its
        // traversal barrier for good, and the main looper ran no synchronous message again (no fragment transaction, no
        // LiveData.postValue: the group that a notification opened never showed, 1 run in 30). The frame is asked for afresh here.
        val choreographer = Choreographer.getInstance()
        synchronized(Choreographer::class.java.getDeclaredField("mLock").apply { isAccessible = true }.get(choreographer)!!) {
            Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }.setBoolean(choreographer, false)
        }
        choreographer.postFrameCallback { }
        baseUrl = "http://127.0.0.1:" + server.start(0)
        System.setProperty(CoreParametersProvider.BASE_URL, baseUrl)
    }

    override fun after() {
        server.stop()
        System.clearProperty(CoreParametersProvider.BASE_URL)
    }

    /** Runs [block] with the stand-in unreachable (as when the device is offline), then serves again on the same port, its data kept. */
    fun offline(block: () -> Unit) {
        server.stop()
        try { block() } finally { server.start(URL(baseUrl).port) }
    }

    /** The app's Gson as its component builds it (its date format, its template deserializer). */
    val appGson: Gson by lazy { app.di2.CoreModule().let { it.provideGson(it.provideGsonBuilder(unused())) } }

    /** A new builder for each client, as each of the app's providers gets one. */
    fun retrofitBuilder(gson: Gson = Gson()): Retrofit.Builder =
        network.addGsonConverter(network.createRetrofitBuilder(network.createOkHttpBuilder(prefs, params), params), gson)

    fun retrofit(): Retrofit = network.buildRetrofit(retrofitBuilder())

    /** The last sign-in code the stand-in sent to a phone or e-mail. */
    fun lastCode(to: String): String =
        Regex("\"code\":\"(\\w+)\"").find(URL("$baseUrl/debug/codes?to=" + java.net.URLEncoder.encode(to, "UTF-8")).readText())!!.groupValues[1]

    /** Signs in by phone with the code the stand-in sent, keeping the token as the app does. */
    suspend fun signIn(phone: String): UserJson {
        val userApi = api.provideUserApi(retrofitBuilder(), params)
        userApi.authenticateByPhone(phone, null, "US", false)
        val verified = userApi.verifyPhone(phone, "US", lastCode(phone), null, "1.0", null, null, "android").body()!!.data
        prefs.saveUserCredentials(verified.token!!, verified.user.id!!.toLong(), verified.user.key ?: "")
        return verified.user
    }

    /** A call to the stand-in as the user of [token] (the app's signed-in user when null), form-encoded: its answer. */
    fun call(method: String, path: String, form: String? = null, token: String? = prefs.getAuthToken()): String {
        val connection = URL(baseUrl + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Auth", it) }
        form?.let {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { out -> out.write(it.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().readText()
    }

    /** Signs in a seeded user by [phone] on the stand-in alone (the app's session stays): the session token. */
    fun tokenOf(phone: String): String {
        val encoded = java.net.URLEncoder.encode(phone, "UTF-8")
        call("POST", "/2.0/user/auth", "phone=$encoded&iso_code=US", null)
        val session = call("POST", "/2.0/user/verify", "phone=$encoded&iso_code=US&code=" + lastCode(phone), null)
        return Regex("\"token\":\"([^\"]+)\"").find(session)!!.groupValues[1]
    }

    /** The user data source over [db], with the parsers the app's graph hands it. */
    fun userDataSource(): UserDataSourceImpl {
        val organizationParser = OrganizationParser(facade, db.userDao)
        return UserDataSourceFactory.newInstance(
            organizationParser, DirectMessageRoomHelper(db, db.commonGroupsDao, prefs), db, db.peopleGroupDao,
            db.recentDao, db.tagDao, prefs, facade, db.eventDao, db.groupDao, db.userDao, db.messageDao,
            db.notificationDao, db.currentUserDao, eventParser, groupParser,
            CurrentUserParser(db.currentUserDao, organizationParser, facade),
            UserNotificationParser(groupParser, eventParser, IRLExploreSectionParser(eventParser, groupParser),
                db.notificationDao, db.groupDao, db.userDao, facade, reporter),
            EmojiParser(), reporter)
    }

    /**
     * Signs in with [phone], creates a group and opens its chat as the chat screen does, with the
     * app's ChatRepository built as its graph builds it against the backend and Firestore stand-ins:
     * the repository, the group's id and the chat's channel id.
     */
    fun signedInGroupChat(phone: String, chatConfig: ChatConfig = unused()): Triple<ChatRepository, Long, String> = runBlocking(Dispatchers.IO) {
        signIn(phone)
        val retrofit = retrofit()
        val userApi = api.provideUserApi(retrofitBuilder(), params)
        val chatApi = api.provideChatApi(retrofit)
        val groupsApi = api.provideGroupApi(retrofit)
        val group = groupsApi.createGroup(mapOf("name" to "Climbing".toRequestBody("text/plain".toMediaType())), null).body()!!.data.group
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // As FirebaseModule.provideFirebaseApp starts it, from the app's resources.
        val firestore = FirestoreDataSource(FirebaseApp.initializeApp(context), chatDataSource, userApi, prefs, Dispatchers.IO,
            db.eventDao, chatConfig, unused())
        val analytics = CoreAnalyticsManagerWrapper(AnalyticsManager(unused(), unused()), GlobalScope)
        val broadcasts = LocalBroadcastManager.getInstance(context)
        val userRepository = UserRepository(userApi, unused(), unused(), unused(), unused(), prefs, chatApi,
            di.singleton.ContactDataSource(), chatDataSource, unused(), unused(), FriendRoomDataSource(db, db.friendsDao, db.userDao, facade),
            unused(), unused(), unused(), firestore, analytics, DefaultDispatcherProvider(), context, broadcasts, ChatChannelCache(),
            "client-id", GlobalScope, Gson())
        val repository = ChatRepository(context, chatApi, unused(), groupsApi, unused(), unused(), chatDataSource, unused(),
            unused(), unused(), unused(), unused(), unused(), firestore, MembershipStateStore(), userRepository,
            ChatMetadataDataSource(db), prefs, analytics, WorkManager.getInstance(context), Dispatchers.IO, Dispatchers.IO, facade,
            GlobalScope, broadcasts, ChatChannelCache(),
            ChatMetadataLoader(groupsApi, unused(), chatApi, unused(), prefs, unused(), unused(), chatDataSource), unused(),
            unused(), unused(), unused(), DefaultDispatcherProvider())
        // The chat screen opens the group's chat before its poll and prompt buttons open their screens.
        Triple(repository, group.id, repository.fetchChannel("group_" + group.id).channelId)
    }
}

/** An interface of the app that the job never reaches: any call to it fails the test. */
inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
    throw AssertionError("the job reached " + T::class.java.simpleName + "." + method.name)
} as T
