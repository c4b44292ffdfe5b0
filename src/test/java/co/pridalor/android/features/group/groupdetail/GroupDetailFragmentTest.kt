package co.pridalor.android.features.group.groupdetail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.features.chat.tab.ChatTabsFragment
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A group's notification (object "group" and its id, as the app's notifications carry them) opens the
 * group's detail over the main screen: its name in the header, its chat tabs below.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GroupDetailFragmentTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aGroupNotificationOpensItsDetailWithItsChatTabs() {
        val main = signedInStart(backend, "5550190")
        val groupId = createGroup(backend, "Climbing")
        main.newIntent(Intent(main.get(), MainActivity::class.java).putExtra("object", "group").putExtra("GROUP_ID", groupId))
        val detail = awaitValue { main.get().supportFragmentManager.fragments.filterIsInstance<GroupDetailFragment>()
            .firstOrNull()?.takeIf { it.view?.findText("Climbing") != null } }
        assertNotNull(awaitValue { detail.childFragmentManager.fragments.filterIsInstance<ChatTabsFragment>().firstOrNull() })
    }
}

/** Creates a group on the backend stand-in as the signed-in user; its id. */
fun createGroup(backend: BackendFixture, name: String, isPublic: Boolean = false): Long = runBlocking(Dispatchers.IO) {
    val text = { s: String -> s.toRequestBody("text/plain".toMediaType()) }
    backend.api.provideGroupApi(backend.retrofit())
        .createGroup(mapOf("name" to text(name), "is_public" to text(if (isPublic) "1" else "0")), null).body()!!.data.group.id
}

/** Runs the main looper (in steps of app time) until [value] gives non-null, for at most 20 s. */
fun <T : Any> awaitValue(value: () -> T?): T {
    val deadline = System.currentTimeMillis() + 20_000
    while (true) {
        value()?.let { return it }
        check(System.currentTimeMillis() < deadline) { "not seen in time" }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
}

fun View.findText(text: String): TextView? =
    (this as? TextView)?.takeIf { it.text.toString() == text && it.isShown }
        ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.findText(text) }

inline fun <reified T : View> View.firstOf(): T? = firstOf(T::class.java)

fun <T : View> View.firstOf(type: Class<T>): T? =
    if (type.isInstance(this)) type.cast(this) else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.firstOf(type) }
