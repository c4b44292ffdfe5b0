package co.pridalor.android.features.prompts.create

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.pridalor.android.R
import co.pridalor.android.waitUntil
import co.pridalor.android.domain.usecases.CreatePromptUseCase
import co.pridalor.android.network.repositories.BackendFixture
import com.pridalor.core.model.ResponseType
import com.pridalor.core.util.SnackbarManager
import com.pridalor.ui.activity.BaseActivity
import java.net.URL
import kotlinx.coroutines.Dispatchers
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A prompt written on the create-prompt screen, with the text answer chosen, reaches the group's
 * chat on the backend stand-in through PromptCreateViewModel, CreatePromptUseCase and
 * ChatRepository.
 */
@RunWith(RobolectricTestRunner::class)
// Outside the app's graph (BaseApplication would inject the fragment through its own injector)
@Config(application = android.app.Application::class)
class PromptCreateFragmentTest {
    @get:Rule
    val backend = BackendFixture()

    @get:Rule
    val compose = createComposeRule()

    /** The screen goes back through the app's activity base, which this host stands for. */
    class HostActivity : BaseActivity() {
        override val layoutResId: Int = android.R.id.content
    }

    @Test
    fun createAPromptThatReachesTheGroupChat() {
        val (repository, groupId, channelId) = backend.signedInGroupChat("5550142")
        val host = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = host.get()
        val fragment = PromptCreateFragment.newInstance(channelId)
        fragment.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PromptCreateViewModel(CreatePromptUseCase(repository, Dispatchers.IO), SnackbarManager()) as T
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        compose.onNodeWithText(activity.getString(R.string.prompt_title_hint)).performTextInput("Best climb this week?")
        compose.onNodeWithText(activity.getString(ResponseType.Text.instance.labelRes)).performClick()
        compose.onNodeWithText(activity.getString(R.string.irl_continue)).performClick()

        // The prompt is sent off the main thread; wait until the group's chat holds it.
        val messages = "${backend.baseUrl}/firestore/list/groups/$groupId/messages"
        waitUntil("the prompt in the group's chat") { URL(messages).readText().contains("Best climb this week?") }
        // Closed here: the screen's progress spinner runs until the prompt's message comes back.
        host.pause().stop().destroy()
    }
}
