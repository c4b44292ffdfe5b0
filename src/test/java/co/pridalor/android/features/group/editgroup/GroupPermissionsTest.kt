/*
 * Runs the group permission edit end to end: a signed-in start, a group made through the API, and
 * its detail opened by a notification intent. It then goes through Edit group, Permissions, the
 * all-chat switch and Save, and reads the result back from the backend. Each step waits for the
 * screen the step before it opened, so the calls must stay in this order.
 */
package co.pridalor.android.features.group.editgroup

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.openGroup
import co.pridalor.android.features.group.groupdetail.createGroup
import co.pridalor.android.features.group.groupdetail.openTheMenu
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The owner sets the members' role permissions from the group's edit screen: all chat turned off for members, saved on the backend. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GroupPermissionsTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own BackendFixture. The sign-in,
     * the group creation and the final check all go through it.
     */
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theOwnerTurnsTheMembersChatOff() {
        ComposeScreen.watch(layout = true)
        val start = signedInStart(backend, "5550188")
        val main = start.get()
        val groupId = createGroup(backend, "Climbing")
        val detail = openGroup(start, groupId, "Climbing")

        // openTheMenu lets a second of looper time pass for the menu's debounce and returns the
        // options sheet, where Edit group is then tapped.
        clickText(openTheMenu(detail), main.getString(R.string.edit_group))
        waitUntil("the group's edit screen") { ComposeScreen.shows(main.getString(R.string.add_a_description)) }
        ComposeScreen.scrollUntil(main.getString(R.string.add_a_description), main.getString(R.string.permissions))
        ComposeScreen.tap(main.getString(R.string.permissions))
        // takeIf { it } turns false into null, so the wait ends only once the audio title shows.
        // The first lambda lists the screen's texts for waitFor.
        waitFor({ ComposeScreen.texts() }) { ComposeScreen.shows(main.getString(R.string.audio_title)).takeIf { it } }
        ComposeScreen.tapBeside(main.getString(R.string.disable_all_chat_title))
        // last = true taps the last Save shown when that text appears more than once.
        ComposeScreen.tap(main.getString(R.string.save), last = true)
        // Polls the group's JSON from the backend until it holds "chat.message.send":true after
        // the save.
        waitUntil("the members' chat off on the stand-in") { "\"chat.message.send\":true" in backend.call("GET", "/2.0/groups/$groupId") }
    }
}
