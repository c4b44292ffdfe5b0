package co.pridalor.android.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.InviteActivity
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
 * shortcuts and links forwarded to it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityScreensTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theCreateGroupShortcutOpensTheGroupMembersPicker() {
        val main = signedInStart(backend)
        // As the launcher forwards its "create_group" action (an app shortcut) to the running MainActivity.
        main.newIntent(Intent(main.get(), MainActivity::class.java).putExtra("action", "create_group"))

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
}
