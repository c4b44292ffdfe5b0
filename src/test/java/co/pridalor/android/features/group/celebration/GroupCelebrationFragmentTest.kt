/*
 * Opens MainActivity with a group link as a new intent, then checks which sheet the link leads to
 * and what the backend holds afterwards. In the first test one user owns the group and a second
 * user, signed in afterwards, joins it. In the second test the group's only place is already taken
 * by its creator.
 */
package co.pridalor.android.features.group.celebration

import android.content.Intent
import co.pridalor.android.R
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.group.groupdetail.createGroup
import co.pridalor.android.features.group.groupdetail.findText
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import co.pridalor.android.features.group.groupcapacity.GroupAtCapacitySheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A group's link (object "group" with its key "g") for a group the user is not in opens the group's
 * join sheet; Join makes the user a member on the backend stand-in and opens the group's detail.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GroupCelebrationFragmentTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aGroupLinkOffersToJoinAndJoiningOpensTheGroup() {
        // With lazy application loading on, asking for the context makes Robolectric create the
        // application before the fixture signs in.
        androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        runBlocking(Dispatchers.IO) { backend.signIn("5550191") }
        val groupId = createGroup(backend, "Chess", isPublic = true)
        // The link carries the group's key, not its id, so the key is read back from the group
        // API.
        val key = runBlocking(Dispatchers.IO) { backend.api.provideGroupApi(backend.retrofit()).getGroupById(groupId, false).body()!!.data.group!!.key }
        val main = signedInStart(backend, "5550190")
        main.newIntent(Intent(main.get(), MainActivity::class.java).putExtra("object", "group").putExtra("g", key))

        // awaitValue polls until the block returns a view, so the later steps run only once the
        // join sheet is attached.
        val sheet = awaitValue { main.get().supportFragmentManager.fragments.filterIsInstance<GroupCelebrationFragment>().firstOrNull()?.view }
        awaitValue { sheet.findText("Chess") }
        sheet.findText(main.get().getString(R.string.join))!!.performClick()

        awaitValue { main.get().supportFragmentManager.fragments.filterIsInstance<GroupDetailFragment>().firstOrNull()?.view?.findText("Chess") }
        val members = runBlocking(Dispatchers.IO) { backend.api.provideGroupApi(backend.retrofit()).getMembers(groupId, null, 0, 0).body()!!.data.members!! }
        // There are two members: the owner who created the group and the user who joined through
        // the link.
        assertEquals(2, members.size)
    }

    @Test
    fun aLinkToAGroupAtCapacityShowsTheCapacitySheetAndJoinsNoOne() {
        val start = signedInStart(backend, "5550197")
        val main = start.get()
        // max_members=1 with the creator's token means the group is full from the start.
        val created = backend.call("POST", "/2.0/groups", "name=Chess&is_public=1&max_members=1", backend.tokenOf("+15550000001"))
        val key = Regex("\"key\":\"(g[^\"]+)\"").find(created)!!.groupValues[1]
        start.newIntent(Intent(main, MainActivity::class.java).putExtra("object", "group").putExtra("g", key))

        awaitValue { main.supportFragmentManager.fragments.filterIsInstance<GroupAtCapacitySheetFragment>().firstOrNull()?.view }
        assertTrue(main.supportFragmentManager.fragments.none { it is GroupCelebrationFragment || it is GroupDetailFragment })
        // The trailing comma stops the count from matching as a prefix of a larger number such as
        // 10 or 12, so the check proves nobody was added.
        assertTrue(backend.call("GET", "/2.0/groups/$key").contains("\"members_count\":1,"))
    }
}
