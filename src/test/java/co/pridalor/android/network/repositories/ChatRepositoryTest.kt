package co.pridalor.android.network.repositories

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.chat.model.ChatDataSnapshotChanged
import app.chat3.ChatRequestData
import app.device.AppGatewayImpl
import app.di4.CoreModule
import app.groups.ui.MembershipStateStore
import app.people.ChatChannelCache
import co.pridalor.android.features.chat.ChatMetadataLoader
import co.pridalor.chat.data.datasources.ChatMetadataDataSource
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.datasources.FirestoreDataSource
import com.pridalor.core.datasources.chat.ChatDataSourceImpl
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.tracking.AnalyticsManager
import dispatchers.DefaultDispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A chat message sent through ChatRepository as the chat screen sends it, and seen arriving through
 * the Firestore listener of FirestoreDataSource that the repository opens, against the backend and
 * Firestore stand-ins started by the test.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRepositoryTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun sendAChatMessageAndSeeItArriveThroughTheFirestoreListener() = runBlocking(Dispatchers.IO) {
        val me = backend.signIn("5550104")
        val context = backend.context
        val prefs = backend.prefs
        val api = backend.api
        val retrofit = backend.retrofit()
        val userApi = api.provideUserApi(backend.retrofitBuilder(), backend.params)
        val chatApi = api.provideChatApi(retrofit)
        val groupsApi = api.provideGroupApi(retrofit)
        val group = groupsApi.createGroup(mapOf("name" to "Climbing".toRequestBody("text/plain".toMediaType())), null).body()!!.data.group

        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val db = CoreModule().provideIrlDatabase(context)
        val facade = AppGatewayImpl(prefs, db, Dispatchers.Unconfined, GlobalScope, context, backend.params)
        val chatDataSource = ChatDataSourceImpl(context, db, unused(), prefs)
        // As FirebaseModule.provideFirebaseApp starts it, from the app's resources.
        val firestore = FirestoreDataSource(FirebaseApp.initializeApp(context), chatDataSource, userApi, prefs, Dispatchers.IO,
            db.eventDao, unused(), unused())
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

        // The chat screen opens the group's chat, listens to it, then sends.
        val channelId = repository.fetchChannel("group_" + group.id).channelId
        val changes = repository.observeChat(channelId, null)!!
        val arrived = async {
            changes.filterIsInstance<ChatDataSnapshotChanged>().first { it.snapshot.data?.message == "See you at the wall" }
        }
        repository.sendChat(channelId, ChatRequestData.FACTORY.createText("See you at the wall", null))
        val message = withTimeout(10_000) { arrived.await() }
        assertEquals(me.id!!.toLong(), message.snapshot.data?.user_id)
    }
}
