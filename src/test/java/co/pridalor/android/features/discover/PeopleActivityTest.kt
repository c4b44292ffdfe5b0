package co.pridalor.android.features.discover

import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.TextMeasuringPaint
import co.pridalor.android.features.profile.ProfileFragment
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.layOut
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.shownTexts
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.textView
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.fragments
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import co.pridalor.android.worker.awaitUniqueWork
import co.pridalor.android.withoutCrashes
import org.junit.Assert.assertTrue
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
 * and lists the people suggested to follow (the stand-in's people you may know; their rows set precomputed text: TextMeasuringPaint);
 * the user's own profile offers it as the step of finding people to follow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TextMeasuringPaint::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class PeopleActivityTest {
    @get:Rule
    val backend = BackendFixture()

    /** The section opens without a crash on its IO threads (its stored section read as it starts), and a row's Follow reaches the stand-in. */
    @Test
    fun theSuggestedAccountsActionListsPeople() = withoutCrashes {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend)
        main.newIntent(Intent().putExtra("action", "suggested_accounts_to_follow"))
        waitUntil("the people section started") { shadowOf(main.get()).peekNextStartedActivity() != null }
        val people = Robolectric.buildActivity(PeopleActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        val root = people.window.decorView
        val ada = waitFor({ shownTexts(root) }) { textView(root, "Ada Moreno") }
        // Her row's Follow (the list's row: the recycler's child that holds her name)
        clickText(generateSequence<View>(ada) { it.parent as? View }.first { it.parent is RecyclerView }, people.getString(R.string.follow))
        waitUntil("the follow on the stand-in") { backend.call("GET", "/2.0/user/fetch/ada").contains("\"follower_count\":1") }
    }

    /** The section's search bar shows; a search typed there and cleared again lists the suggested people once more. */
    @Test
    fun aClearedSearchListsThePeopleAgain() = withoutCrashes {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend)
        main.newIntent(Intent().putExtra("action", "suggested_accounts_to_follow"))
        waitUntil("the people section started") { shadowOf(main.get()).peekNextStartedActivity() != null }
        val people = Robolectric.buildActivity(PeopleActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        val root = people.window.decorView
        waitFor({ shownTexts(root) }) { textView(root, "Ada Moreno") }
        val search = root.findViewById<SearchView>(R.id.localSearchView)!!
        assertTrue(search.isShown)
        search.setQuery("A", false)
        search.setQuery("", false)
        // past the search's 500 ms wait, after which the list is emptied and built again
        val waited = SystemClock.uptimeMillis() + 2_000
        waitUntil("the search's wait") { SystemClock.uptimeMillis() > waited }
        waitUntil("Ada listed again") { textView(root, "Ada Moreno") != null }
    }

    /** The user's own profile (the main screen's avatar) offers the find_people_to_follow step to a user who follows no one; it opens PeopleActivity. */
    @Test
    fun theProfilesFindPeopleStepOpensPeople() {
        ComposeScreen.watch(layout = true)
        // the user's data (init-data, with the profile's steps) is synced by the worker that the start queues
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        val main = signedInStart(backend).get()
        awaitUniqueWork(main, "InitDataWorker")
        waitFor({ ComposeScreen.texts() }) { ComposeScreen.shows("?", main).takeIf { it } }
        ComposeScreen.tap("?", main)
        val profile = waitFor { fragments(main.supportFragmentManager).filterIsInstance<ProfileFragment>().firstOrNull()?.view }
        waitFor({ shownTexts(profile) }) { layOut(profile); textView(profile, "Find people to follow") }
        clickText(profile, "Find people to follow")
        waitUntil("PeopleActivity started") { shadowOf(main).peekNextStartedActivity()?.component?.className == PeopleActivity::class.java.name }
    }
}
