package co.pridalor.android.activities

import android.view.View
import android.widget.ImageView
import co.pridalor.android.R
import co.pridalor.android.features.profile.openAdasProfile
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The image viewer from a profile picture: Ada (a seeded user) has a picture; her profile, opened
 * from her friend request, shows it in its header, and a tap opens it in ImageViewActivity, which
 * back closes.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ImageViewActivityTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aProfilePictureOpensInTheImageViewer() {
        val picture = backend.baseUrl + "/media/ada.png"
        val profile = openAdasProfile(backend, signedIn = {
            backend.call("POST", "/2.0/user/update", "image=" + java.net.URLEncoder.encode(picture, "UTF-8"), backend.tokenOf("+15550000001"))
        })
        // A lambda, not a value, so each poll finds the view again; it gives null while the view
        // or an ancestor is hidden or detached.
        val image = { profile.findViewById<View>(R.id.profileImage)?.takeIf { it.isShown } }
        waitUntil("Ada's picture in her profile's header") { image() != null }
        image()!!.performClick()
        // Robolectric hands back the started intent without launching anything.
        val opened = shadowOf(profile).nextStartedActivity
        assertEquals(ImageViewActivity::class.java.name, opened.component?.className)
        assertEquals(picture, opened.getStringExtra("image_url"))

        // Built from the very intent the tap produced, so the viewer reads the same extras.
        val viewer = Robolectric.buildActivity(ImageViewActivity::class.java, opened).setup().get()
        assertTrue(viewer.findViewById<View>(R.id.mImageView) is ImageView)
        // Goes through the dispatcher, so any registered back callback runs first; the check below
        // then needs the activity to finish.
        viewer.onBackPressedDispatcher.onBackPressed()
        assertTrue(viewer.isFinishing)
    }
}
