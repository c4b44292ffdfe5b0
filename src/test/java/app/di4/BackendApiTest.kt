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
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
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
 * created and read back through GroupRepository in GroupRepositoryTest): a chat message arriving
 * through the Firestore listener, and the server's error envelope reaching a repository's caller
 * as the app's error type.
 */
@RunWith(RobolectricTestRunner::class)
class BackendApiTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun seeAChatMessageArriveThroughFirestore() = runBlocking {
        backend.signIn("5550102")
        val api = backend.api
        val groupsApi = api.provideGroupApi(backend.retrofit())
        val text = "text/plain".toMediaType()
        val created = groupsApi.createGroup(mapOf("name" to "Climbing".toRequestBody(text)), null).body()!!.data.group

        val arrived = LinkedBlockingQueue<String>()
        val firstSnapshot = CountDownLatch(1)
        // As FirebaseModule.provideFirebaseApp starts it, from the app's resources.
        val firebaseApp = FirebaseApp.initializeApp(backend.context)!!
        val registration = FirebaseFirestore.getInstance(firebaseApp).collection("groups/${created.id}/messages")
            .addSnapshotListener { snapshot, _ ->
                snapshot?.documents?.forEach { doc -> (doc.get("message") as? String)?.let(arrived::add) }
                firstSnapshot.countDown()
            }
        // The message is sent once the listener holds the chat as it was, as a screen would.
        firstSnapshot.await(10, TimeUnit.SECONDS)
        val chatApi = api.provideChatApi(backend.retrofit())
        chatApi.sendMessage(mapOf("group_id" to created.id!!, "chat" to "See you at the wall"))
        var message: String? = null
        while (message != "See you at the wall") message = arrived.poll(10, TimeUnit.SECONDS) ?: break
        registration.remove()
        assertEquals("See you at the wall", message)
    }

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
