package co.pridalor.android.features.chat.media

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
import co.pridalor.android.waitUntil

/** A chat's media preview, opened as the chat screen opens it on a tapped picture. */
@RunWith(RobolectricTestRunner::class)
class PreviewMediaActivityTest {
    @get:Rule
    val backend = BackendFixture()

    private fun picture(key: String, seconds: Double) =
        ChatMetadata(key, 600, 800, null, "image/jpeg", "", "${backend.baseUrl}/media/$key", seconds, CHANNEL, null, key, null, null)

    @Test
    fun opensOnTheTappedPictureOfTheChat() {
        runBlocking {
            backend.db.chatChannelDao.insertChannel(IRLChatChannel(CHANNEL, 12, IRLChatChannel.GROUP_CHANNEL))
            ChatMetadataDataSource(backend.db).saveMediaList(CHANNEL, listOf(picture("m1", 100.0), picture("m2", 200.0)), true)
        }
        val intent = PreviewMediaActivity.createIntent(backend.context, CHANNEL, "m2")
        val activity = Robolectric.buildActivity(PreviewMediaActivity::class.java, intent).setup().get()
        val binding = DataBindingUtil.findBinding<PreviewMediaActivityBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        val subtitle = binding.subtitleView
        // The view model reads the chat's pictures on its IO dispatcher.
        waitUntil("the preview's position") { subtitle.text.isNotEmpty() }
        assertEquals("2 of 2", subtitle.text.toString())
        assertEquals(1, (activity.supportFragmentManager.findFragmentById(R.id.container)!!.view as ViewPager2).currentItem)
    }

    private companion object {
        const val CHANNEL = "group_12"
    }
}
