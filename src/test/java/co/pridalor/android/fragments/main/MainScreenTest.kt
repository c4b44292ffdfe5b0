package co.pridalor.android.fragments.main

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.view.View
import android.widget.ImageView
import app.prefs.AppPreferences
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import co.pridalor.android.R
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.TextMeasuringPaint
import co.pridalor.android.features.discover.PeopleActivity
import co.pridalor.android.features.explore.detail.ExploreSectionFragment
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.shownTexts
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.textView
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.features.profile.ProfileFragment
import co.pridalor.android.fragments
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import co.pridalor.android.withoutCrashes
import com.pridalor.notification.ui.ActivitiesFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The main screen as a signed-in start shows it: its bottom tabs move the pager; the top bar's
 * avatar opens the user's own profile (opaque over the main screen) and its bell the notifications list (the activity feed),
 * whose "Find people to follow" row opens the People screen (its rows' text: TextMeasuringPaint); with
 * notifications off, the opt-in reminder's Turn on asks for the notification permission, and granting it hides the reminder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TextMeasuringPaint::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainScreenTest {
    // Outermost, so that the app (created lazily, first by the Compose rule) reads the stand-in's URL.
    @get:Rule(order = 0)
    val backend = BackendFixture()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun tab(label: String) = compose.onNode(hasText(label) and isSelectable())

    @Test
    fun aTabTapMovesThePagerToItsPage() {
        signedInStart(backend)
        tab("Explore").performClick()
        tab("Explore").assertIsSelected()
        tab("Chats").assertIsNotSelected()
        tab("People").performClick()
        tab("People").assertIsSelected()
    }

    @Test
    fun theAvatarOpensTheUsersOwnProfile() {
        val main = signedInStart(backend)
        // A new user has no name or picture: the avatar shows the placeholder's initial.
        val avatar = hasText("?") and hasClickAction()
        waitUntil("the avatar") { compose.onAllNodes(avatar).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(avatar).performClick()
        // The add-photo prompt shows on the user's own profile only.
        waitUntil("the user's own profile") {
            main.get().supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()
                ?.view?.findViewById<View>(R.id.addImageLayout)?.isShown == true
        }
        // Added over the main screen, it hides it: its root is opaque, the Chats tab not seen through it.
        val profile = main.get().supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
        assertEquals(PixelFormat.OPAQUE, profile.requireView().background?.opacity)
    }

    @Test
    fun theBellOpensTheNotificationsList() {
        val main = signedInStart(backend)
        val me = AppPreferences(backend.context).getCurrentUserId()
        val ada = backend.tokenOf("+15550000001")
        backend.call("POST", "/v3/users/me/friend-requests", "friend_key=$me", ada)
        // Ada also adds the user to her group: its row ("added you to") names her too.
        val group = Regex("\"id\":(\\d+)").find(backend.call("POST", "/2.0/groups", "name=Book+Club&is_public=0", ada))!!.groupValues[1]
        backend.call("PUT", "/2.0/groups/$group/users", "user_ids=[$me]", ada)
        // The new activity marks the bell (the stand-in's "missed" trigger); the feed opened clears it.
        waitUntil("the bell marked") { mainScreenState(main.get()).isVisibleNotificationIndicator }
        compose.onNode(hasContentDescription("Notifications")).performClick()
        // The request, with the time the stand-in tells beside it (its time_ago), made just now.
        waitUntil("Ada's friend request in the notifications list") {
            main.get().supportFragmentManager.fragments.filterIsInstance<ActivitiesFragment>().firstOrNull()?.view
                ?.let { view -> RecentChatsFragmentTest.layOut(view); shownTexts(view).any { "Ada" in it && it.endsWith("request now") } } == true
        }
        // Each of her rows shows its avatar view at the size the row gives it (AvatarView sizes its images from singleAvatarSize, 0 when absent),
        // with her picture or its placeholder (the row's friends come from the activity's notif_creator).
        val feed = main.get().supportFragmentManager.fragments.filterIsInstance<ActivitiesFragment>().first().requireView()
        for (row in listOf("request now", "added you to Book Club")) {
            val avatar = (waitFor({ shownTexts(feed) }) { RecentChatsFragmentTest.layOut(feed); textView(feed, row) }.parent as View).findViewById<View>(R.id.avatarImg)!!.findViewById<ImageView>(R.id.second_image)!!
            waitFor({ "$row: ${avatar.isShown} ${avatar.width}x${avatar.height} ${avatar.drawable}" }) { avatar.takeIf { RecentChatsFragmentTest.layOut(feed); it.isShown && it.width > 0 && it.height > 0 && it.drawable != null } }
        }
        waitUntil("the bell cleared") { !mainScreenState(main.get()).isVisibleNotificationIndicator }
    }

    /** The feed's own "Find people to follow" row (no stored activity behind it) opens the People screen through MainActivity. */
    @Test
    fun theFeedsFindPeopleRowOpensPeople() = withoutCrashes {
        val main = signedInStart(backend)
        compose.onNode(hasContentDescription("Notifications")).performClick()
        val feed = waitFor { main.get().supportFragmentManager.fragments.filterIsInstance<ActivitiesFragment>().firstOrNull()?.view }
        waitFor({ shownTexts(feed) }) { RecentChatsFragmentTest.layOut(feed); textView(feed, "Find people to follow") }
        clickText(feed, "Find people to follow")
        // The row's content intent, to the main screen (its object extra: openPeople)
        main.newIntent(waitFor { shadowOf(main.get()).nextStartedActivity?.takeIf { it.hasExtra("object") } })
        val started = waitFor { shadowOf(main.get()).nextStartedActivity?.takeIf { it.component?.className == PeopleActivity::class.java.name } }
        val people = Robolectric.buildActivity(PeopleActivity::class.java, started).setup().get()
        waitUntil("the People screen") { fragments(people.supportFragmentManager).any { it is ExploreSectionFragment && it.view?.isShown == true } }
    }

    /** A row that the stand-in made, Ben's request to join the user's group, opens what it names (its object and object_id): the group. */
    @Test
    fun aJoinRequestRowOpensItsGroup() = withoutCrashes {
        val main = signedInStart(backend)
        val created = backend.call("POST", "/2.0/groups", "name=Harbor+Rowers&is_public=1&is_request_to_join=1")
        backend.call("PUT", "/2.0/groups/key/" + Regex("\"key\":\"([^\"]+)\"").find(created)!!.groupValues[1] + "/users", "", backend.tokenOf("+15550000002"))
        compose.onNode(hasContentDescription("Notifications")).performClick()
        val feed = waitFor { main.get().supportFragmentManager.fragments.filterIsInstance<ActivitiesFragment>().firstOrNull()?.view }
        waitFor({ shownTexts(feed) }) { RecentChatsFragmentTest.layOut(feed); textView(feed, "asked to join Harbor Rowers") }
        clickText(feed, "asked to join Harbor Rowers")
        main.newIntent(waitFor { shadowOf(main.get()).nextStartedActivity?.takeIf { it.hasExtra("object") } })
        waitUntil("the group opened") { main.get().supportFragmentManager.fragments.any { it is GroupDetailFragment && it.view?.isShown == true } }
    }

    @Test
    fun theNotificationReminderTurnOnAsksForTheNotificationPermission() {
        shadowOf(backend.context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = signedInStart(backend)
        val turnOn = hasText("Turn on") and hasClickAction()
        waitUntil("the notification reminder") { compose.onAllNodes(turnOn).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(turnOn).performClick()
        val asked = waitFor { shadowOf(main.get()).lastRequestedPermission?.takeIf { Manifest.permission.POST_NOTIFICATIONS in it.requestedPermissions } }
        // The user grants it: it is stored as granted and the reminder goes away (it backs off).
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitUntil("the permission stored as granted") { AppPreferences(backend.context).getPermissionFlag(Manifest.permission.POST_NOTIFICATIONS, false) }
        waitUntil("the reminder gone") { compose.onAllNodes(turnOn).fetchSemanticsNodes().isEmpty() }
    }
}

/** The state that the main screen's top bar and tabs show (MainContent): the bell's mark, the People tab's badge. */
fun mainScreenState(main: MainActivity): MainScreenState =
    ViewModelProvider(fragments(main.supportFragmentManager).filterIsInstance<MainComposeFragment>().first())[MainScreenViewModel::class.java].state.value
