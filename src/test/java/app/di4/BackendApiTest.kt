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
import kotlinx.coroutines.runBlocking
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
}
