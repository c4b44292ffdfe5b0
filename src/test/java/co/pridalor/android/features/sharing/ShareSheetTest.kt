/*
 * Opens a new group's detail through a MainActivity intent, then finds the ShareSheet that the
 * GroupDetailFragment holds as a child fragment. It scrolls to the last share option and clicks
 * its app icon. It then checks that the chooser wraps an ACTION_SEND whose text is a link built
 * from the group's key, which it reads back from the backend fixture.
 */
package co.pridalor.android.features.sharing

import android.content.Intent
import android.view.View
import co.pridalor.android.R
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.group.groupdetail.createGroup
import co.pridalor.android.features.group.groupdetail.findText
import co.pridalor.android.features.group.groupdetail.firstOf
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A group's share sheet, as its first visit opens it (from the group's notification): the system's
 * share option sends the group's link out through the chooser.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShareSheetTest {

    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aGroupsShareSheetSendsItsLinkThroughTheChooser() {
        val main = signedInStart(backend, "5550191")
        val groupId = createGroup(backend, "Climbing")
        // newIntent hands the extras to the running MainActivity, and the "object" and "GROUP_ID"
        // extras route it to that group's detail.
        main.newIntent(Intent(main.get(), MainActivity::class.java).putExtra("object", "group").putExtra("GROUP_ID", groupId))
        // The lookup is re-run each time and stays null until both the detail fragment and its
        // ShareSheet have a view.
        val sheet = {
            main.get().supportFragmentManager.fragments.filterIsInstance<GroupDetailFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<ShareSheet>()?.firstOrNull()?.view
        }
        // takeIf keeps the result null until the adapter has items, so one wait covers both the
        // list and its data.
        val options = { sheet()?.firstOf<RecyclerView>()?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        waitUntil("the share sheet's options") { options() != null }
        // the system's share is the last option, on the sheet's second row
        options()!!.scrollToPosition(options()!!.adapter!!.itemCount - 1)
        // The option gives null until its row is bound after the scroll.
        val option = { sheet()?.findText(main.get().getString(R.string.shareOther)) }
        waitUntil("the system's share option") { option() != null }
        (option()!!.parent as View).findViewById<View>(R.id.mAppIconImg)!!.performClick()
        // nextStartedActivity takes the activity that the click started off the shadow's queue.
        val chooser = shadowOf(main.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real share intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The key is taken from the first "key" field in the group's JSON.
        val key = Regex("\"key\":\"(\\w+)\"").find(backend.call("GET", "/2.0/groups/$groupId"))?.groupValues?.get(1)
        assertEquals("https://share.example/dl?g=$key", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
