package co.pridalor.android.features.people

import android.Manifest
import android.content.Intent
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.flat
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboCursor

/**
 * The People tab's contacts sync and invite from the signed-in start: the phone's address book holds Ben (on the app)
 * and Zoe (not), the user lets the app read it, the tab's Sync contacts (ContactsFragment) sends their numbers to the
 * stand-in, and Zoe's Invite on the Invite tab opens a text message to her.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PeopleContactsSyncTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun syncContactsSendsTheAddressBookAndInviteTextsAContact() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        shadowOf(app.contentResolver).setCursor(Data.CONTENT_URI, RoboCursor().apply {
            setColumnNames(listOf(Data.CONTACT_ID, Data.MIMETYPE, Data.DATA1, Data.DATA2, Data.DATA3, Data.DISPLAY_NAME, Data.PHOTO_URI))
            setResults(arrayOf(arrayOf<Any?>(1L, Phone.CONTENT_ITEM_TYPE, "+15550000002", Phone.TYPE_MOBILE, null, "Ben Okafor", null),
                arrayOf<Any?>(2L, StructuredName.CONTENT_ITEM_TYPE, "Zoe Quinn", "Zoe", "Quinn", "Zoe Quinn", null),
                arrayOf<Any?>(2L, Phone.CONTENT_ITEM_TYPE, "+12025550123", Phone.TYPE_MOBILE, null, "Zoe Quinn", null)))
        })
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        ComposeScreen.tap(main.getString(R.string.people))
        val sync = main.getString(R.string.sync_contacts)
        waitUntil("the sync banner") { ComposeScreen.shows(sync) }
        ComposeScreen.tap(sync)
        waitUntil("the numbers on the stand-in") { backend.call("GET", "/debug/contacts").let { "+15550000002" in it && "+12025550123" in it } }

        // Zoe, who is not on the app, is on the Invite tab: her Invite opens a text message to her.
        ComposeScreen.tap(main.getString(R.string.invite))
        waitUntil("Zoe to invite") { ComposeScreen.shows("Zoe Quinn") }
        // Her row takes no tap (she is no user: it opens no profile), nor does her picture; her Invite button does.
        val invite = main.getString(R.string.invite)
        val zoe = main.window.decorView.flat().filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Zoe Quinn" } }
        generateSequence(zoe) { it.parent }.firstNotNullOf { it.tapTarget(invite) }.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil("the text message to Zoe") {
            generateSequence { shadowOf(main).nextStartedActivity }.any { it.action == Intent.ACTION_SENDTO && it.data?.toString() == "smsto:+12025550123" }
        }
    }

    private fun SemanticsNode.shows(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || children.any { it.shows(text) }

    /** The first enabled control in this part of the screen that shows [text]. */
    private fun SemanticsNode.tapTarget(text: String): SemanticsNode? =
        if (SemanticsActions.OnClick in config && SemanticsProperties.Disabled !in config && shows(text)) this
        else children.firstNotNullOfOrNull { it.tapTarget(text) }
}
