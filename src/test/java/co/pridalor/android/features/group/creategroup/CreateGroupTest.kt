/*
 * Runs the create-group flow from a new intent with the action create_group: the friend list, a
 * pick, Next, and then the Compose form. It first sets up a friendship through the backend so the
 * invite list has a row to tap. It ends by checking the new group's members on the backend.
 */
package co.pridalor.android.features.group.creategroup

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.group.groupdetail.findText
import co.pridalor.android.features.group.invitemembers.InviteMembersFragment
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * "Create a group" (action create_group): the friends to invite, a friend tapped, Next; the new group's
 * screen refuses an empty name, then makes the named group with the friend on the backend and opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CreateGroupTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aGroupIsCreatedWithAnInvitedFriend() {
        ComposeScreen.watch(layout = true)
        val start = signedInStart(backend, "5550195")
        val main = start.get()
        val me = backend.prefs.getCurrentUserId()
        // Ada's token sends the signed-in user a friend request, and the user sends one back to
        // the key ada; after that, Ada is listed to invite.
        backend.call("POST", "/v3/users/me/friend-requests", "friend_key=$me", backend.tokenOf("+15550000001"))
        backend.call("POST", "/v3/users/me/friend-requests", "friend_key=ada")
        start.newIntent(Intent(main, MainActivity::class.java).putExtra("action", "create_group"))

        val invite = awaitValue { main.supportFragmentManager.fragments.filterIsInstance<InviteMembersFragment>().firstOrNull()?.view }
        val list = invite.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Searches only the rows laid out now. When Ada's row is absent, it scrolls 200 pixels and
        // returns null so that awaitValue tries again.
        awaitValue { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findText("Ada Moreno") != null } ?: null.also { list.scrollBy(0, 200) } }.performClick()
        // The chips strip shows once a friend is picked, so Next is clicked with a selection made.
        awaitValue { invite.findViewById<View>(R.id.memberChips)!!.takeIf { it.isShown } }
        invite.findViewById<View>(R.id.nextButton)!!.performClick()

        // The picked friend's row shows the user name.
        waitUntil("the new group's screen") { ComposeScreen.shows(main.getString(R.string.create)) && ComposeScreen.shows("@ada") }
        ComposeScreen.tap(main.getString(R.string.create))
        // runCatching turns the timed-out wait into a failure, so the assertion holds only if no
        // detail opened within the short wait for a nameless group.
        assertTrue(runCatching { waitUntil("no detail for a nameless group", 3_000) { main.supportFragmentManager.fragments.any { it is GroupDetailFragment } } }.isFailure)
        ComposeScreen.type(main.getString(R.string.add_group_name), "Hikers")
        ComposeScreen.tap(main.getString(R.string.create))
        val detail = awaitValue { main.supportFragmentManager.fragments.filterIsInstance<GroupDetailFragment>().firstOrNull()?.takeIf { it.view?.findText("Hikers") != null } }
        // The new group's id is read from the detail's arguments so its members can be queried.
        val groupId = detail.requireArguments().getLong("groupId")
        assertTrue(backend.call("GET", "/2.0/groups/$groupId/members").contains("Ada"))
    }
}
