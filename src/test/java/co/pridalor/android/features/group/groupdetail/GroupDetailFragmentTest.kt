package co.pridalor.android.features.group.groupdetail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R
import co.pridalor.android.features.chat.MuteChatBottomDialog
import co.pridalor.android.features.explore.detail.GroupMenuBottomDialog
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.features.report.ReportSheet
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.features.chat.tab.ChatTabsFragment
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.features.abouttab.AboutTabFragment
import co.pridalor.android.fragments
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A group's notification (object "group" and its id, as the app's notifications carry them) opens the
 * group's detail over the main screen: its name in the header, its chat tabs below; Back on its About tab closes it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GroupDetailFragmentTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aGroupNotificationOpensItsDetailWithItsChatTabs() {
        val main = signedInStart(backend, "5550190")
        val groupId = createGroup(backend, "Climbing")
        val detail = openGroup(main, groupId, "Climbing")
        assertNotNull(awaitValue { detail.childFragmentManager.fragments.filterIsInstance<ChatTabsFragment>().firstOrNull() })
    }

    @Test
    fun backOnTheAboutTabClosesTheGroup() {
        val start = signedInStart(backend, "5550194")
        val detail = openGroup(start, createGroup(backend, "Runners"), "Runners")
        openTab(detail, "About")
        awaitValue { fragments(detail.childFragmentManager).filterIsInstance<AboutTabFragment>().firstOrNull()?.takeIf { it.isResumed } }
        start.get().onBackPressedDispatcher.onBackPressed()
        awaitValue { start.get().supportFragmentManager.fragments.none { it is GroupDetailFragment }.takeIf { it } }
    }

    @Test
    fun aMemberReportsSharesAndLeavesTheGroupButCannotDeleteIt() {
        val start = signedInStart(backend, "5550193")
        val main = start.get()
        val me = backend.prefs.getCurrentUserId()
        val created = backend.call("POST", "/2.0/groups", "name=Chess&user_and_or_contacts=%5B$me%5D", backend.tokenOf("+15550000001"))
        val groupId = Regex("\"id\":(\\d+)").find(created)!!.groupValues[1].toLong()
        var detail = openGroup(start, groupId, "Chess")

        assertNull(openTheMenu(detail).findText(main.getString(R.string.delete_group)))
        clickText(openTheMenu(detail), main.getString(R.string.share))
        awaitValue { detail.childFragmentManager.findFragmentByTag("SHARE_SHEET") }

        clickText(openTheMenu(detail), main.getString(R.string.report))
        val report = awaitValue { detail.childFragmentManager.fragments.filterIsInstance<ReportSheet>().firstOrNull()?.view }
        val reasons = report.findViewById<RecyclerView>(R.id.reportItemsRecyclerView)!!
        awaitValue { reasons.getChildAt(0) }.performClick()
        report.findViewById<View>(R.id.reportButton)!!.performClick()
        confirm()
        awaitValue { backend.call("GET", "/debug/reports").takeIf { "group" in it } }

        // The report closed the group: opened again, it is left.
        awaitValue { main.supportFragmentManager.fragments.none { it is GroupDetailFragment }.takeIf { it } }
        detail = openGroup(start, groupId, "Chess")
        clickText(openTheMenu(detail), main.getString(R.string.leave_group))
        confirm()
        awaitValue { backend.call("GET", "/2.0/groups/$groupId/members").takeIf { "\"id\":$me," !in it } }
    }
}

/** Creates a group on the backend stand-in as the signed-in user; its id. */
fun createGroup(backend: BackendFixture, name: String, isPublic: Boolean = false): Long = runBlocking(Dispatchers.IO) {
    val text = { s: String -> s.toRequestBody("text/plain".toMediaType()) }
    backend.api.provideGroupApi(backend.retrofit())
        .createGroup(mapOf("name" to text(name), "is_public" to text(if (isPublic) "1" else "0")), null).body()!!.data.group.id
}

/** Opens the group's detail as its notification does (object "group" and its id); gives it once it shows the group's [name]. */
fun openGroup(start: ActivityController<MainActivity>, groupId: Long, name: String): GroupDetailFragment {
    start.newIntent(Intent(start.get(), MainActivity::class.java).putExtra("object", "group").putExtra("GROUP_ID", groupId))
    return awaitValue { start.get().supportFragmentManager.fragments.filterIsInstance<GroupDetailFragment>().firstOrNull()?.takeIf { it.view?.findText(name) != null } }
}

/** Taps the detail's tab named [name] once its tabs show. */
fun openTab(detail: GroupDetailFragment, name: String) {
    val tabs = awaitValue { detail.requireView().firstOf<TabLayout>()?.takeIf { it.tabCount > 1 && it.isShown } }
    awaitValue { (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == name } }.view.performClick()
}

/** Taps Yes on the confirmation dialog shown. */
fun confirm() =
    awaitValue { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

/** Taps the detail's menu (the owner's or a member's), a second after the last tap as a user's are (its action view debounces), and gives the options sheet it opens. */
fun openTheMenu(detail: GroupDetailFragment): View {
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    val toolbar = detail.requireView().firstOf<Toolbar>()!!
    awaitValue { toolbar.menu.findItem(R.id.action_more)?.actionView }.performClick()
    return awaitValue { detail.childFragmentManager.fragments.filterIsInstance<GroupMenuBottomDialog>().lastOrNull()?.takeIf { it.isVisible }?.view }
}

/** The first non-null [value], the main looper run until it comes (the shared [waitUntil]'s deadline). */
fun <T : Any> awaitValue(value: () -> T?): T {
    var found: T? = null
    waitUntil("a value to show") { found = value(); found != null }
    return found!!
}

fun View.findText(text: String): TextView? =
    (this as? TextView)?.takeIf { it.text.toString() == text && it.isShown }
        ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.findText(text) }

inline fun <reified T : View> View.firstOf(): T? = firstOf(T::class.java)

fun <T : View> View.firstOf(type: Class<T>): T? =
    if (type.isInstance(this)) type.cast(this) else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.firstOf(type) }
