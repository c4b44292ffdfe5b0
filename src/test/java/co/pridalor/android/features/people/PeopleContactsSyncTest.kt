package co.pridalor.android.features.people

import android.Manifest
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import androidx.test.core.app.ApplicationProvider
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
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
        ComposeScreen.tapBeside("Zoe Quinn")
        waitUntil("the text message to Zoe") { shadowOf(main).peekNextStartedActivity()?.data?.toString() == "smsto:+12025550123" }
    }
}
