package co.pridalor.android.features.chat

import android.view.View
import app.chat3.ChatRequestData
import co.pridalor.android.R
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.doubleTap
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openChat
import co.pridalor.android.features.chat.media.PreviewMediaActivity
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.experimental.LazyApplication

/** A picture in a group's chat, opened from the signed-in start: a double tap opens the chat's media preview on it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatMediaPreviewTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aPictureInTheChatOpensTheMediaPreview() {
        backend.context // the app is made here, on the main thread
        val (repository, _, channelId) = backend.signedInGroupChat("2025550187")
        runBlocking(Dispatchers.IO) {
            repository.sendChat(channelId, ChatRequestData.FACTORY.createPicture("${backend.baseUrl}/media/wall", null, 600, 800))
        }
        val chat = openChat(signedInStart(backend, "2025550187").get(), "Climbing")
        val picture = waitFor { RecentChatsFragmentTest.layOut(chat.getBinding().recyclerView); chat.getBinding().recyclerView.findViewById<View>(R.id.mediaPreviewView)?.takeIf { it.isShown } }
        doubleTap(picture)
        val started = Shadows.shadowOf(chat.requireActivity()).nextStartedActivity
        assertEquals(PreviewMediaActivity::class.java.name, started.component?.className)
    }
}
