/*
 * Opens a group that has a second member, goes to its About tab and taps See all. It then polls
 * the members list until the member's full name is among its texts. The group is created through
 * the fixture with Ada added by id, so the list has a known member to find.
 */
package co.pridalor.android.features.group.members

import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.firstOf
import co.pridalor.android.features.group.groupdetail.openGroup
import co.pridalor.android.features.group.groupdetail.openTab
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.find
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** A group's About tab's See all opens its members (MembersTabFragment's Members tab), which lists them as the backend has them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MembersListTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun seeAllListsTheGroupsMembers() {
        ComposeScreen.watch(layout = true)
        val start = signedInStart(backend, "5550196")
        val main = start.get()
        // The first "id" in Ada's fetched record is taken as her user id.
        val adaId = Regex("\"id\":(\\d+)").find(backend.call("GET", "/2.0/user/fetch/ada"))!!.groupValues[1]
        // %5B and %5D are "[" and "]", so an id of 12 sends user_and_or_contacts=[12].
        val created = backend.call("POST", "/2.0/groups", "name=Hikers&user_and_or_contacts=%5B$adaId%5D")
        val detail = openGroup(start, Regex("\"id\":(\\d+)").find(created)!!.groupValues[1].toLong(), "Hikers")
        openTab(detail, "About")
        waitUntil("the About tab") { ComposeScreen.shows(main.getString(R.string.about)) }
        ComposeScreen.tap(main.getString(R.string.see_all))
        // A lambda, read again on every poll, since the members fragment and its list appear only
        // after the tap.
        val list = { find<MembersFragment>(main.supportFragmentManager)?.view?.firstOf<RecyclerView>() }
        // While waiting, the first lambda reports the adapter's item count and the list's texts.
        waitFor({ list()?.let { "items ${it.adapter?.itemCount} ${ComposeScreen.texts(it)}" } }) { list()?.takeIf { "Ada Moreno" in ComposeScreen.texts(it) } }
    }
}
