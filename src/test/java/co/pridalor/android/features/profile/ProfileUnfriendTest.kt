package co.pridalor.android.features.profile

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A requester's profile from the signed-in start (Ada's request on the People tab): her friend
 * button's options accept her request (friends on the stand-in, the button Friends), and then
 * unfriend her (no longer friends there, the button Add friend again: removeFriend saves it locally).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileUnfriendTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theFriendButtonsOptionsAcceptAndUnfriend() {
        val profile = openAdasProfile(backend)
        val options = { awaitValue { profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ProfileFriendOptionsBottomSheet>().lastOrNull()?.takeIf { it.isVisible }?.view } }
        val answer = listOf(R.string.respond, R.string.accept).map(profile::getString)
        waitUntil("Ada's profile with her request's button") { answer.any { ComposeScreen.shows(it, profile) } }
        ComposeScreen.tap(answer.first { ComposeScreen.shows(it, profile) }, profile)
        clickText(options(), profile.getString(R.string.accept))
        waitUntil("the two friends on the stand-in") { backend.call("GET", "/v3/users/me/friends").contains("Ada") }
        val friends = profile.getString(R.string.friends)
        waitUntil("the button's Friends") { ComposeScreen.shows(friends, profile) }

        ComposeScreen.tap(friends, profile)
        clickText(options(), profile.getString(R.string.unfriend))
        waitUntil("no longer friends on the stand-in") { !backend.call("GET", "/v3/users/me/friends").contains("Ada") }
        waitUntil("the button's Add friend again") { ComposeScreen.shows(profile.getString(R.string.add_friend), profile) && !ComposeScreen.shows(friends, profile) }
    }
}
