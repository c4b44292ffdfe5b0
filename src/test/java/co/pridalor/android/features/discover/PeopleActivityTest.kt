package co.pridalor.android.features.discover

import android.content.Intent
import co.pridalor.android.ComposeScreen
import co.pridalor.android.TextMeasuringPaint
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The people section's detail (PeopleActivity's ExploreSectionFragment), from MainActivity's
 * "suggested_accounts_to_follow" action of the signed-in start: the screen opens in its container
 * and lists the people suggested to follow (the stand-in's people you may know; their rows set precomputed text: TextMeasuringPaint).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TextMeasuringPaint::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class PeopleActivityTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theSuggestedAccountsActionListsPeople() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend)
        main.newIntent(Intent().putExtra("action", "suggested_accounts_to_follow"))
        waitUntil("the people section started") { shadowOf(main.get()).peekNextStartedActivity() != null }
        val people = Robolectric.buildActivity(PeopleActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        val root = people.window.decorView
        waitFor({ shownTexts(root) + ComposeScreen.texts() }) { textView(root, "Ada Moreno") ?: ComposeScreen.shows("Ada Moreno", people).takeIf { it } }
    }
}
