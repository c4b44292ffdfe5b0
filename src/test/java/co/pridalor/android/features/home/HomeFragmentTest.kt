package co.pridalor.android.features.home

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.items.InviteItem
import androidx.lifecycle.ViewModelProvider
import co.pridalor.android.ComposeScreen
import co.pridalor.android.DebugBuild
import co.pridalor.android.R
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.features.calendar.tomorrow
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.flat
import co.pridalor.android.features.profile.tapSettingsRow
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import com.pridalor.android.feature_config.data.FeatureConfigValue
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The home list (the calendar icon's screen with a debug build's "Calendar screen" config off): an invite that
 * another user sends while it shows reaches it (the stand-in's refresh_plans_trigger, HomeViewModel's listener).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeFragmentTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    @Config(shadows = [DebugBuild::class], qualifiers = "w360dp-h760dp")
    fun anInviteReloadsTheHomeList() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        tapSettingsRow(main, R.id.featureConfigs)
        waitUntil("the feature configs") { ComposeScreen.shows("Enable Firebase remote config") }
        ComposeScreen.scrollUntil("Enable Firebase remote config", "Calendar screen")
        ComposeScreen.tapBeside("Calendar screen")
        // The switch shows the value once it is stored: a read of the store during its first write can fail (DataStore 1.1.1).
        waitUntil("the switch off") { !ComposeScreen.selectedBeside("Calendar screen") }
        waitUntil("the switch's value read") { runBlocking { app.runtimeConfigurationBehavior.runJob(FeatureConfigValue.IS_CALENDAR_SCREEN_ENABLED) } == false }
        repeat(2) { main.onBackPressedDispatcher.onBackPressed() }

        ComposeScreen.tapDescribed(main.getString(R.string.calendar))
        // The list as the home screen's view model hands it to its adapter, once its first load is in.
        val home = { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull { it.view != null } }
        val items = { home()?.let { ViewModelProvider(it)[HomeViewModel::class.java] }?.invites?.value }
        waitUntil("the home list's first load") { items() != null }
        val ada = backend.tokenOf("+15550000001")
        val event = Regex("\"invite\":\\{\"id\":(\\d+)").find(backend.call("POST", "/2.0/invite/new", "title=Picnic+by+the+lake&" + tomorrow(), ada))!!.groupValues[1]
        backend.call("POST", "/2.0/invite/add", "invite_id=$event&user_ids=" + backend.prefs.getCurrentUserId(), ada)
        waitUntil("the invite in the home list") { items()!!.any { (it as? InviteItem)?.plan?.title == "Picnic by the lake" } }
        // Its row shows its title whole on screen, under the month's header row.
        val list = { home()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.also { RecentChatsFragmentTest.layOut(it) } }
        RecentChatsFragmentTest.waitFor({ "list ${list().height} high: ${list().flat().map { "${it.javaClass.simpleName} ${it.height}" }}" }) {
            RecentChatsFragmentTest.textView(list(), "Picnic by the lake")?.takeIf { title -> Rect().let { title.getGlobalVisibleRect(it) && it.height() == title.height && title.height > 0 } }
        }
    }
}
