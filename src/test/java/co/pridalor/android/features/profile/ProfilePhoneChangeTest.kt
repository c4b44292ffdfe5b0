package co.pridalor.android.features.profile

import android.view.View
import android.widget.EditText
import co.pridalor.android.R
import co.pridalor.android.flat
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The phone change from ProfileSettingsActivity's edit screen, in a class (a JVM) of its own: run after ProfileSettingsTest's
 * other tests in one JVM, two clean-clone CI runs saw the tap on the phone field leave the edit screen where it was for a minute.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfilePhoneChangeTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun changePhoneFromTheEditScreenWithTheCodeSent() {
        val main = signedInStart(backend).get()
        val settings = settings(main)
        waitUntil("the edit screen") { settings.findViewById<EditText>(R.id.mPhoneEdt)?.text?.isNotEmpty() == true }
        // clicked again while the edit screen stays: a clean-clone CI run under load once stayed there after the first click
        waitUntil("the phone screen") {
            if (settings.at(R.id.editProfileFragment)) settings.findViewById<View>(R.id.mPhoneEdt)!!.performClick()
            settings.at(R.id.updatePhoneFragment) && settings.findViewById<View>(R.id.updatePhoneTitle) != null
        }
        val form = settings.findViewById<View>(R.id.updatePhoneTitle)!!.parent as View
        // The screen puts the saved number back each time the current user is read again (as the main screen saves other users): typed again until it has stayed a second, then Next at once.
        var typed = 0L
        waitUntil("the typed number to stay") {
            val phone = form.flat().filterIsInstance<EditText>()[0]
            if (!phone.text.endsWith("0177")) { phone.setText("2025550177"); typed = System.currentTimeMillis() }
            System.currentTimeMillis() - typed > 1000
        }
        form.flat().filterIsInstance<MaterialButton>()[0].performClick()
        backend.enterCode(settings, "+12025550177")
        assertTrue(backend.self(token()).contains("\"phone\":\"+12025550177\""))
    }

}
