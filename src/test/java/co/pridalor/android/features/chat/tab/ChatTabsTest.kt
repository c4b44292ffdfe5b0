package co.pridalor.android.features.chat.tab

import co.pridalor.android.R
import co.pridalor.android.features.abouttab.AboutTabFragment
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openedGroupChat
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.find
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.chat.ui.link.ChatLinkFragment
import co.pridalor.chat.ui.media.ChatMediaFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** A group's chat opened from the signed-in start shows its tabs; About, Media and Links each open their page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatTabsTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theGroupChatsTabsOpenTheirPages() {
        val (chat, _) = openedGroupChat(backend, "2025550191")
        val tabs = find<ChatTabsFragment>(chat.requireActivity().supportFragmentManager)!!
        val layout = tabs.requireView().findViewById<TabLayout>(R.id.tabLayout)!!
        val names = waitFor { (0 until layout.tabCount).map { layout.getTabAt(it)!!.text.toString() }.takeIf { "Links" in it } }
        for ((name, page) in listOf("About" to AboutTabFragment::class.java, "Media" to ChatMediaFragment::class.java, "Links" to ChatLinkFragment::class.java)) {
            layout.getTabAt(names.indexOf(name))!!.select()
            waitFor({ "$names ${tabs.childFragmentManager.fragments.map { it.javaClass.simpleName + it.isResumed }}" }) {
                tabs.childFragmentManager.fragments.firstOrNull { page.isInstance(it) && it.isResumed && it.view != null }
            }
        }
    }
}
