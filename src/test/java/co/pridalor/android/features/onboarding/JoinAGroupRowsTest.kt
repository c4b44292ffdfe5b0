/*
 * Tests the rows that JoinAGroupPresenter builds from explore groups and a map of membership
 * states known on the device, and the MembershipStateStore that holds such a map. The first test
 * turns the presenter's PagingData into a plain list through a private helper. It expects a state
 * from the map to override the group's own join status, while a group absent from the map takes
 * its state from that status. The second test sets two states in a row on one store and expects
 * both to remain in the map it exposes.
 */
package co.pridalor.android.features.onboarding

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.test.core.app.ApplicationProvider
import app.device.ResourceStringProvider
import app.groups.ui.MembershipStateStore
import co.pridalor.android.features.onboarding.joingroup.JoinAGroupPresenter
import co.pridalor.android.features.onboarding.joingroup.JoinGroupState
import com.pridalor.core.model.group.ExploreGroup
import com.pridalor.core.model.group.MembershipState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The onboarding's join-a-group list: the rows its presenter makes of the explore groups. */
@RunWith(RobolectricTestRunner::class)
class JoinAGroupRowsTest {

    @Test
    fun aMembershipKnownOnTheDeviceWinsOverTheServersJoinStatus() {
        // No join status and three members; the device map marks this group as pending.
        val asked = ExploreGroup(1L, "g1", "Climbing", null, 3, null, null, false)
        // Join status "joined" and no device state, so its row is expected to show IS_A_MEMBER.
        val joined = ExploreGroup(2L, "g2", "Chess", null, 1, null, "joined", false)
        val presenter = JoinAGroupPresenter(ResourceStringProvider(ApplicationProvider.getApplicationContext()))

        val rows = presenter.present(
            PagingData.from(listOf(asked, joined)),
            mapOf(1L to MembershipState.MEMBERSHIP_PENDING),
        ).toList().map { it as JoinGroupState.Group2 }

        assertEquals(MembershipState.MEMBERSHIP_PENDING, rows[0].membershipState)
        assertEquals(MembershipState.IS_A_MEMBER, rows[1].membershipState)
        // The count 3 is expected to come out as the text "3 members" through the string provider.
        assertEquals("3 members", rows[0].memberCount)
    }

    /** Two groups joined one after the other (JoinGroupViewModel's optimistic states) both keep their state in the rows' map. */
    @Test
    fun twoGroupsJoinedInARowBothKeepTheirState() {
        val store = MembershipStateStore()
        store.setMembershipState(1L, MembershipState.MEMBERSHIP_PENDING)
        store.setMembershipState(2L, MembershipState.IS_A_MEMBER)
        // Runs any work the store posted to the main looper before its map is read.
        ShadowLooper.idleMainLooper()

        assertEquals(mapOf(1L to MembershipState.MEMBERSHIP_PENDING, 2L to MembershipState.IS_A_MEMBER), store.membershipStates.value)
    }

    /**
     * Collects a PagingData into a list by submitting it to an AsyncPagingDataDiffer and reading
     * its snapshot. For static data such as PagingData.from, submitData returns once the items are
     * loaded, and the Unconfined dispatchers keep that work on the calling thread.
     */
    private fun <T : Any> PagingData<T>.toList(): List<T> {
        val differ = AsyncPagingDataDiffer(
            diffCallback = object : DiffUtil.ItemCallback<T>() {
                // Items are the same only when they are one instance; equality decides whether
                // their contents match.
                override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem === newItem
                override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            },
            updateCallback = object : ListUpdateCallback {
                // Update events are ignored; only the final snapshot is read.
                override fun onInserted(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
                override fun onMoved(fromPosition: Int, toPosition: Int) {}
                override fun onChanged(position: Int, count: Int, payload: Any?) {}
            },
            mainDispatcher = Dispatchers.Unconfined,
            workerDispatcher = Dispatchers.Unconfined,
        )
        runBlocking { differ.submitData(this@toList) }
        return differ.snapshot().items
    }
}
