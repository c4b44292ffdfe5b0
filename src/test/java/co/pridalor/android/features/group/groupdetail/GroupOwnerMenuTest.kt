/*
 * Checks the owner's group menu, starting from the group's row in the Chats tab. The menu has no
 * Leave, Mute for one hour sets a mute time on the backend, and Delete with confirmation removes
 * the group and closes its detail. The group is created before the main screen starts, so its row
 * can already be listed.
 */
package co.pridalor.android.features.group.groupdetail

import android.view.View
import co.pridalor.android.R
import co.pridalor.android.features.chat.MuteChatBottomDialog
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The owner's menu on a group's detail opened from its Chats tab row: no Leave; mute for an hour; Delete.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GroupOwnerMenuTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theOwnerMutesAndDeletesTheGroupOpenedFromItsChatsTabRow() {
        // Touching the fixture's context first creates the lazy application on this thread rather
        // than inside the IO dispatcher below.
        backend.context // the app is made here, on the main thread
        // Signs in before createGroup so the group is created as this user, the same number
        // signedInStart then starts with.
        runBlocking(Dispatchers.IO) { backend.signIn("5550192") }
        val groupId = createGroup(backend, "Climbing")
        val main = signedInStart(backend, "5550192").get()
        // Clicking the row's mainLayout opens the detail; the wait below takes the first detail
        // fragment whose view exists.
        RecentChatsFragmentTest.row(main, "Climbing").findViewById<View>(R.id.mainLayout)!!.performClick()
        val detail = awaitValue { main.supportFragmentManager.fragments.filterIsInstance<GroupDetailFragment>().firstOrNull()?.takeIf { it.view != null } }

        val menu = openTheMenu(detail)
        assertNull(menu.findText(main.getString(R.string.leave_group)))
        clickText(menu, main.getString(R.string.mute))
        clickText(awaitValue { detail.childFragmentManager.fragments.filterIsInstance<MuteChatBottomDialog>().firstOrNull()?.view }, main.getString(R.string.one_hour))
        // Passes once the group's JSON has mute_until with a string value.
        awaitValue { backend.call("GET", "/2.0/groups/$groupId").takeIf { Regex("\"mute_until\":\"").containsMatchIn(it) } }

        // Calls openTheMenu again, since the earlier sheet was used for Mute.
        clickText(openTheMenu(detail), main.getString(R.string.delete_group))
        confirm()
        // The wait ends once the GET throws, which the test takes as the group being gone.
        waitUntil("the group gone from the stand-in") { runCatching { backend.call("GET", "/2.0/groups/$groupId") }.isFailure }
        // Deleting must also close the detail screen.
        awaitValue { main.supportFragmentManager.fragments.none { it is GroupDetailFragment }.takeIf { it } }
    }
}
