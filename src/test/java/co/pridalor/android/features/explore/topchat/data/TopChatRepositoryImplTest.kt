package co.pridalor.android.features.explore.topchat.data

import androidx.paging.PagingSource
import app.explore.di.FetchExploreCategoriesPageUseCase
import app.people.ChatChannelCache
import brarerio.ThreadRepository
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.network.repositories.unused
import com.google.firebase.FirebaseApp
import com.pridalor.core.datasources.FirestoreDataSource
import com.pridalor.core.datasources.explore.ExploreDataSourceImpl
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.core.model.chat.threads.TopChatEntity
import com.pridalor.core.model.explore.IRLExploreSectionParser
import com.pridalor.core.usecase.FetchUsersUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The explore tab's top chats as TopChatsViewModel reads them through ThreadRepository: the first
 * page is fetched from the backend stand-in (a public group whose chat holds a message with a
 * reaction), its message read from the Firestore stand-in, and the stored top chat paged back.
 */
@RunWith(RobolectricTestRunner::class)
class TopChatRepositoryImplTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun fetchTheTopChatsThenPageThem() = runBlocking(Dispatchers.IO) {
        backend.signIn("5550105")
        val context = backend.context
        val prefs = backend.prefs
        val params = backend.params
        val api = backend.api
        val retrofit = backend.retrofit()
        // The clients as the app's component builds them, with the app's Gson (its date format).
        val builder = { backend.retrofitBuilder(backend.appGson) }
        val userApi = api.provideUserApi(builder(), params)
        val chatApi = api.provideChatApi(retrofit)
        val text = "text/plain".toMediaType()
        val group = api.provideGroupApi(retrofit).createGroup(
            mapOf("name" to "Bouldering".toRequestBody(text), "is_public" to "1".toRequestBody(text)), null).body()!!.data.group
        val key = chatApi.sendMessage(mapOf("group_id" to group.id, "chat" to "Who is in on Saturday?")).body()!!.data.message!!.key!!
        chatApi.reactToMessage(mapOf("group_id" to group.id, "firebase_key" to key, "emoji" to "🔥"))

        val db = backend.db
        val eventParser = backend.eventParser
        val groupParser = backend.groupParser
        val chatDataSource = backend.chatDataSource
        val exploreDataSource = ExploreDataSourceImpl(backend.facade, db.exploreSectionDao, db.inviteDao, db.eventDao, db.userDao,
            db.currentUserDao, db.groupDao, db.settingsDao, db.reactionDao, eventParser,
            IRLExploreSectionParser(eventParser, groupParser), groupParser, app.di2.CoreModule().provideLocalStorage(context), prefs)
        val firestore = FirestoreDataSource(FirebaseApp.initializeApp(context), chatDataSource, userApi, prefs, Dispatchers.IO,
            db.eventDao, unused(), unused())
        val repository: ThreadRepository = TopChatRepositoryImpl(exploreDataSource, firestore, chatDataSource,
            FetchUsersUseCase(userApi, backend.userDataSource(), chatDataSource, ChatChannelCache()),
            api.provideExploreApi(builder(), params))

        // Nothing stored yet: the list shows its empty state.
        assertTrue(repository.containsThreads(emptyList()))
        // The first page, as FetchTopChatUseCase asks for it without a location.
        assertEquals(1, repository.countThreads(emptyList(), "limit:10", true, null))
        assertFalse(repository.containsThreads(emptyList()))
        // The page's marker is read back where TopChatRemoteMediator asks for it (the chats tab's trending key).
        assertNotNull(FetchExploreCategoriesPageUseCase(exploreDataSource).doWork(
            FetchExploreCategoriesPageUseCase.Params(ExploreScope.CHATS, emptyList(), true)))

        val page = repository.pagedThreads(emptyList()).load(PagingSource.LoadParams.Refresh(null, 10, false))
        val topChat = (page as PagingSource.LoadResult.Page<Int, TopChatEntity>).data.single()
        assertEquals(group.id.toLong(), topChat.groupId)
        assertEquals("Bouldering", topChat.group?.name)
        assertEquals(key, topChat.primaryKey)
        assertEquals("Who is in on Saturday?", db.messageDao.getIrlMessageByKey(key)?.message)
    }
}
