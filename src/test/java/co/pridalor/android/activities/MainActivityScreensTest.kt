package co.pridalor.android.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.features.group.celebration.GroupCelebrationFragment
import co.pridalor.android.features.group.groupdetail.findText
import co.pridalor.android.features.group.invitemembers.InviteMembersFragment
import co.pridalor.android.features.launch.LaunchScreenActivity
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Screens that MainActivity opens, signed in, as the app's component injects them: the launcher's
 * shortcuts and links (an event's, a group's) forwarded to it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityScreensTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theCreateGroupShortcutOpensTheGroupMembersPicker() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The launcher forwards its "create_group" action (an app shortcut) to MainActivity.
        val main = signedInStart(backend, intent = Intent("create_group").setClass(app, LaunchScreenActivity::class.java))

        // Its view model comes from the factory that only InviteMembersFragmentInjector sets.
        val picker = { main.get().supportFragmentManager.fragments.filterIsInstance<InviteMembersFragment>().firstOrNull()?.takeIf { it.view != null } }
        waitUntil("the group members picker") { picker() != null }
        assertNotNull(picker()!!.viewModelFactory)
    }

    @Test
    fun theCreateInviteShortcutOpensANewEvent() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val main = signedInStart(backend, intent = Intent("create_invite").setClass(app, LaunchScreenActivity::class.java))
        val next = shadowOf(main.get()).nextStartedActivity
        assertEquals(InviteActivity::class.java.name, next?.component?.className)
        assertNotNull(Robolectric.buildActivity(InviteActivity::class.java, next).setup().get().findViewById<View>(R.id.titleEditText))
    }

    @Test
    fun anEventLinkOpensTheEvent() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val events = backend.call("GET", "/2.0/user/explore", token = backend.tokenOf("2025550177"))
        val (key, title) = Regex("\"key\":\"(e[^\"]+)\".*?\"title\":\"([^\"]+)\"").find(events)!!.destructured
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/dl?i=$key")).setClass(app, LaunchScreenActivity::class.java)
        val main = signedInStart(backend, intent = link)

        var next: Intent? = null
        waitUntil("the event to open") { next = shadowOf(main.get()).nextStartedActivity; next != null }
        assertEquals(InviteActivity::class.java.name, next!!.component?.className)
        val event = Robolectric.buildActivity(InviteActivity::class.java, next).setup().get()
        waitUntil("the event's title") { event.findViewById<TextView>(R.id.expandTitleTextView)?.text?.toString() == title }
    }

    @Test
    fun aGroupLinkOpensTheGroupsJoinSheet() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val created = backend.call("POST", "/2.0/groups", "name=Chess&is_public=1", backend.tokenOf("+15550000001"))
        val key = Regex("\"key\":\"(g[^\"]+)\"").find(created)!!.groupValues[1]
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/dl?g=$key")).setClass(app, LaunchScreenActivity::class.java)
        val main = signedInStart(backend, intent = link)

        // The launcher forwards the group's key to MainActivity, which asks the backend and offers the group to join.
        val sheet = { main.get().supportFragmentManager.fragments.filterIsInstance<GroupCelebrationFragment>().firstOrNull()?.view }
        waitUntil("the group's join sheet") { sheet()?.findText("Chess") != null }
    }
}
