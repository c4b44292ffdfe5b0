/*
 * Follows a screenshot from the media store to a shared event link. The test creates an event on
 * the backend fixture, opens its detail and grants READ_MEDIA_IMAGES. It then registers
 * MediaStoreScreenshots under the media store's authority and notifies a change on an image uri,
 * so the app reads the image's path from that provider. Once the share sheet lists its options,
 * the test taps the system share option. It then reads the chooser intent the event activity
 * started, whose wrapped intent must carry a link built from the event's key.
 */
package com.pridalor.ui.fragment

import co.pridalor.android.fragments
import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.findText
import co.pridalor.android.features.group.groupdetail.firstOf
import co.pridalor.android.features.calendar.tomorrow
import co.pridalor.android.features.createinvite.InviteFragment
import co.pridalor.android.features.createinvite.inviteaction.openEventDetails
import co.pridalor.android.features.sharing.ShareSheet
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Robolectric

/**
 * Screenshot detection from the start: with the image permission granted, a screenshot saved to
 * the media store while an event's detail shows opens its share sheet, whose system share sends
 * the event's link out through the chooser.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScreenshotObserverFragmentTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aScreenshotOfAnEventOpensItsShareSheet() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        // The backend's answer for the new event; the event's key is read from it at the end to
        // build the expected link.
        val created = backend.call("POST", "/2.0/invite/new", "title=Climbing+night&" + tomorrow())
        val event = openEventDetails(main, "Climbing night") as AppCompatActivity
        // Granted on the application of the event screen, before the media change is notified.
        shadowOf(event.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        waitUntil("the event's detail shown") { fragments(event.supportFragmentManager).any { it is InviteFragment && it.isResumed } }
        // Registered only once the detail shows; every query on it answers with the single
        // screenshot path defined below.
        Robolectric.setupContentProvider(MediaStoreScreenshots::class.java, MediaStore.AUTHORITY)
        // The provider ignores the uri, so any image id gets the same screenshot path back.
        event.contentResolver.notifyChange(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7), null)
        val sheet = { fragments(event.supportFragmentManager).firstOrNull { it is ShareSheet }?.view }
        // Non-null only once the sheet's list holds items, so the wait below also waits for its
        // adapter to fill.
        val options = { sheet()?.firstOf<RecyclerView>()?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        waitUntil("the event's share sheet") { options() != null }
        // Scrolls to the end of the list, so rows further down are bound before their text is
        // searched for.
        options()!!.scrollToPosition(options()!!.adapter!!.itemCount - 1)
        val option = { sheet()?.findText(event.getString(R.string.shareOther)) }
        waitUntil("the system's share option") { option() != null }
        (option()!!.parent as View).findViewById<View>(R.id.mAppIconImg)!!.performClick()
        // The started activity's intent is the chooser; the share intent it wraps sits in
        // EXTRA_INTENT.
        val send = shadowOf(event).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val key = Regex("\"key\":\"(\\w+)\"").find(created)!!.groupValues[1]
        assertEquals("https://share.example/dl?i=$key", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The device's media store as FileUtils reads it: each image's file path (its _data column), a screenshot's. */
    class MediaStoreScreenshots : ContentProvider() {
        /**
         * true: the provider is ready with no setup.
         */
        override fun onCreate() = true
        /**
         * Every query, whatever its uri, projection or selection, gets one row with a _data path
         * under Pictures/Screenshots.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf("/storage/emulated/0/Pictures/Screenshots/Screenshot_20261217.png")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }
}
