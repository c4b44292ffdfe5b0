package app.di4

import com.pridalor.core.repository.NotFoundException
import com.pridalor.core.repository.BaseException
import app.chat.data.UserRolesApi
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.network.repositories.unused
import co.pridalor.chat.data.UserRoleRepositoryImpl
import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.domain.entity.UserRoleType
import roles.UserRoleDataSource
import app.deeplink.DeepLinkParser
import app.device.DeviceInfoProvider
import app.repository.DeepLinkRepositoryFactory
import kotlinx.coroutines.runBlocking
import tracking.TrackerLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's network module and API clients, joined as the app joins them, against the backend
 * stand-in (sign-in by phone with a code runs through UserRepository in UserRepositoryTest, a group
 * created and read back through GroupRepository in GroupRepositoryTest, a chat message seen through
 * the Firestore listener through ChatRepository in ChatRepositoryTest): the server's error envelope
 * reaching a repository's caller as the app's error type.
 */
@RunWith(RobolectricTestRunner::class)
class BackendApiTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theServersErrorEnvelopeReachesTheRepositorysCallerAsTheAppsError() = runBlocking {
        backend.signIn("5550101")
        val rolesApi = backend.retrofit().create(UserRolesApi::class.java)
        // The roles are saved only once the server answers, so the data source is never reached.
        val roles = UserRoleRepositoryImpl(rolesApi, unused<UserRoleDataSource>())
        val error = runCatching { roles.updateRole(UserRoleEntityType.GROUPS, 999_999L, UserRoleType.OWNER) }.exceptionOrNull()
        assertTrue(error is NotFoundException)
        assertEquals("Group not found", (error as BaseException).description)
    }

    @Test
    fun theExploreTabsFirstPageReadsIntoTheAppsSections() = runBlocking {
        backend.signIn("5550102")
        val explore = backend.api.provideExploreApi(backend.retrofitBuilder(), backend.params)
        val page = explore.getExplore(listOf("groups"), "limit:6", emptyMap()).body()!!
        assertEquals(listOf("groups"), page.exploreSections!!.map { it.entityType })
    }

    /** The first open goes to the events host, which is the backend's machine unless a setting of its own names another. */
    @Test
    fun theFirstOpenReachesTheEventsHostOnTheBackendsMachine() = runBlocking {
        val failures = mutableListOf<Throwable>()
        val tracker = object : TrackerLogger {
            override fun logDebug(label: String, customParams: Map<String, String>) {}
            override fun logInfo(label: String, customParams: Map<String, String>) {}
            override fun logThrowable(label: String, throwable: Throwable) { failures += throwable }
            override fun logWarning(label: String, customParams: Map<String, String>) {}
        }
        DeepLinkRepositoryFactory.newInstance(backend.api.provideAppEventApi(backend.retrofitBuilder()), backend.params,
            DeviceInfoProvider(), DeepLinkParser.INSTANCE, tracker, backend.prefs).handleFirstOpen(null)
        assertEquals(emptyList<Throwable>(), failures)
    }
}
