/*
 * Makes an event from the calendar, invites a friend to it from the event's details, and checks
 * that the backend lists that friend among the event's users. Before the event is made, two friend
 * requests are posted: one from Ada's token to the current user, and one from the current user to
 * "ada". The create and store steps come from InviteActivityTest.kt, and eventDetailsTab opens the
 * details without tabs. The picker is found among the details screen's fragments and closes once
 * its send button is tapped.
 */
package co.pridalor.android.features.createinvite

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import co.pridalor.android.features.createinvite.inviteaction.eventDetailsTab
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import app.invite.dialog.SelectFriendsBottomDialog
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.fragments
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A new event's invitees from the start: made, the event's details offer Add people, which opens the
 * friend picker (InviteActivity.onReset); the friend picked is invited to the event on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NewEventPeopleTest {
    private val backend = BackendFixture()
    private val compose = createEmptyComposeRule()

    /**
     * The backend wraps compose in the chain, so the fixture is set up before the compose rule and
     * torn down after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun aNewEventInvitesAFriend() {
        val main = signedInStart(backend)
        // The current user's id serves as the friend_key of Ada's request below.
        val me = backend.prefs.getCurrentUserId()
        backend.call("POST", "/v3/users/me/friend-requests", "friend_key=$me", backend.tokenOf("+15550000001"))
        // Without a token argument, this request goes out as the signed-in user, and it names Ada
        // by username.
        backend.call("POST", "/v3/users/me/friend-requests", "friend_key=ada")
        val create = newEventFromTheCalendar(compose, main.get())
        val opened = storeTheEvent(create, "Climbing night")
        // The id comes from the intent the create screen starts; it is used for the final backend
        // check.
        val eventId = opened.getParcelableExtra<InviteOption>("INVITE_OPTION")!!.inviteId
        val event = eventDetailsTab(opened, "Climbing night", tabbed = false) as AppCompatActivity

        // Add people opens the friend picker: the friend picked, then its button.
        val add = event.getString(R.string.add_people)
        awaitValue {
            shown<RecyclerView>(event, R.id.mainRecyclerView)?.let { list ->
                RecentChatsFragmentTest.layOut(list)
                // The `?: null.also` form scrolls 300 px and still returns null, so awaitValue
                // retries further down the list.
                RecentChatsFragmentTest.textView(list, add) ?: null.also { list.scrollBy(0, 300) }
            }
        }
        // The list is fetched again because the awaitValue above returns the row's text view, not
        // the list.
        RecentChatsFragmentTest.clickText(shown<RecyclerView>(event, R.id.mainRecyclerView)!!, add)
        val picker = awaitValue { fragments(event.supportFragmentManager).filterIsInstance<SelectFriendsBottomDialog>().firstOrNull()?.view }
        val friends = awaitValue { picker.findViewById<RecyclerView>(R.id.recyclerView)?.also(RecentChatsFragmentTest::layOut) }
        // The first lambda builds only the failure message: the item and row counts, the list's
        // size, the sheet's texts, and the first 300 characters of the friends response.
        RecentChatsFragmentTest.waitFor({ "items ${friends.adapter?.itemCount} rows ${friends.childCount} ${friends.width}x${friends.height} ${RecentChatsFragmentTest.shownTexts(picker)} ${backend.call("GET", "/v3/users/me/friends").take(300)}" }) {
            // The sheet's list is laid out as a frame would lay it out (wrap_content, under the sheet's height).
            friends.measure(View.MeasureSpec.makeMeasureSpec(friends.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
            // The list keeps its top and takes the measured height, which the AT_MOST 2000 spec
            // above caps at 2000 px.
            friends.layout(friends.left, friends.top, friends.right, friends.top + friends.measuredHeight)
            // This stays null until Ada's row is laid out, which keeps waitFor retrying.
            RecentChatsFragmentTest.textView(friends, "Ada")
        }
        RecentChatsFragmentTest.clickText(friends, "Ada")
        val send = picker.requireViewById<TextView>(R.id.mSentBtn)
        // The send button is waited on until it is enabled after the pick, then tapped.
        waitUntil("a friend picked") { send.isEnabled }
        send.performClick()
        waitUntil("the picker closed") { fragments(event.supportFragmentManager).none { it is SelectFriendsBottomDialog } }
        // The check passes once "Ada" appears anywhere in the event's users response.
        waitUntil("Ada invited on the stand-in") { backend.call("GET", "/2.0/invites/$eventId/users").contains("Ada") }
    }
}
