/*
 * Verifies that an event made on the backend for a group shows in that group's Events tab. The
 * group and the event are created through the fixture before the detail opens. The tab's list is
 * then polled until the event's title appears.
 */
package co.pridalor.android.features.group.invite

import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.features.calendar.tomorrow
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.group.groupdetail.openGroup
import co.pridalor.android.features.group.groupdetail.openTab
import co.pridalor.android.features.group.groupdetail.createGroup
import co.pridalor.android.features.group.groupdetail.firstOf
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.layOut
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.shownTexts
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.fragments
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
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
        val groupId = createGroup(backend, "Hikers")
        // The body is form-encoded, so "+" is a space and the title reads "Ridge walk"; tomorrow()
        // adds the date fields.
        backend.call("POST", "/2.0/invite/new", "title=Ridge+walk&group_id=$groupId&" + tomorrow())
        val detail = openGroup(start, groupId, "Hikers")
        openTab(detail, "Events")
        // Looks up the Events tab's fragment through the fragments helper on the detail's child
        // manager; its first RecyclerView is the list.
        val events = awaitValue { fragments(detail.childFragmentManager).filterIsInstance<UpcomingInviteFragment>().firstOrNull()?.view?.firstOf<RecyclerView>() }
        // Each poll calls layOut on the list before reading its shown texts, and ends at the first
        // one containing the title.
        waitFor({ shownTexts(events) }) { layOut(events); shownTexts(events).firstOrNull { "Ridge walk" in it } }
    }
}
