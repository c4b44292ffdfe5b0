package co.pridalor.android.features.welnovel

import co.pridalor.android.fragments
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.ComposeScreen
import co.pridalor.android.features.welnovel.confirmation.WelnoVelConfirmationFragment
import com.pridalor.android.welnovel.ui.discover.WelnoVelDiscoverFragment
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import co.pridalor.android.DebugBuild
import org.robolectric.annotation.Config
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import androidx.test.core.app.ApplicationProvider
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.features.profile.tapSettingsRow
import com.pridalor.android.feature_config.data.FeatureConfigValue
import com.pridalor.android.welnovel.ui.photopicker.PhotoPickerActivity
import com.pridalor.android.welnovel.ui.photopicker.PhotoPickerFragment
import com.pridalor.android.welnovel.ui.photopicker.PhotoPickerViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import java.io.File

/**
 * Templates from the start: a new event (the calendar's Create event) offers its cover image's
 * template picker, whose discover sheet (WelnoVelBottomSheetFragment) shows the template service's
 * search shortcuts and templates from the backend stand-in; a template tapped opens its confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WelnoVelDiscoverTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aNewEventsCoverOpensTheTemplatesDiscoverSheet() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        val create = openTheDiscoverSheet(main)

        // A template tapped opens its confirmation in the sheet.
        val templates = { fragments(create.supportFragmentManager).firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { _ -> it is WelnoVelDiscoverFragment } } }
        waitUntil("the templates") { (templates()?.childCount ?: 0) > 0 }
        templates()!!.getChildAt(0).performClick()
        waitUntil("the template's confirmation") { fragments(create.supportFragmentManager).any { it is WelnoVelConfirmationFragment && it.isAdded } }
    }

    /**
     * A debug build's feature configs (Settings -> Feature configs) turn the advanced image input on: the discover
     * sheet's photo button then opens the photo picker, which lists the gallery's photos and hands the one used back.
     */
    @Test
    @Config(shadows = [DebugBuild::class])
    fun theAdvancedImageInputTurnedOnPicksTheCoversPhotoInThePhotoPicker() {
        val (main, create, started) = openThePhotoPicker()
        val picker = Robolectric.buildActivity(PhotoPickerActivity::class.java, started).setup().get()

        val use = main.getString(R.string.use_photo_from_gallery)
        waitUntil("the gallery's photo selected") { ComposeScreen.enabled(use, picker) }
        ComposeScreen.tap(use, picker)
        waitUntil("the photo handed back") { picker.isFinishing }
        // The photo used is cropped into the cache and uploaded: the picker hands back the stand-in's id for it.
        val picked = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertTrue(File(picked.getStringExtra("extra_image_location_result")!!).isFile)
        assertTrue(picked.getStringExtra("extra_image_id_result")!!.isNotEmpty())
        assertNull(ShadowToast.getLatestToast())
        shadowOf(create).receiveResult(started, Activity.RESULT_OK, picked)
        // The sheet takes the photo as its input and asks for the templates' previews with it, which the first
        // commit's WelnovelApiProviderImpl.getTemplateImageUrl does not support: it tells of the error.
        waitUntil("the discover screen's answer to the photo") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.something_went_wrong) }
    }

    /**
     * On a fresh install the photo picker's camera tab asks for the camera with the system's prompt (the alert that
     * sends the user to the settings is for a camera once refused).
     */
    @Test
    @Config(shadows = [DebugBuild::class])
    fun thePhotoPickersCameraTabAsksForTheCameraOnAFreshInstall() {
        val (main, _, started) = openThePhotoPicker()
        val picker = Robolectric.buildActivity(PhotoPickerActivity::class.java, started).setup().get()
        val camera = main.getString(R.string.camera)
        waitUntil("the camera tab") { ComposeScreen.shows(camera, picker) }
        ComposeScreen.tap(camera, picker)
        waitUntil("the camera asked for") { shadowOf(picker).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.CAMERA) == true }
    }

    /** In the photo picker's camera tab (the camera allowed at the prompt), the rotate button turns the camera to the front lens. */
    @Test
    @Config(shadows = [DebugBuild::class])
    fun thePhotoPickersRotateButtonTurnsTheCamera() {
        val (main, _, started) = openThePhotoPicker()
        val picker = Robolectric.buildActivity(PhotoPickerActivity::class.java, started).setup().get()
        ComposeScreen.tap(main.getString(R.string.camera), picker)
        waitUntil("the camera asked for") { shadowOf(picker).lastRequestedPermission != null }
        val request = shadowOf(picker).lastRequestedPermission
        shadowOf(picker.application).grantPermissions(Manifest.permission.CAMERA)
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        waitUntil("the camera") { !ComposeScreen.shows(main.getString(R.string.use_photo_from_gallery), picker) }
        ComposeScreen.tapDescribed("", last = true) // the rotate button: the camera's last icon button
        val state = ViewModelProvider(fragments(picker.supportFragmentManager).first { it is PhotoPickerFragment })[PhotoPickerViewModel::class.java].state
        waitUntil("the front lens") { (state.value.photoScreenMode as? PhotoPickerViewModel.PhotoScreenMode.CameraPicker)?.isBackCamera == false }
    }

    /**
     * The advanced image input turned on in a debug build's feature configs (Settings -> Feature configs), the discover
     * sheet's photo button opens the photo picker: the new event's screen, and the intent that starts the picker.
     */
    private fun openThePhotoPicker(): Triple<androidx.fragment.app.FragmentActivity, androidx.fragment.app.FragmentActivity, android.content.Intent> {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        tapSettingsRow(main, R.id.featureConfigs)
        val firebase = "Enable Firebase remote config"
        waitUntil("the feature configs") { ComposeScreen.shows(firebase) }
        ComposeScreen.scrollUntil(firebase, "Welnovel advanced image input")
        ComposeScreen.tapBeside("Welnovel advanced image input")
        waitUntil("the switch on") { ComposeScreen.selectedBeside("Welnovel advanced image input") }
        waitUntil("the switch's value read") { runBlocking { app.runtimeConfigurationBehavior.runJob(FeatureConfigValue.IS_ADVANCE_IMAGE_INPUT_ENABLED) } == true }
        repeat(2) { main.onBackPressedDispatcher.onBackPressed() }

        val create = openTheDiscoverSheet(main)
        val discover = { fragments(create.supportFragmentManager).firstOrNull { it is WelnoVelDiscoverFragment }?.view }
        waitUntil("the photo button") { discover()?.findViewById<View>(R.id.image_view)?.isShown == true }
        discover()!!.findViewById<View>(R.id.image_view)!!.performClick()
        waitUntil("the images permission asked") { shadowOf(create).lastRequestedPermission != null }
        val request = shadowOf(create).lastRequestedPermission
        shadowOf(create.application).grantPermissions(*request.requestedPermissions)
        create.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        waitUntil("the photo picker") { shadowOf(create).peekNextStartedActivityForResult()?.intent?.component?.className == PhotoPickerActivity::class.java.name }
        return Triple(main, create, shadowOf(create).nextStartedActivityForResult.intent)
    }

    /** The calendar's Create event, and its cover's template button: the discover sheet over the new event's screen. */
    private fun openTheDiscoverSheet(main: androidx.fragment.app.FragmentActivity): androidx.fragment.app.FragmentActivity {
        ComposeScreen.tapDescribed(main.getString(R.string.calendar))
        waitUntil("Create event") { ComposeScreen.shows(main.getString(R.string.create_event)) }
        ComposeScreen.tap(main.getString(R.string.create_event))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(InviteActivity::class.java.name, opened.component?.className)
        val create = Robolectric.buildActivity(InviteActivity::class.java, opened).setup().get() as androidx.fragment.app.FragmentActivity

        val pick = main.getString(R.string.cover_image_primary_action)
        waitUntil("the cover's template button") { ComposeScreen.shows(pick, create) }
        ComposeScreen.tap(pick, create)
        waitUntil("the search shortcuts") { ComposeScreen.shows("Hello") && ComposeScreen.shows("Cheers") }
        return create
    }

    /** The device's gallery as MediaStore serves it: one photo. */
    class Gallery : ContentProvider() {
        private val photo by lazy {
            File(context!!.cacheDir, "beach.png").apply {
                outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2E7D32.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID)).apply { addRow(arrayOf(1L)) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }
}
