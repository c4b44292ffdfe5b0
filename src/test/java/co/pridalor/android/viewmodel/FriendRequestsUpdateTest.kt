package co.pridalor.android.viewmodel

import androidx.test.core.app.ApplicationProvider
import app.ui.state.FriendsLiveData
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.HttpURLConnection
import java.net.URL

/**
 * A friend request that another user sends reaches the friend-requests carousel's list
 * (FriendsLiveData) of the signed-in app: the stand-in's trigger, MainViewModel's listener and fetch,
 * the stored requests, and MainViewModel's collector of them (FriendRequestsUpdate).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FriendRequestsUpdateTest {
    @get:Rule
    val backend = BackendFixture()

    private fun post(path: String, form: String, auth: String? = null): JSONObject {
        val connection = URL(backend.baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        auth?.let { connection.setRequestProperty("Auth", it) }
        connection.outputStream.use { it.write(form.toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    @Test
    fun aReceivedFriendRequestIsListedForTheCarousel() {
        signedInStart(backend)
        val myKey = ApplicationProvider.getApplicationContext<BaseApplication>().mCacheManager.getCurrentUserKey()
        // Another user signs in on the stand-in and sends the signed-in user a friend request.
        val phone = "2025550177"
        post("/2.0/user/auth", "phone=$phone")
        val other = post("/2.0/user/verify", "phone=$phone&code=${backend.lastCode(phone)}").getJSONObject("data")
        post("/v3/users/me/friend-requests", "friend_key=$myKey", other.getString("token"))
        val otherKey = other.getJSONObject("user").getString("key")

        waitUntil("the request listed for the carousel") { FriendsLiveData.companion.instance.value.orEmpty().any { it.friend.key == otherKey } }
    }
}
