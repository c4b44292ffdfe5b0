package co.pridalor.android.features.polls.create

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.device.AppGatewayImpl
import app.di4.CoreModule
import app.groups.ui.MembershipStateStore
import app.people.ChatChannelCache
import co.pridalor.android.domain.usecases.CreatePoll
import co.pridalor.android.features.chat.ChatMetadataLoader
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.UserRepository
import co.pridalor.android.network.repositories.unused
import co.pridalor.chat.data.datasources.ChatMetadataDataSource
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.datasources.FirestoreDataSource
import com.pridalor.core.datasources.chat.ChatDataSourceImpl
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.util.SnackbarManager
import com.pridalor.tracking.AnalyticsManager
import dispatchers.DefaultDispatcherProvider
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A poll written on the create-poll screen and sent with its button reaches the backend stand-in
 * through PollCreateViewModel, CreatePoll and ChatRepository, and the screen reports it back.
 */
@RunWith(RobolectricTestRunner::class)
// Outside the app's graph (BaseApplication would inject the fragment through its own injector)
@Config(application = android.app.Application::class)
class PollCreateFragmentTest {
    @get:Rule
    val backend = BackendFixture()

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun createAPollThatReachesTheBackend() {
        val (repository, groupId, channelId) = backend.signedInGroupChat("5550141")

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PollCreateFragment.newInstance(channelId)
        fragment.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PollCreateViewModel(CreatePoll(repository, Dispatchers.IO), SnackbarManager()) as T
        }
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("create_poll_request", activity) { _, bundle -> result = bundle }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        compose.onNodeWithText("Poll title").performTextInput("Where do we climb?")
        compose.onAllNodesWithText(activity.getString(co.pridalor.android.R.string.poll_add_item_placeholder))[0].performTextInput("Boulders")
        compose.onAllNodesWithText(activity.getString(co.pridalor.android.R.string.poll_add_item_placeholder))[0].performTextInput("Ropes")
        compose.onNodeWithText(activity.getString(co.pridalor.android.R.string.send_poll)).performClick()
        // The poll is sent off the main thread; its answer comes back through the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        val polls = URL("${backend.baseUrl}/firestore/list/groups/$groupId/polls").readText()
        assertTrue(polls, polls.contains("Where do we climb?") && polls.contains("Boulders") && polls.contains("Ropes"))
        assertTrue("no result", result != null)
    }
}

/**
 * Signs in with [phone], creates a group and opens its chat as the chat screen does, with the
 * app's ChatRepository built as its graph builds it against the backend and Firestore stand-ins:
 * the repository, the group's id and the chat's channel id.
 */
fun BackendFixture.signedInGroupChat(phone: String): Triple<ChatRepository, Long, String> = runBlocking(Dispatchers.IO) {
    signIn(phone)
    val retrofit = retrofit()
    val userApi = api.provideUserApi(retrofitBuilder(), params)
    val chatApi = api.provideChatApi(retrofit)
    val groupsApi = api.provideGroupApi(retrofit)
    val group = groupsApi.createGroup(mapOf("name" to "Climbing".toRequestBody("text/plain".toMediaType())), null).body()!!.data.group
    WorkManagerTestInitHelper.initializeTestWorkManager(context)
    val db = CoreModule().provideIrlDatabase(context)
    val facade = AppGatewayImpl(prefs, db, Dispatchers.Unconfined, GlobalScope, context, params)
    val chatDataSource = ChatDataSourceImpl(context, db, unused(), prefs)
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
    // The chat screen opens the group's chat before its poll and prompt buttons open their screens.
    Triple(repository, group.id, repository.fetchChannel("group_" + group.id).channelId)
}
