package co.pridalor.android.activities

import android.content.Intent
import co.pridalor.android.features.group.invitemembers.InviteMembersFragment
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/**
 * Screens that MainActivity opens, signed in, as the app's component injects them.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityScreensTest {
    @get:Rule
    val backend = BackendFixture()

    /** Waits, running the main looper, until [find] gives a value. */
    private fun <T> await(what: String, find: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            find()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun theCreateGroupShortcutOpensTheGroupMembersPicker() {
        val main = signedInStart(backend)
        // As the launcher forwards its "create_group" action (an app shortcut) to the running MainActivity.
        main.newIntent(Intent(main.get(), MainActivity::class.java).putExtra("action", "create_group"))

        // Its view model comes from the factory that only InviteMembersFragmentInjector sets.
        val picker = await("the group members picker") {
            main.get().supportFragmentManager.fragments.filterIsInstance<InviteMembersFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        assertNotNull(picker.viewModelFactory)
    }
}
