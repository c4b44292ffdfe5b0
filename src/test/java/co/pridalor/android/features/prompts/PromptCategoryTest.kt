/*
 * Walks from the chat's send sheet to the prompt discovery, then into a category's list, then to
 * the create screen. After each tap it waits until the next fragment is resumed somewhere in the
 * activity's fragment tree. The prompt text is first awaited on the discovery screen, so the
 * category heading is tapped only after the templates have loaded. At the end, the same text is
 * checked on the create screen.
 */
package co.pridalor.android.features.prompts

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openedGroupChat
import co.pridalor.android.features.chat.ChatMessageSendBottomDialog
import co.pridalor.android.features.prompts.create.PromptCreateFragment
import co.pridalor.android.features.prompts.discover.PromptDiscoverFragment
import co.pridalor.android.features.prompts.list.PromptListFragment
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.find
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * From a group's chat opened from the signed-in start, the prompt discovery's category heading opens
 * the category's prompts (PromptListFragment); a prompt picked there opens the create-prompt screen on it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PromptCategoryTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aCategoryOfTheDiscoveryListsItsPrompts() {
        ComposeScreen.watch(layout = true)
        val (chat, _) = openedGroupChat(backend, "2025550193")
        val manager = chat.requireActivity().supportFragmentManager
        chat.getBinding().chatActionLayout.mediaButton.performClick()
        val sheet = waitFor { chat.childFragmentManager.fragments.filterIsInstance<ChatMessageSendBottomDialog>().firstOrNull()?.view }
        clickText(sheet, chat.getString(R.string.create_prompt))
        // find searches child fragment managers too, so nested screens are found.
        waitFor { find<PromptDiscoverFragment>(manager)?.takeIf { it.isResumed } }
        waitFor({ ComposeScreen.texts() }) { ComposeScreen.shows("When should we meet next?").takeIf { it } }
        ComposeScreen.tap("Plans")
        waitFor({ ComposeScreen.texts() }) { find<PromptListFragment>(manager)?.takeIf { it.isResumed } }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        ComposeScreen.tap("When should we meet next?", last = true)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Waiting for this resume first means the next check reads the create screen rather than
        // the list that was just left.
        waitFor({ ComposeScreen.texts() }) { find<PromptCreateFragment>(manager)?.takeIf { it.isResumed } }
        // The picked prompt's text showing here confirms that the create screen opened on that
        // prompt.
        waitFor({ ComposeScreen.texts() }) { ComposeScreen.shows("When should we meet next?").takeIf { it } }
    }
}
