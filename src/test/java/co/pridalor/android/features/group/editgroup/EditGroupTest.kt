/*
 * Creates a group as the signed-in owner, opens its detail, and edits the group through the menu's
 * edit screen. That screen is a Compose form whose description comes from a bottom sheet and whose
 * place comes from a search. The save is checked on the backend; then the edit screen is opened
 * again as a new fragment to check the place it loads.
 */
package co.pridalor.android.features.group.editgroup

import android.view.View
import android.widget.EditText
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.group.groupdetail.openGroup
import co.pridalor.android.features.group.groupdetail.createGroup
import co.pridalor.android.features.group.groupdetail.openTheMenu
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.fragments.invite.tools.ContentInputBottomSheet
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The owner edits the group from its detail's menu: a new name, a description and a place, saved on the backend and shown when the edit screen opens again. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditGroupTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theOwnerRenamesAndDescribesTheGroup() {
        ComposeScreen.watch(layout = true)
        val start = signedInStart(backend, "5550196")
        val main = start.get()
        val groupId = createGroup(backend, "Climbing")
        val detail = openGroup(start, groupId, "Climbing")

        clickText(openTheMenu(detail), main.getString(R.string.edit_group))
        // Kept so the reopened screen can be told apart from this one, and so its view going null
        // marks the return to the group.
        val edit = awaitValue { main.supportFragmentManager.fragments.filterIsInstance<EditGroupFragment>().firstOrNull() }
        waitUntil("the group's name to edit") { ComposeScreen.shows("Climbing") && ComposeScreen.shows(main.getString(R.string.add_a_description)) }
        // Typed with no field label; the backend check after Save is what shows that the name was
        // replaced.
        ComposeScreen.type("Bouldering")
        ComposeScreen.tap(main.getString(R.string.add_a_description))
        // The description sheet is a child of the edit fragment, not of the activity.
        val sheet = awaitValue { edit.childFragmentManager.fragments.filterIsInstance<ContentInputBottomSheet>().firstOrNull()?.view }
        sheet.findViewById<EditText>(R.id.mContentEdt)!!.setText("Tuesday nights")
        sheet.findViewById<View>(R.id.mSaveBtn)!!.performClick()
        waitUntil("the description on the form") { ComposeScreen.shows("Tuesday nights") }
        // A place: the location row opens the place search, and Paris picked there shows on the form.
        ComposeScreen.tap(main.getString(R.string.add_location))
        waitUntil("the place search") { ComposeScreen.shows(main.getString(R.string.search_location)) }
        ComposeScreen.type(main.getString(R.string.search_location_hint), "Paris")
        waitUntil("Paris found") { ComposeScreen.shows("Paris, France") }
        ComposeScreen.tap("Paris, France", last = true)
        // The pick is checked on the same last match that was tapped, before Done is pressed.
        waitUntil("Paris picked") { ComposeScreen.selectedBeside("Paris, France", last = true) }
        ComposeScreen.tap(main.getString(R.string.done))
        // The Add location prompt being gone while the place shows means the form took the pick.
        waitUntil("the place on the form") { !ComposeScreen.shows(main.getString(R.string.add_location)) && ComposeScreen.shows("Paris, France") }
        ComposeScreen.tap(main.getString(R.string.save))
        // A single read of the group must hold the new name, the description and the place
        // together.
        waitUntil("the group saved on the stand-in") { backend.call("GET", "/2.0/groups/$groupId").let { "Bouldering" in it && "Tuesday nights" in it && "Paris, France" in it } }

        // Saved, the group's detail again: its edit screen, opened anew, shows the place.
        waitUntil("back on the group") { edit.view == null }
        clickText(openTheMenu(detail), main.getString(R.string.edit_group))
        // The !== check skips the first edit fragment if it is still listed, so the view checked
        // belongs to the screen opened anew.
        val again = awaitValue { main.supportFragmentManager.fragments.filterIsInstance<EditGroupFragment>().firstOrNull { it !== edit }?.view }
        // Only texts within the new screen's view count, so a leftover from the earlier screen
        // cannot pass the check.
        waitUntil("the saved place on the edit screen") { "Paris, France" in ComposeScreen.texts(within = again) }
    }
}
