package co.pridalor.android.features.discover

import android.content.Intent
import co.pridalor.android.R
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.shownTexts
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.textView
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The people section's detail (PeopleActivity's ExploreSectionFragment), from MainActivity's
 * "suggested_accounts_to_follow" action of the signed-in start: the screen opens in its container
 * and, the phone's contacts not synced (its people are those contacts), offers the contacts sync.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PeopleActivityTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theSuggestedAccountsActionListsPeople() {
        val main = signedInStart(backend)
        main.newIntent(Intent().putExtra("action", "suggested_accounts_to_follow"))
        waitUntil("the people section started") { shadowOf(main.get()).peekNextStartedActivity() != null }
        val people = Robolectric.buildActivity(PeopleActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        val root = people.window.decorView
        waitFor({ shownTexts(root) }) { textView(root, people.getString(R.string.sync_contacts)) }
    }
}
