package co.pridalor.android.activities

import android.content.Intent
import co.pridalor.android.features.group.invitemembers.InviteMembersFragment
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Screens that MainActivity opens, signed in, as the app's component injects them.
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
}
