package co.pridalor.android.features.polls.discover

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di3.PromptCategoryRepository
import co.pridalor.android.domain.usecases.CreatePoll
import co.pridalor.android.domain.usecases.FetchPollDiscoverCategoriesUseCase
import co.pridalor.android.features.polls.create.PollCreateFragment
import co.pridalor.android.features.polls.create.PollCreateViewModel
import co.pridalor.android.features.prompts.create.PromptCreateFragmentTest
import co.pridalor.android.features.prompts.domain.ServerPromptDiscoverySource
import co.pridalor.android.network.repositories.BackendFixture
import com.pridalor.core.model.poll.PollSettings
import com.pridalor.core.util.SnackbarManager
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import irl.chat.mapping.PromptDiscoverCategoryMapper
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The poll templates that the backend stand-in serves show on the discover-polls screen, grouped
 * by category, and picking one opens the create-poll screen with its question and options.
 */
@RunWith(RobolectricTestRunner::class)
// Outside the app's graph (BaseApplication would inject the fragments through its own injector)
@Config(application = android.app.Application::class)
class PollDiscoverFragmentTest {
    @get:Rule
    val backend = BackendFixture()

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun pickAPollTemplateToCreateAPollFromIt() {
        val (repository, _, channelId) = backend.signedInGroupChat("5550143")
        // The clients as the app's component builds them, with the app's Gson (its template deserializer).
        val retrofit = backend.network.buildRetrofit(backend.retrofitBuilder(backend.appGson))
        val source = ServerPromptDiscoverySource(backend.api.providePollsApi(retrofit), backend.api.providePromptsApi(retrofit), Dispatchers.IO)
        val fetchCategories = FetchPollDiscoverCategoriesUseCase(PromptCategoryRepository(source), PromptDiscoverCategoryMapper(), Dispatchers.IO)
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                ZalneLorViewModel::class.java -> ZalneLorViewModel(fetchCategories, SnackbarManager())
                else -> PollCreateViewModel(CreatePoll(repository, Dispatchers.IO), SnackbarManager())
            } as T
        }
        val activity = Robolectric.buildActivity(PromptCreateFragmentTest.HostActivity::class.java).setup().get()
        // As the app's fragment callbacks inject each screen, the one that opens next included.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                (f as? ComposeBaseFragment)?.viewModelFactory = factory
            }
        }, false)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PollDiscoverFragment.newInstance(channelId, PollSettings.defaultSettings())).commitNow()

        // The templates are fetched off the main thread; their answer comes back through the main looper.
        showsWithin("Coffee or tea?")
        compose.onNodeWithText("Get to know each other", substring = true).assertExists()
        compose.onNodeWithText("Coffee or tea?").performClick()
        // The card reports the pick after its short highlight.
        compose.mainClock.advanceTimeBy(500)
        showsWithin(activity.getString(co.pridalor.android.R.string.new_poll_title))
        val create = activity.supportFragmentManager.fragments.filterIsInstance<PollCreateFragment>().single()
        assertEquals("Coffee or tea?", create.requireArguments().getString("template_title"))
        assertEquals(listOf("Coffee", "Tea"), create.requireArguments().getStringArray("template_options")!!.toList())
    }

    private fun showsWithin(text: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        compose.onNodeWithText(text).assertExists()
    }
}
