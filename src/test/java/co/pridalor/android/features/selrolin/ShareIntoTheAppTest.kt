package co.pridalor.android.features.selrolin

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A text shared into the app (ACTION_SEND to MainActivity, as the manifest routes it) opens the
 * share sheet (SelroLinSheet) listing the signed-in user's chats to share it to.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShareIntoTheAppTest {
    @get:Rule val backend = BackendFixture()
    private fun View.flat(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.flat() }?.toList() ?: emptyList())
    private fun waitFor(what: String, info: () -> Any? = { "" }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: ${info()}" }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun aSharedTextOpensTheSheetOfChatsToShareItTo() {
        signedInStart(backend, "+15550000001")
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "see you at the climb").setClass(app, MainActivity::class.java)).setup().get()
        val sheet = { main.supportFragmentManager.fragments.filterIsInstance<SelroLinSheet>().firstOrNull() }
        val list = { sheet()?.view?.flat()?.filterIsInstance<RecyclerView>()?.firstOrNull { it.id == co.pridalor.android.R.id.recyclerView } }
        waitFor("the chats to share to", { sheet()?.view?.flat()?.filterIsInstance<RecyclerView>()?.map { it.adapter?.itemCount.toString() + " " + it.height } }) { (list()?.childCount ?: 0) > 0 }
    }
}
