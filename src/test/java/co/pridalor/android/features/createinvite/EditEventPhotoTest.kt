/*
 * Drives an event's photo edit through the real screens on Robolectric. The test creates an event
 * on the backend fixture, opens it and switches to its edit form, then walks the photo flow step
 * by step. Each outside step (the permission prompt, the image picker and the crop screen) is
 * answered by hand through Robolectric shadows. The test then saves and polls the backend's fetch
 * until the event carries an image URL.
 */
package co.pridalor.android.features.createinvite

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.calendar.tomorrow
import co.pridalor.android.features.createinvite.inviteaction.openEventDetails
import co.pridalor.android.features.createinvite.photo.dialog.PhotosBottomDialogFragment
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.group.groupdetail.firstOf
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.find
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import co.pridalor.imagepicker.ui.ImagePickerActivity
import com.google.android.material.button.MaterialButton
import com.yalantis.ucrop.UCropActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * An event's photo changed by its host from the start: the event opened from the calendar, its
 * menu's Edit, the image's button, the photos sheet's library, a photo picked and cropped; saved,
 * the picture goes up with the update (InviteUpdateInfoCall's multipart) and the stand-in holds it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditEventPhotoTest {
    /**
     * Every backend call in the test, whether the app's or the test's own via call, goes to this
     * fixture.
     */
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aPhotoPickedForAnEditedEventIsUploaded() {
        ComposeScreen.watch(layout = true)
        // The app is started signed in against the fixture, and the main activity is returned.
        val main = signedInStart(backend).get()
        // The event is created on the backend before anything opens, so the calendar lists it.
        // tomorrow() supplies its time fields.
        val created = backend.call("POST", "/2.0/invite/new", "title=Climbing+night&" + tomorrow())
        // Takes the new event's id from the create response. For example, a body holding "id":57
        // yields "57". The !! fails the test at once if no id is present.
        val eventId = Regex("\"id\":(\\d+)").find(created)!!.groupValues[1]
        // A 60×40 PNG is written to the cache dir and serves as the picked photo. Its file Uri is
        // what the picker returns further down.
        val photo = java.io.File(main.cacheDir, "event.png").apply {
            outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val event = openEventDetails(main, "Climbing night") as AppCompatActivity
        tapEdit(event, "Climbing night")

        // The edit form counts as up once its title field is shown in an InviteFragment.
        waitUntil("the edit form") { shown<View>(event, R.id.titleEditText) != null }
        // the image's button opens the photos sheet, which asks for the photos; the user allows them
        shown<View>(event, R.id.viewImageButton)!!.performClick()
        // Clicking the image button leads to a permission request. The shadow records it, and the
        // test waits for one to appear before answering it.
        waitUntil("the photos' permission request") { shadowOf(event).lastRequestedPermission != null }
        val request = shadowOf(event).lastRequestedPermission
        // First grants every requested permission to the application, then reports the result. The
        // IntArray is all zeros, which equals PackageManager.PERMISSION_GRANTED, so each
        // permission reads as granted.
        shadowOf(event.application).grantPermissions(*request.requestedPermissions)
        event.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        // the sheet's library button, the system's picker, the crop screen
        awaitValue { find<PhotosBottomDialogFragment>(event.supportFragmentManager)?.view?.firstOf<MaterialButton>()?.takeIf { it.hasOnClickListeners() } }.performClick()
        // peek leaves the started intent queued, so the next line can take it.
        waitUntil("the picker") { shadowOf(event).peekNextStartedActivity()?.component?.className == ImagePickerActivity::class.java.name }
        // Builds the picker activity from the exact intent the event started.
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, shadowOf(event).nextStartedActivity).setup().get()
        // The picker in turn starts an activity for result. That request is answered with
        // RESULT_OK and the photo's file Uri.
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitUntil("the crop screen") { shadowOf(event).peekNextStartedActivityForResult()?.intent?.component?.className == UCropActivity::class.java.name }
        // The crop activity is only created, not resumed. Its result goes back to the event as
        // RESULT_OK with a copy of the request intent, so the result holds the same extras the
        // request was built with.
        val crop = shadowOf(event).nextStartedActivityForResult.intent
        Robolectric.buildActivity(UCropActivity::class.java, crop).create()
        shadowOf(event).receiveResult(crop, Activity.RESULT_OK, Intent(crop))
        // The sheet leaving the fragment manager marks the end of the pick.
        waitUntil("the sheet closed") { find<PhotosBottomDialogFragment>(event.supportFragmentManager) == null }

        // The main action button saves the edit.
        shown<TextView>(event, R.id.mainActionButton)!!.performClick()
        // Polls the fetch until its JSON has an "image" value that begins with http.
        waitUntil("the picture on the stand-in") { Regex("\"image\":\"http").containsMatchIn(backend.call("GET", "/1.0/invite/fetch/$eventId")) }
    }
}
