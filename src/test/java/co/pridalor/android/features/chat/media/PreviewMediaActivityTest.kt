/*
 * Tests that the chat media preview, opened with createIntent for a channel and one media key,
 * lands on that item, and that taps on a video are told apart. Each test first stores a group
 * channel and its media rows in the fixture's database, then builds the activity with Robolectric.
 * The activity loads these rows off the main thread, so the tests poll with waitUntil instead of
 * asserting at once. CHANNEL ties the stored rows to the intent.
 */
package co.pridalor.android.features.chat.media

import android.content.pm.ActivityInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import androidx.databinding.DataBindingUtil
import app.chat.model2.ChatMetadata
import app.databinding.PreviewMediaActivityBinding
import co.pridalor.android.R
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.chat.data.datasources.ChatMetadataDataSource
import com.pridalor.core.model.chat.channel.IRLChatChannel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import co.pridalor.android.waitUntil

/** A chat's media preview, opened as the chat screen opens it on a tapped picture. */
@RunWith(RobolectricTestRunner::class)
class PreviewMediaActivityTest {
    @get:Rule
    val backend = BackendFixture()

    /**
     * Builds a 600x800 JPEG row whose key is also used in its media URL; seconds is passed through
     * unchanged.
     */
    private fun picture(key: String, seconds: Double) =
        ChatMetadata(key, 600, 800, null, "image/jpeg", "", "${backend.baseUrl}/media/$key", seconds, CHANNEL, null, key, null, null)

    @Test
    fun opensOnTheTappedPictureOfTheChat() {
        runBlocking {
            // runBlocking makes both writes finish before the activity is built, so its first read
            // finds the channel and its two pictures.
            backend.db.chatChannelDao.insertChannel(IRLChatChannel(CHANNEL, 12, IRLChatChannel.GROUP_CHANNEL))
            ChatMetadataDataSource(backend.db).saveMediaList(CHANNEL, listOf(picture("m1", 100.0), picture("m2", 200.0)), true)
        }
        // The intent names the tapped picture, m2, which is the second of the two rows saved.
        val intent = PreviewMediaActivity.createIntent(backend.context, CHANNEL, "m2")
        val activity = Robolectric.buildActivity(PreviewMediaActivity::class.java, intent).setup().get()
        // The layout is inflated with data binding, so its binding is recovered from the content
        // view's first child.
        val binding = DataBindingUtil.findBinding<PreviewMediaActivityBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        val subtitle = binding.subtitleView
        // The view model reads the chat's pictures on its IO dispatcher.
        waitUntil("the preview's position") { subtitle.text.isNotEmpty() }
        assertEquals("2 of 2", subtitle.text.toString())
        // The pager turns once its list is diffed off the main thread, which may come after the position's text.
        val pager = activity.supportFragmentManager.findFragmentById(R.id.container)!!.view as ViewPager2
        // currentItem is zero-based, so 1 is m2.
        waitUntil("the pager on the tapped picture") { pager.currentItem == 1 }
    }

    /** A chat's video: a single tap is the player's (play or pause), a double tap shows the header (leaving full screen locks portrait). */
    @Test
    fun aDoubleTapOnAVideoShowsTheHeaderAndASingleTapDoesNot() {
        runBlocking {
            backend.db.chatChannelDao.insertChannel(IRLChatChannel(CHANNEL, 12, IRLChatChannel.GROUP_CHANNEL))
            ChatMetadataDataSource(backend.db).saveMediaList(CHANNEL, listOf(ChatMetadata("v1", 600, 800, 4.0, "video/mp4", "", "${backend.baseUrl}/media/v1.mp4", 100.0, CHANNEL, null, "v1", null, null)), true)
        }
        val activity = Robolectric.buildActivity(PreviewMediaActivity::class.java, PreviewMediaActivity.createIntent(backend.context, CHANNEL, "v1")).setup().get()
        var player: View? = null
        // The player view exists only after the video row loads; the predicate keeps the view it
        // found so the taps can use it.
        waitUntil("the video's player") { player = activity.findViewById(R.id.playerView); player != null }
        // A down and an up at one point, 10 ms apart, make one tap at time at.
        fun tap(at: Long) {
            player!!.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            player!!.dispatchTouchEvent(MotionEvent.obtain(at, at + 10, MotionEvent.ACTION_UP, 10f, 10f, 0))
        }
        tap(SystemClock.uptimeMillis())
        // Idling 500 ms lets a lone tap settle as a single tap. The orientation still being
        // unspecified shows the header did not open.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        val now = SystemClock.uptimeMillis()
        // Two taps 100 ms apart fall within the platform's double-tap timeout, which is 300 ms by
        // default.
        tap(now)
        tap(now + 100)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }

    private companion object {
        const val CHANNEL = "group_12"
    }
}
