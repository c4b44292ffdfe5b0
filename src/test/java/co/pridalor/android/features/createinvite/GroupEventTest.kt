/*
 * Drives a signed-in app through making an event from a group's menu, then checks that the backend
 * lists it under that group and that its details show the group. A group is created on the
 * BackendFixture and opened; Add event opens NewMessageFragment's tiles, and the private-event
 * tile starts the create screen by intent. storeTheEvent, from InviteActivityTest.kt, types the
 * title and taps create. Each awaitValue waits for the view or intent that the step before it
 * produces, so the steps only work in this order.
 */
package co.pridalor.android.features.createinvite

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.inviteaction.eventDetailsTab
import co.pridalor.android.features.chat.messages.NewMessageFragment
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.group.groupdetail.openGroup
import co.pridalor.android.features.group.groupdetail.createGroup
import co.pridalor.android.features.group.groupdetail.openTheMenu
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.layOut
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.textView
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * An event hosted by a group, from the start: the group's menu Add event -> Event private (NewMessageFragment's
 * group tiles) opens the create screen with the group selected; the event made is the group's on the stand-in,
 * and its details show the group's row.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GroupEventTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun anEventCreatedFromAGroupIsTheGroups() {
        // The start is kept, not only its activity, because openGroup takes it.
        val start = signedInStart(backend, "5550197")
        val main = start.get()
        val groupId = createGroup(backend, "Chess")
        val detail = openGroup(start, groupId, "Chess")
        clickText(openTheMenu(detail), main.getString(R.string.add_event))
        // The tiles sit in a NewMessageFragment nested in the group screen's child fragments, so
        // this retries until that fragment is attached and has its list.
        val tiles = awaitValue { detail.childFragmentManager.fragments.filterIsInstance<NewMessageFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        val private = main.getString(R.string.event_private)
        // layOut runs on each retry so the tile's text view exists before clickText looks for it.
        awaitValue { layOut(tiles); textView(tiles, private) }
        clickText(tiles, private)
        // Whatever the group screen passes reaches the create screen only through this recorded
        // intent, which is used to build InviteActivity.
        val next = awaitValue { shadowOf(main).nextStartedActivity }
        val create = Robolectric.buildActivity(InviteActivity::class.java, next).setup().get() as AppCompatActivity

        val opened = storeTheEvent(create, "Chess night")
        // The group's invites are read straight from the backend; on failure the assertion prints
        // that raw response.
        val invites = backend.call("GET", "/2.0/groups/$groupId/invites")
        assertTrue(invites, "Chess night" in invites)

        // The event's details show the hosting group's row.
        val event = eventDetailsTab(opened, "Chess night", tabbed = false) as AppCompatActivity
        // Each retry lays the list out and scrolls 300 px; `null.also` returns null after the
        // scroll, so awaitValue keeps trying until the "Chess" row shows.
        awaitValue { shown<RecyclerView>(event, R.id.mainRecyclerView)?.let { list -> layOut(list); textView(list, "Chess") ?: null.also { list.scrollBy(0, 300) } } }
    }
}
