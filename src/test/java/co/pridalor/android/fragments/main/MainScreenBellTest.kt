package co.pridalor.android.fragments.main

import android.view.View
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import co.pridalor.android.R
import co.pridalor.android.features.profile.ProfileFragment
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import com.pridalor.notification.ui.ActivitiesFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The main screen's top bar, from the signed-in start: the bell opens the notifications list. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainScreenBellTest {
    // Outermost, so that the app (created lazily, first by the Compose rule) reads the stand-in's URL.
    @get:Rule(order = 0)
    val backend = BackendFixture()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun theBellOpensTheNotificationsList() {
        val main = signedInStart(backend)
        compose.onNode(hasContentDescription("Notifications")).performClick()
        waitUntil("the notifications list") {
            main.get().supportFragmentManager.fragments.filterIsInstance<ActivitiesFragment>().firstOrNull()?.view?.isShown == true
        }
    }
}
