package co.pridalor.android.features.group.invite

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.features.calendar.tomorrow
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.group.groupdetail.createGroup
import co.pridalor.android.features.group.groupdetail.findText
import co.pridalor.android.features.group.groupdetail.firstOf
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.layOut
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.shownTexts
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.fragments
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import com.google.android.material.tabs.TabLayout
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** A group's upcoming event: the group's detail, its Events tab, the event the stand-in holds for the group listed. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UpcomingEventsTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theEventsTabListsTheGroupsUpcomingEvent() {
        val start = signedInStart(backend, "5550189")
        val main = start.get()
        val groupId = createGroup(backend, "Hikers")
        backend.call("POST", "/2.0/invite/new", "title=Ridge+walk&group_id=$groupId&" + tomorrow())
        start.newIntent(Intent(main, MainActivity::class.java).putExtra("object", "group").putExtra("GROUP_ID", groupId))
        val detail = awaitValue { main.supportFragmentManager.fragments.filterIsInstance<GroupDetailFragment>().firstOrNull()?.takeIf { it.view?.findText("Hikers") != null } }
        val tabs = awaitValue { detail.requireView().firstOf<TabLayout>()?.takeIf { it.tabCount > 1 && it.isShown } }
        awaitValue { (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == "Events" } }.view.performClick()
        val events = awaitValue { fragments(detail.childFragmentManager).filterIsInstance<UpcomingInviteFragment>().firstOrNull()?.view?.firstOf<RecyclerView>() }
        waitFor({ shownTexts(events) }) { layOut(events); shownTexts(events).firstOrNull { "Ridge walk" in it } }
    }
}
