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
import co.pridalor.android.domain.usecases.CreatePoll
import co.pridalor.android.network.repositories.BackendFixture
import com.pridalor.core.util.SnackbarManager
import java.net.URL
import kotlinx.coroutines.Dispatchers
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
