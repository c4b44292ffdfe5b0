/*
 * Covers the member detail dialog reached from a poll author's avatar. openAdasDetail signs in and
 * lets a hook act with Ada's token. It then creates a public group, has Ada join by its key and
 * post a poll, opens the Prompts tab and taps beside her name until GroupMemberDetailModal shows.
 * One test taps Add friend and then Message; the other taps Confirm on a request Ada sent through
 * the hook. Both check the result on the backend.
 */
package co.pridalor.android.features.group.memberdetail

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.group.groupdetail.openGroup
import co.pridalor.android.features.group.groupdetail.openTab
import co.pridalor.android.features.polls.chat.browser.PollBrowserFragment
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.flat
import co.pridalor.android.fragments
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.HttpURLConnection
import java.net.URL

/** A member's poll in the group's Prompts tab: a tap on its author's avatar opens the member's detail (GroupMemberDetailModal) with the member's name; its Add friend sends her a request, its Message opens a direct message with her, its Confirm accepts hers. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GroupMemberDetailTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aPollAuthorsAvatarOpensTheMembersDetail() {
        val (main, modal) = openAdasDetail()
        // Its Add friend sends Ada a friend request: on the stand-in, and the button reads Requested.
        modal.flat().first { it is android.widget.TextView && it.text == main.getString(R.string.add_friend) }.performClick()
        // The backend marks a request sent by the signed-in user as you_requested in Ada's fetched
        // record.
        waitUntil("Ada's friend request on the stand-in") { "you_requested" in backend.call("GET", "/2.0/user/fetch/ada") }
        // Only TextViews that are shown count, so the label must have changed on screen.
        waitUntil("Requested on the member's detail") { modal.flat().any { it is android.widget.TextView && it.isShown && it.text == main.getString(R.string.requested) } }
        // Its Message opens the direct message with her that the stand-in makes.
        val message = main.getString(R.string.message)
        waitUntil("Message on the member's detail") { modal.flat().any { it is android.widget.TextView && it.isShown && it.text == message } }
        // The tap comes only after the wait above, since the button may not show at once.
        modal.flat().first { it is android.widget.TextView && it.text == message }.performClick()
        // Bundle.getLong gives 0 for a missing key, so this needs a resumed detail opened with a
        // real direct-message id. The first lambda lists each fragment with its resumed state.
        waitFor({ fragments(main.supportFragmentManager).map { "${it.javaClass.simpleName}/${it.isResumed}" } }) { fragments(main.supportFragmentManager).firstOrNull { it is GroupDetailFragment && it.isResumed && it.requireArguments().getLong("ARG_DIRECT_MESSAGE_ID") != 0L } }
    }

    @Test
    fun aRequestersDetailConfirmsHerRequest() {
        // The hook posts a friend request from Ada (the token passed in) to the signed-in user.
        val (main, modal) = openAdasDetail { backend.call("POST", "/v3/users/me/friend-requests", "friend_key=" + backend.prefs.getCurrentUserId(), it) }
        val confirm = main.getString(R.string.confirm)
        waitUntil("Confirm on the member's detail") { modal.flat().any { it is android.widget.TextView && it.isShown && it.text == confirm } }
        modal.flat().first { it is android.widget.TextView && it.text == confirm }.performClick()
        // Accepting the request sets friendship_status to friend in Ada's record.
        waitUntil("Ada a friend on the stand-in") { "\"friendship_status\":\"friend\"" in backend.call("GET", "/2.0/user/fetch/ada") }
    }

    /** From the signed-in start, Ada's poll in a group's Prompts tab, her avatar tapped: her detail shown ([signedIn] with her token first). */
    private fun openAdasDetail(signedIn: (ada: String) -> Unit = {}): Pair<MainActivity, android.view.View> {
        ComposeScreen.watch(layout = true)
        val start = signedInStart(backend, "5550187")
        val main = start.get()
        // Runs before the group and poll are made, so a request from the hook already exists when
        // the detail loads.
        signedIn(backend.tokenOf("+15550000001"))
        val created = backend.call("POST", "/2.0/groups", "name=Hikers&is_public=1")
        // Takes the first "id" in the response as the group's; the "key" match below is its join
        // key.
        val groupId = Regex("\"id\":(\\d+)").find(created)!!.groupValues[1].toLong()
        val key = Regex("\"key\":\"([^\"]+)\"").find(created)!!.groupValues[1]
        val ada = backend.tokenOf("+15550000001")
        // Ada joins the group by its key with an empty body.
        backend.call("PUT", "/2.0/groups/key/$key/users", "", ada)
        (URL(backend.baseUrl + "/2.0/chat/polls").openConnection() as HttpURLConnection).run {
            // A raw JSON POST under Ada's token, so Ada is the poll's author.
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Auth", ada)
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"group_id":$groupId,"title":"Coffee or tea?","options":["Coffee","Tea"]}""".toByteArray()) }
            // Reading the body waits for the reply, and HttpURLConnection throws here on an error
            // status.
            inputStream.readBytes()
        }
        val detail = openGroup(start, groupId, "Hikers")
        openTab(detail, "Prompts")
        waitFor({ ComposeScreen.texts() }) { ComposeScreen.shows("Coffee or tea?").takeIf { it } }
        val browser = fragments(main.supportFragmentManager).filterIsInstance<PollBrowserFragment>().first()
        // Waits until Ada's name shows inside the poll browser, the view the tap below is limited
        // to.
        waitFor({ ComposeScreen.texts(within = browser.requireView()) }) { ComposeScreen.texts(within = browser.requireView()).firstOrNull { "Ada" in it } }
        ComposeScreen.tapBeside("Ada", within = browser.requireView())
        // Only a modal whose dialog is showing counts; the first lambda lists fragment class names
        // while waiting.
        val modal = waitFor({ fragments(main.supportFragmentManager).map { it.javaClass.simpleName } }) { fragments(main.supportFragmentManager).filterIsInstance<GroupMemberDetailModal>().firstOrNull { it.dialog?.isShowing == true }?.view }
        waitFor({ modal.flat().mapNotNull { (it as? android.widget.TextView)?.text } }) { modal.flat().firstOrNull { it is android.widget.TextView && "Ada" in it.text } }
        return main to modal
    }
}
