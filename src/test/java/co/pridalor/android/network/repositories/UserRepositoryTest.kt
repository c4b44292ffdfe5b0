package co.pridalor.android.network.repositories

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.people.ChatChannelCache
import com.google.gson.Gson
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.datasources.FirestoreDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.tracking.AnalyticsManager
import dispatchers.DefaultDispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign-in as the app runs it through UserRepository against the backend stand-in: the phone is
 * sent a code, the code verifies it, and the current user is then read through the repository
 * from the local database that the sign-in filled.
 */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    @get:Rule
    val backend = BackendFixture()

    /** The repository joined from the app's own modules, data source and parsers. */
    private fun userRepository(): UserRepository {
        val prefs = backend.prefs
        val params = backend.params
        val builder = { backend.retrofitBuilder() }
        val retrofit = backend.retrofit()
        val api = backend.api
        val db = backend.db
        val userApi = api.provideUserApi(builder(), params)
        val chatDataSource = backend.chatDataSource
        return UserRepository(
            userApi, api.provideUsersApi(builder(), params), api.provideUsersApiV3(builder(), params),
            api.provideIrlApi(retrofit), api.provideCalendarApi(builder(), params), prefs, api.provideChatApi(retrofit),
            di.singleton.ContactDataSource(), chatDataSource, unused(), backend.userDataSource(),
            FriendRoomDataSource(db, db.friendsDao, db.userDao, backend.facade), unused(), unused(), unused(),
            FirestoreDataSource(null, chatDataSource, userApi, prefs, Dispatchers.IO, db.eventDao, unused(), unused()),
            CoreAnalyticsManagerWrapper(AnalyticsManager(unused(), unused()), GlobalScope), DefaultDispatcherProvider(),
            backend.context, LocalBroadcastManager.getInstance(backend.context), ChatChannelCache(), "client-id", GlobalScope, Gson())
    }

    /** Then the app's logout (BaseApplication.logout, through the facade) leaves no session and no stored user. */
    @Test
    fun signInByPhoneWithCodeThenReadTheCurrentUserThenLogOut() = runBlocking(Dispatchers.IO) {
        val repository = userRepository()
        repository.userAuth("5550100", "US", false)
        val signIn = repository.postUserVerify("5550100", "US", backend.lastCode("5550100"), null, "android")!!

        assertTrue(repository.hasCurrentUser())
        assertEquals(signIn.currentUserId, repository.getCurrentUserId())
        repository.getInitData("1.0")
        val me = repository.getCurrentUser()
        assertNotNull(me)
        assertEquals(signIn.currentUserId, me!!.userId)
        assertEquals("5550100", repository.getFriendDao().getCachedUser(me.userId)?.phone)

        backend.facade.logout()
        assertFalse(repository.hasCurrentUser())
        assertNull(repository.getFriendDao().getCachedUser(me.userId))
    }

    /** The initial data's user without a feed background keeps the stored one (as the profile background is kept). */
    @Test
    fun initDataWithoutFeedBackgroundKeepsTheStoredOne() = runBlocking(Dispatchers.IO) {
        val repository = userRepository()
        repository.userAuth("5550100", "US", false)
        repository.postUserVerify("5550100", "US", backend.lastCode("5550100"), null, "android")!!
        val dao = backend.db.currentUserDao
        dao.insertIRLCurrentUser(dao.getIRLCurrentUser()!!.copy(feedBackgroundUrl = "https://example.com/feed.png"))

        repository.getInitData("1.0")
        assertEquals("https://example.com/feed.png", dao.getIRLCurrentUser()?.feedBackgroundUrl)
    }

    /** The onboarding's e-mail branch: the code sent to the address signs the person in. */
    @Test
    fun signInByEmailWithCode() = runBlocking(Dispatchers.IO) {
        val repository = userRepository()
        repository.userAuth("ann@example.com", false)
        val signIn = repository.signInWithEmailCode("ann@example.com", backend.lastCode("ann@example.com"), null, "5.10.0")!!

        assertTrue(repository.hasCurrentUser())
        assertEquals(signIn.currentUserId, repository.getCurrentUserId())
    }
}
