package co.pridalor.android.features.group.editgroup

import android.content.Intent
import android.view.View
import android.widget.EditText
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.group.groupdetail.createGroup
import co.pridalor.android.features.group.groupdetail.openTheMenu
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.textView
import co.pridalor.android.fragments.invite.tools.ContentInputBottomSheet
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import org.junit.Rule
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The owner edits the group from its detail's menu: a new name and a description, saved on the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditGroupFragmentTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theOwnerRenamesAndDescribesTheGroup() {
        ComposeScreen.watch(layout = true)
        val start = signedInStart(backend, "5550194")
        val main = start.get()
        val groupId = createGroup(backend, "Climbing")
        start.newIntent(Intent(main, MainActivity::class.java).putExtra("object", "group").putExtra("GROUP_ID", groupId))
        val detail = awaitValue { main.supportFragmentManager.fragments.filterIsInstance<GroupDetailFragment>().firstOrNull()?.takeIf { it.view != null } }

        // The menu offers Edit once the owner's permissions are in.
        clickText(awaitValue { openTheMenu(detail).takeIf { textView(it, main.getString(R.string.edit_group)) != null } }, main.getString(R.string.edit_group))
        val edit = awaitValue { main.supportFragmentManager.fragments.filterIsInstance<EditGroupFragment>().firstOrNull()?.takeIf { it.view != null } }
        awaitValue { ComposeScreen.shows("Climbing").takeIf { it } }
        ComposeScreen.type("Bouldering")
        ComposeScreen.tap(main.getString(R.string.add_a_description))
        val input = awaitValue { edit.childFragmentManager.fragments.filterIsInstance<ContentInputBottomSheet>().firstOrNull()?.view }
        input.findViewById<EditText>(R.id.mContentEdt)!!.setText("Tuesdays at the wall")
        input.findViewById<View>(R.id.mSaveBtn)!!.performClick()
        awaitValue { ComposeScreen.shows("Tuesdays at the wall").takeIf { it } }
        ComposeScreen.tap(main.getString(R.string.save))

        try {
            awaitValue { backend.call("GET", "/2.0/groups/$groupId").takeIf { "\"name\":\"Bouldering\"" in it && "\"description\":\"Tuesdays at the wall\"" in it } }
        } catch (notSaved: IllegalStateException) {
            throw AssertionError("stored: " + backend.call("GET", "/2.0/groups/$groupId") + "; on screen: " + ComposeScreen.texts() + "; toast: " + ShadowToast.getTextOfLatestToast(), notSaved)
        }
    }
}
