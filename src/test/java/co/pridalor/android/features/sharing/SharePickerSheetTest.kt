package co.pridalor.android.features.sharing

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.network.repositories.BackendFixture
import com.pridalor.core.model.user.Friend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import co.pridalor.android.waitUntil

/**
 * The share picker opened for a friend (BaseApplication's component injects it as it is created)
 * offers the ways to share that friend's profile, the friend's share link being known.
 */
@RunWith(RobolectricTestRunner::class)
class SharePickerSheetTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aFriendsSharePickerOffersTheWaysToShareTheirProfile() {
        val grace = runBlocking { backend.signIn("5550183") }
        runBlocking(Dispatchers.IO) {
            backend.signIn("5550184")
            // As the app keeps a user it has fetched.
            backend.userDataSource().saveUser(grace)
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val friend = Friend(grace.id!!.toLong(), grace.key, "grace", "Grace", null, null, null, null, imageUrl = null, defaultColorIndex = 0)
        // The Java companion holds no state: a new one builds the sheet as the class's own does.
        val sheet = SharePickerSheet.Companion(null).newInstance(friend, false)
        sheet.showNow(activity.supportFragmentManager, "share")

        val list = sheet.requireView().firstRecyclerView()!!
        waitUntil("the share options") { (list.adapter?.itemCount ?: 0) > 0 }
        // Instagram, Twitter, Messenger, WhatsApp, the link and the system's share sheet.
        assertEquals(6, list.adapter!!.itemCount)
    }

    /** The sheet's grid of share options (its layout names it by a binding tag, not an id). */
    private fun View.firstRecyclerView(): RecyclerView? =
        this as? RecyclerView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.firstRecyclerView() }
}
