package co.pridalor.android.features.selrolin

import co.pridalor.android.flat
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import com.pridalor.core.model.items.GroupItem
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.net.URL

/**
 * A text shared into the app (ACTION_SEND to MainActivity, as the manifest routes it) opens the
 * share sheet (SelroLinSheet) listing the signed-in user's chats; the chat picked there gets the text,
 * or the picture shared (uploaded to the stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShareIntoTheAppTest {
    @get:Rule val backend = BackendFixture()
    @Test
    fun aSharedTextIsSentToTheChatPickedInTheSheet() {
        val group = shareToTheFirstChat(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "see you at the climb"))
        waitUntil("the text in the chat") { URL("${backend.baseUrl}/firestore/list/groups/${group.id}/messages").readText().contains("see you at the climb") }
    }

    @Test
    fun aSharedPictureIsUploadedToTheChatPickedInTheSheet() {
        // The upload and send workers run on the test WorkManager, as a connected device runs them.
        WorkManagerTestInitHelper.initializeTestWorkManager(backend.context)
        val picture = File(backend.context.cacheDir, "wall.jpg")
        picture.outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val group = shareToTheFirstChat(Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture)))
        waitUntil("the picture uploaded to the chat") {
            URL("${backend.baseUrl}/firestore/list/groups/${group.id}/metadata").readText().contains("\"upload_state\":200")
        }
    }

    /** [share] handed to MainActivity after the signed-in start, its sheet's first chat picked and shared to: that chat's group. */
    private fun shareToTheFirstChat(share: Intent): GroupItem {
        signedInStart(backend, "+15550000001")
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val main = Robolectric.buildActivity(MainActivity::class.java, share.setClass(app, MainActivity::class.java)).setup().get()
        val sheet = { main.supportFragmentManager.fragments.filterIsInstance<SelroLinSheet>().firstOrNull() }
        val list = { sheet()?.view?.flat()?.filterIsInstance<RecyclerView>()?.firstOrNull { it.id == co.pridalor.android.R.id.recyclerView } }
        waitUntil("the chats to share to") { (list()?.childCount ?: 0) > 0 }
        val group = sheet()!!.adapter!!.snapshot()[0] as GroupItem
        list()!!.getChildAt(0).performClick()
        sheet()!!.requireView().findViewById<View>(co.pridalor.android.R.id.shareButton)!!.performClick()
        return group
    }
}
