/*
 * Robolectric tests of profile editing, e-mail change and the account actions, plus top-level
 * helpers that other tests in this package reuse. Each test signs in through BackendFixture and
 * builds ProfileSettingsActivity with settings(), or adds GeneralSettingsFragment to MainActivity
 * with tapSettingsRow(). The results are checked against the backend's user/self JSON, read with
 * the auth token stored in preferences. Logout and delete must start OnboardingActivity and leave
 * the earlier token answered with HTTP 401. enterCode and at follow the navigation graph through
 * the code screen and back to the edit screen.
 */
package co.pridalor.android.features.profile

import co.pridalor.android.flat
import co.pridalor.android.fragments
import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import co.pridalor.imagepicker.ui.ImagePickerActivity
import com.yalantis.ucrop.UCropActivity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.prefs.AppPreferences
import app.ui.common2.commitFragment
import co.pridalor.android.R
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.features.onboarding.OnboardingActivity
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import co.pridalor.android.view_objects.InputCodeView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL

/**
 * Profile settings from the signed-in start, as the profile opens them: ProfileSettingsActivity
 * (edit, e-mail and phone with the code the stand-in sent) and GeneralSettingsFragment (logout,
 * delete account, the feature flags of a debug build).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileSettingsTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun editProfileShowsAndSavesTheUsersValues() {
        val main = signedInStart(backend, "+15550000001").get()
        val settings = settings(main)
        val first = { settings.findViewById<EditText>(R.id.editTextFirstName) }
        // The form fills in asynchronously, so text typed before the stored values arrive would be
        // overwritten.
        waitUntil("the stored values") { first()?.text?.toString() == "Ada" }
        assertEquals("ada", settings.findViewById<EditText>(R.id.editTextUsername)!!.text.toString())
        first()!!.setText("Zoe")
        settings.findViewById<EditText>(R.id.editTextUsername)!!.setText("zoe_m")
        // One click flips the switch from its stored public state, which is why is_public 0 is
        // expected below.
        settings.findViewById<View>(R.id.switchPublic)!!.performClick()
        shadowOf(settings).clickMenuItem(R.id.action_save)
        // Finishing is the sign that the save completed, and the backend is read only after it.
        waitUntil("the screen to close") { settings.isFinishing }
        val user = backend.self(token())
        // The whole user JSON is the assertion message, so a failure shows what was actually
        // saved.
        assertTrue(user, user.contains("\"first\":\"Zoe\"") && user.contains("\"username\":\"zoe_m\"") && user.contains("\"is_public\":0"))
    }

    @Test
    fun aGalleryPhotoPickedAndCroppedIsUploadedAsTheProfilePicture() {
        val main = signedInStart(backend, "+15550000001").get()
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // A real 60×40 PNG in the cache dir gives the picker's result an existing file URI.
        val photo = java.io.File(app.cacheDir, "me.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        val settings = settings(main)
        waitUntil("the edit screen") { settings.findViewById<EditText>(R.id.editTextFirstName)?.text?.toString() == "Ada" }
        // the change-photo link, the photo picked, and the crop screen crops it
        pickFromTheGallery(settings, photo) { settings.findViewById<View>(R.id.textViewChangeProfilePicture)!!.performClick() }
        // Peeking does not consume the queued intent, so polling is harmless; the next line takes
        // it off the queue.
        waitUntil("the crop screen") { shadowOf(settings).peekNextStartedActivityForResult()?.intent?.component?.className == UCropActivity::class.java.name }
        val crop = shadowOf(settings).nextStartedActivityForResult.intent
        // The crop activity is only created, not resumed. The result fed back is a copy of its own
        // intent with RESULT_OK.
        Robolectric.buildActivity(UCropActivity::class.java, crop).create()
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, Intent(crop))
        // Idling runs the result handling before Save is clicked.
        ShadowLooper.idleMainLooper()
        shadowOf(settings).clickMenuItem(R.id.action_save)
        // An image value starting with http shows an uploaded URL rather than a local path.
        waitUntil("the picture on the backend") { backend.self(token()).contains("\"image\":\"http") }
    }

    @Test
    fun changeEmailActionChangesTheEmailWithTheCodeSent() {
        val main = signedInStart(backend).get()
        // The "action" extra makes the activity open straight on the e-mail screen instead of the
        // edit screen.
        val settings = settings(main, "CHANGE_EMAIL")
        waitUntil("the e-mail screen") { settings.at(R.id.updateEmailFragment) && settings.findViewById<View>(R.id.collegeMessageTxt) != null }
        val form = settings.findViewById<View>(R.id.collegeMessageTxt)!!.parent as View
        form.flat().filterIsInstance<EditText>()[0].setText("zoe@example.com")
        // Buttons are picked by their position in the form's view-tree order; index 1 is the
        // second one found.
        form.flat().filterIsInstance<MaterialButton>()[1].performClick()
        backend.enterCode(settings, "zoe@example.com")
        assertTrue(backend.self(token()).contains("\"email\":\"zoe@example.com\""))
    }

    /**
     * Presses the positive button of the most recently shown AlertDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun logoutEndsTheSessionAndReturnsToOnboarding() {
        val main = signedInStart(backend).get()
        val token = token()
        tapSettingsRow(main, R.id.mLogoutTxt)
        confirm()
        waitUntil("onboarding") { shadowOf(main).peekNextStartedActivity()?.component?.className == OnboardingActivity::class.java.name }
        assertTrue(main.isFinishing)
        assertNull(token())
        // getIrlUser is a suspend call; null means the locally stored user was removed as well.
        assertNull(runBlocking { ApplicationProvider.getApplicationContext<BaseApplication>().userRepository.getIrlUser() })
        assertEquals("HTTP 401", backend.self(token))
    }

    @Test
    fun deleteAccountDeletesItOnTheBackend() {
        val main = signedInStart(backend).get()
        val token = token()
        // The id has to be read before deletion clears the preferences.
        val id = AppPreferences(ApplicationProvider.getApplicationContext()).currentUserId
        tapSettingsRow(main, R.id.mDeleteAccountTxt)
        confirm()
        waitUntil("onboarding") { shadowOf(main).peekNextStartedActivity()?.component?.className == OnboardingActivity::class.java.name }
        assertNull(token())
        assertEquals("HTTP 401", backend.self(token))
        // The old token now gets 401, so a fresh sign-in provides a token that can still query the
        // deleted user.
        runBlocking { backend.signIn("2025550190") }
        // is_deleted 1 shows the record is flagged as deleted on the backend rather than missing.
        assertTrue(URL(backend.baseUrl + "/2.0/user/fetch/$id").openConnection().apply { setRequestProperty("Auth", token()) }
            .getInputStream().reader().readText().contains("\"is_deleted\":1"))
    }
}

/** The general settings, as the profile's menu opens them in MainActivity, with [row] tapped. */
fun tapSettingsRow(main: MainActivity, row: Int) {
    main.commitFragment(GeneralSettingsFragment.newInstance())
    waitUntil("the settings") { main.findViewById<View>(row) != null }
    main.findViewById<View>(row)!!.performClick()
    // Idling lets the click's confirmation dialog appear before confirm() looks for it.
    ShadowLooper.idleMainLooper()
}

/**
 * Returns null once logout or deletion has cleared the preferences.
 */
fun token() = AppPreferences(ApplicationProvider.getApplicationContext()).authToken

/** The signed-in user as the stand-in holds it, or the HTTP status it answers. */
fun BackendFixture.self(token: String): String = (URL(baseUrl + "/2.0/user/self").openConnection() as HttpURLConnection)
    .apply { setRequestProperty("Auth", token) }.let { if (it.responseCode == 200) it.inputStream.reader().readText() else "HTTP " + it.responseCode }

/** ProfileSettingsActivity as the profile's edit button (or the profile steps, with an action) start it. */
fun settings(main: MainActivity, action: String? = null): ProfileSettingsActivity =
    Robolectric.buildActivity(ProfileSettingsActivity::class.java, Intent(main, ProfileSettingsActivity::class.java)
        .apply { action?.let { putExtra("action", it) } }).setup().get()

/**
 * Compares the NavController's current destination id; the result is false when there is no
 * destination yet.
 */
fun ProfileSettingsActivity.at(id: Int) =
    (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController.currentDestination?.id == id

/** Types the code that the stand-in sent to [to] into the code screen. */
fun BackendFixture.enterCode(settings: ProfileSettingsActivity, to: String) {
    // Waits both for the destination and for an InputCodeView in the decor view, since the
    // fragment's view may lag behind navigation.
    waitUntil("the code screen") { settings.at(R.id.pinCodeFragment) && settings.window.decorView.flat().any { it is InputCodeView } }
    // lastCode(to) is the code the fixture recorded for that phone number or address.
    settings.window.decorView.flat().filterIsInstance<InputCodeView>()[0].setText(lastCode(to))
    // Returning to the edit screen is how the test knows the code was accepted.
    waitUntil("the edit screen again") { settings.at(R.id.editProfileFragment) }
}

/**
 * The media sources' Gallery, the sources opened by [open] (again until they show; each row takes one
 * click a second), the photos allowed and [photo] picked in the system's picker.
 */
fun pickFromTheGallery(host: androidx.fragment.app.FragmentActivity, photo: java.io.File, open: () -> Unit) {
    // A lambda, so each poll looks up the views again across all fragments as they are recreated.
    val gallery = { fragments(host.supportFragmentManager).firstNotNullOfOrNull { it.view?.flat()?.firstOrNull { v -> v is android.widget.TextView && v.text.toString() == host.getString(R.string.gallery) } } }
    // open runs only while the Gallery row is missing, so an already shown sheet is not opened
    // twice.
    waitUntil("the media sources") { if (gallery() == null) open(); gallery() != null }
    waitUntil("the permission request") {
        // The text view may not handle clicks itself, so the nearest clickable ancestor is
        // clicked, repeating until a permission is requested.
        gallery()?.let { row -> generateSequence(row) { it.parent as? View }.first { it.isClickable }.performClick() }
        shadowOf(host).lastRequestedPermission != null
    }
    val request = shadowOf(host).lastRequestedPermission
    shadowOf(host.application).grantPermissions(*request.requestedPermissions)
    // An all-zero array means every permission is PERMISSION_GRANTED, matching the grant just
    // made.
    host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
    waitUntil("the picker") { shadowOf(host).peekNextStartedActivity()?.component?.className == ImagePickerActivity::class.java.name }
    val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    // The picker started a system activity for its result; answering RESULT_OK with the photo's
    // file URI completes the pick.
    shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
}
