/*
 * Opens the suggested subscriptions screen through an "action" extra sent to MainActivity and
 * waits for its list. It reads the user's subscription count from the backend fixture and expects
 * 0. It then taps the add button on the row at position 1 and polls until that count is 1.
 */
package co.pridalor.android.features.subscription

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.pridalor.android.R
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.HttpURLConnection
import java.net.URL

/**
 * The suggested subscriptions (MainActivity's "suggested_subscriptions" action): tapping a suggested
 * user's button subscribes to that user's calendar on the backend (UserRepository.updateSubscribe).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SubscriptionFragmentTest {
    @get:Rule
    val backend = BackendFixture()

    /**
     * Queries the backend directly with the app's cached auth token in the "Auth" header, so it is
     * called only after the signed-in start. It returns the length of data.users, and JSONObject
     * throws if that path is missing.
     */
    private fun subscriptions(): Int {
        val connection = URL(backend.baseUrl + "/2.0/users/subscriptions").openConnection() as HttpURLConnection
        connection.setRequestProperty("Auth", ApplicationProvider.getApplicationContext<BaseApplication>().mCacheManager.getAuthToken())
        return JSONObject(connection.inputStream.bufferedReader().readText()).getJSONObject("data").getJSONArray("users").length()
    }

    @Test
    fun tappingASuggestedUserSubscribesToTheirCalendar() {
        val main = signedInStart(backend)
        // An intent without a component is still delivered to the running MainActivity.
        main.newIntent(Intent().putExtra("action", "suggested_subscriptions"))
        val list = {
            main.get().supportFragmentManager.fragments.filterIsInstance<SubscriptionFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.subcriptionsRV)
        }
        // The first group opens once the list is laid out, its users under it.
        waitUntil("the suggested subscriptions listed") { (list()?.adapter?.itemCount ?: 0) > 1 }
        // Until the row is scrolled into view, findViewHolderForAdapterPosition returns null.
        list()!!.scrollToPosition(1)
        waitUntil("the first user's row") { list()!!.findViewHolderForAdapterPosition(1) != null }
        // A count of 0 before the tap shows that the later count of 1 comes from the click.
        assertTrue(subscriptions() == 0)

        list()!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.mAddBtn)!!.performClick()
        // The subscription reaches the backend asynchronously, so the count is polled.
        waitUntil("the subscription on the stand-in") { subscriptions() == 1 }
    }
}
