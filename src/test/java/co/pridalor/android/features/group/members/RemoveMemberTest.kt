/*
 * Has the owner remove a member. A group is created with Ada, the About tab is scrolled to her
 * row, and its More opens ProfileFriendOptionsBottomSheet, where the remove option is tapped. The
 * test passes once the backend's member list no longer holds her id.
 */
package co.pridalor.android.features.group.members

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.chat.tab.ChatTabsFragment
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.group.groupdetail.openGroup
import co.pridalor.android.features.group.groupdetail.openTab
import co.pridalor.android.features.group.groupdetail.firstOf
import co.pridalor.android.features.profile.ProfileFriendOptionsBottomSheet
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import androidx.recyclerview.widget.RecyclerView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The owner removes a member from the group through the member's options on the About tab; the backend drops the membership. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RemoveMemberTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theOwnerRemovesAMember() {
        ComposeScreen.watch(layout = true)
        val start = signedInStart(backend, "5550199")
        val main = start.get()
        // The first "id" in Ada's fetched record is her user id, added to the group below.
        val adaId = Regex("\"id\":(\\d+)").find(backend.call("GET", "/2.0/user/fetch/ada"))!!.groupValues[1]
        val created = backend.call("POST", "/2.0/groups", "name=Hikers&user_and_or_contacts=%5B$adaId%5D")
        val groupId = Regex("\"id\":(\\d+)").find(created)!!.groupValues[1].toLong()
        val detail = openGroup(start, groupId, "Hikers")
        openTab(detail, "About")
        waitUntil("the About tab") { ComposeScreen.shows(main.getString(R.string.about)) }
        // Scrolls from the About header until Ada shows.
        ComposeScreen.scrollUntil(main.getString(R.string.about), "Ada")
        // last = true taps the final element described as More, after the scroll has brought Ada's
        // row in.
        ComposeScreen.tapDescribed(main.getString(R.string.more), last = true)
        // The sheet sits two managers down: in a child fragment's manager under the detail's
        // ChatTabsFragment.
        val sheet = awaitValue { detail.childFragmentManager.fragments.filterIsInstance<ChatTabsFragment>().firstOrNull()?.childFragmentManager?.fragments
            ?.firstNotNullOfOrNull { it.childFragmentManager.fragments.filterIsInstance<ProfileFriendOptionsBottomSheet>().firstOrNull()?.view } }
        // Remove is the sheet's last option: scrolled to, as a user drags the sheet up.
        sheet.firstOf<RecyclerView>()!!.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        // ban_user is the label the remove option shows.
        clickText(sheet, main.getString(R.string.ban_user))
        // The trailing comma keeps ids apart: with id 12, "\"id\":12," does not match
        // "\"id\":123,".
        waitUntil("Ada no member on the stand-in") { "\"id\":$adaId," !in backend.call("GET", "/2.0/groups/$groupId/members") }
    }
}
