package co.pridalor.android.features.people

import android.Manifest
import android.provider.ContactsContract.CommonDataKinds.Phone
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
 * The People tab's contacts sync from the signed-in start: the phone's address book holds Ben, the user lets the app
 * read it, and the tab's Sync contacts (ContactsFragment) sends his number to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PeopleContactsSyncTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun syncContactsSendsTheAddressBookToTheBackend() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        shadowOf(app.contentResolver).setCursor(Data.CONTENT_URI, RoboCursor().apply {
            setColumnNames(listOf(Data.CONTACT_ID, Data.MIMETYPE, Data.DATA1, Data.DATA2, Data.DATA3, Data.DISPLAY_NAME, Data.PHOTO_URI))
            setResults(arrayOf(arrayOf<Any?>(1L, Phone.CONTENT_ITEM_TYPE, "+15550000002", Phone.TYPE_MOBILE, null, "Ben Okafor", null)))
        })
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        ComposeScreen.tap(main.getString(R.string.people))
        val sync = main.getString(R.string.sync_contacts)
        waitUntil("the sync banner") { ComposeScreen.shows(sync) }
        ComposeScreen.tap(sync)
        waitUntil("Ben's number on the stand-in") { backend.call("GET", "/debug/contacts").contains("+15550000002") }
    }
}
