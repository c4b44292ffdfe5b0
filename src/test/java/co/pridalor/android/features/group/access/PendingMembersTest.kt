package co.pridalor.android.features.group.access

import android.graphics.PixelFormat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.ComposeScreen
import app.databinding.FragmentSearchListBinding
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.group.groupdetail.openGroup
import co.pridalor.android.features.group.groupdetail.openTab
import co.pridalor.android.features.group.groupdetail.confirm
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import co.pridalor.android.TextMeasuringPaint
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The owner of a group that asks approval opens its join requests from the About tab (opaque over the group's screen): Ada accepted, Ben denied, on the backend;
 * system Back, or the toolbar's back icon, then returns to the About tab.
 * The request rows set their texts as precomputed text, which legacy graphics can't compare: TextMeasuringPaint.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TextMeasuringPaint::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class PendingMembersTest {
    @get:Rule
    val backend = BackendFixture()

    private var groupId = 0L

    /** Signs in as a group's owner whose requests to join come from [phones]; opens the group's About tab and its join requests from there. */
    private fun openJoinRequests(vararg phones: String): Pair<GroupDetailFragment, View> {
        ComposeScreen.watch(layout = true)
        val start = signedInStart(backend, "5550198")
        val main = start.get()
        val created = backend.call("POST", "/2.0/groups", "name=Hikers&is_public=1&is_request_to_join=1")
        groupId = Regex("\"id\":(\\d+)").find(created)!!.groupValues[1].toLong()
        val key = Regex("\"key\":\"([^\"]+)\"").find(created)!!.groupValues[1]
        for (phone in phones) backend.call("PUT", "/2.0/groups/key/$key/users", "", backend.tokenOf(phone))
        val detail = openGroup(start, groupId, "Hikers")
        openTab(detail, "About")
        val requests = main.getString(R.string.pending_join_requests, phones.size)
        waitUntil("the About tab") { ComposeScreen.shows(main.getString(R.string.about)) }
        ComposeScreen.scrollUntil(main.getString(R.string.about), requests)
        ComposeScreen.tap(requests)
        return detail to awaitValue { detail.childFragmentManager.fragments.filterIsInstance<PendingMembersFragment>().firstOrNull()?.view?.takeIf { it.isShown } }
    }

    @Test
    fun theOwnerAcceptsOneJoinRequestAndDeniesAnother() {
        val (detail, pending) = openJoinRequests("+15550000001", "+15550000002")
        val main = detail.requireActivity()
        // Added over the group's screen, it hides it: its root is opaque.
        assertEquals(PixelFormat.OPAQUE, pending.background?.opacity)
        val list = pending.findViewById<RecyclerView>(R.id.recyclerView)!!
        fun row(name: String) = awaitValue { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.shows(name) } }
        // A row's remove button (placeholder art) says what it does.
        assertEquals(main.getString(R.string.remove), row("Ben").findViewById<TextView>(R.id.secondary_button)!!.text.toString())
        row("Ada").findViewById<View>(R.id.action_button)!!.performClick()
        waitUntil("Ada a member") { backend.call("GET", "/2.0/groups/$groupId/members").contains("Ada") }
        row("Ben").findViewById<View>(R.id.secondary_button)!!.performClick()
        confirm()
        waitUntil("Ben's request gone") { !backend.call("GET", "/2.0/groups/$groupId/members?requesting_members=1").contains("Ben") }
        // Ben's request is stored as denied, not accepted, and leaves the screen and its count; Ada's still reads Accepted.
        fun statuses() = backend.db.query("SELECT status FROM pendingMember WHERE groupId = ?", arrayOf(groupId)).use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }
        waitUntil("Ben's request stored as denied") { "DENIED_STATUS" in statuses() }
        assertEquals(listOf("ACCEPTED_STATUS", "DENIED_STATUS"), statuses().sorted())
        waitUntil("Ben's row gone") { !list.shows("Ben") && pending.shows(main.getString(R.string.view_request_to_join, 1)) }
        assertEquals(main.getString(R.string.accepted), row("Ada").findViewById<TextView>(R.id.action_button)!!.text.toString())

        // System Back closes the join requests and leaves the group's About tab showing.
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("the join requests closed") { detail.isAdded && detail.childFragmentManager.fragments.none { it is PendingMembersFragment } }
        waitUntil("the group's About tab again") { detail.isResumed && ComposeScreen.shows(main.getString(R.string.about)) }
    }

    @Test
    fun theToolbarsBackIconClosesTheJoinRequests() {
        val (detail, pending) = openJoinRequests("+15550000001")
        val main = detail.requireActivity()
        // No disabled Back button is offered; the toolbar's back icon (placeholder art) shows, with its word, and closes the screen.
        assertEquals(View.GONE, DataBindingUtil.getBinding<FragmentSearchListBinding>(pending)!!.button.visibility)
        val toolbar = pending.findViewById<ViewGroup>(R.id.toolbar)!!
        awaitValue { toolbar.children.firstOrNull { it.contentDescription?.toString() == main.getString(R.string.back) }?.takeIf { it.isShown && it.width > 0 } }.performClick()
        waitUntil("the join requests closed") { detail.isAdded && detail.childFragmentManager.fragments.none { it is PendingMembersFragment } }
        waitUntil("the group's About tab again") { detail.isResumed && ComposeScreen.shows(main.getString(R.string.about)) }
    }
}

private fun View.shows(text: String): Boolean =
    (this as? TextView)?.text?.contains(text, ignoreCase = true) == true || (this as? ViewGroup)?.children?.any { it.shows(text) } == true
