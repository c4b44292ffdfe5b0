package co.pridalor.android.features.abouttab

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.openGroup
import co.pridalor.android.features.group.groupdetail.openTab
import co.pridalor.android.features.group.groupdetail.createGroup
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.fragments
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** A group's About tab lists a related public group, and its Join makes the user a member on the backend. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AboutTabTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theAboutTabJoinsARelatedGroup() {
        ComposeScreen.watch(layout = true)
        val start = signedInStart(backend, "5550197")
        val main = start.get()
        val me = backend.prefs.getCurrentUserId()
        val groupId = createGroup(backend, "Climbing")
        val related = backend.call("POST", "/2.0/groups", "name=Chess+Club&is_public=1", backend.tokenOf("+15550000001"))
        val relatedId = Regex("\"id\":(\\d+)").find(related)!!.groupValues[1]
        val detail = openGroup(start, groupId, "Climbing")

        openTab(detail, "About")
        waitUntil("the About tab") { ComposeScreen.shows(main.getString(R.string.about)) }
        ComposeScreen.scrollUntil(main.getString(R.string.about), "Chess Club")
        ComposeScreen.tap(main.getString(R.string.join_label), last = true)
        waitUntil("the user among the related group's members") { backend.call("GET", "/2.0/groups/$relatedId/members").contains("\"id\":$me,") }
    }

    /** The tab started again (its view model kept, as after a rotation) shows its loading again until the group's data comes. */
    @Test
    fun theAboutTabStartedAgainShowsLoadingAgain() {
        val (groupId, tab) = aboutTabOfANewGroup("5550196")
        val viewModel = ViewModelProvider(tab, tab.viewModelFactory)[AboutTabViewModel::class.java]
        waitUntil("the group's data") { !viewModel.state.value.loading }
        // a second start (what the tab sends each time its view starts) fetches the group's new description
        backend.call("POST", "/2.0/groups/$groupId", "description=Bouldering+on+Sundays")
        viewModel.submitAction(AboutTabViewModel.AboutTabAction.OnStart(groupId))
        waitUntil("the new description") { viewModel.state.value.let { !it.loading && it.groupInfo.description == "Bouldering on Sundays" } }

        val loadingAgain = AtomicBoolean(false)
        val watching = CoroutineScope(Dispatchers.Unconfined)
        watching.launch { viewModel.state.drop(1).collect { if (it.loading) loadingAgain.set(true) } }
        viewModel.submitAction(AboutTabViewModel.AboutTabAction.OnStart(groupId))
        waitUntil("the loading shown again") { loadingAgain.get() }
        waitUntil("the group's data again") { !viewModel.state.value.loading }
        watching.cancel()
    }

    /** A member refresh that comes before the group's data (a new view model, as after a restore) leaves the tab's later actions handled. */
    @Test
    fun aMemberRefreshBeforeTheGroupsDataLeavesTheTabWorking() {
        val (groupId, tab) = aboutTabOfANewGroup("5550195")
        val store = ViewModelStore()
        val viewModel = ViewModelProvider(store, tab.viewModelFactory)[AboutTabViewModel::class.java]
        viewModel.submitAction(AboutTabViewModel.AboutTabAction.RefreshMembers)
        viewModel.submitAction(AboutTabViewModel.AboutTabAction.OnStart(groupId))
        waitUntil("the group's data") { viewModel.state.value.groupInfo.infoGroupType != AboutTabViewModel.InfoGroupType.NONE }
        store.clear()
    }

    /** Signed in as [phone], a new group "Climbing" opened on its About tab: the group's id and the tab. */
    private fun aboutTabOfANewGroup(phone: String): Pair<Long, AboutTabFragment> {
        ComposeScreen.watch(layout = true)
        val start = signedInStart(backend, phone)
        val main = start.get()
        val groupId = createGroup(backend, "Climbing")
        openTab(openGroup(start, groupId, "Climbing"), "About")
        waitUntil("the About tab") { ComposeScreen.shows(main.getString(R.string.about)) }
        return groupId to awaitValue { fragments(main.supportFragmentManager).filterIsInstance<AboutTabFragment>().firstOrNull() }
    }
}
