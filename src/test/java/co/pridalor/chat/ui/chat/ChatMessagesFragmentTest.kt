/*
 * Runs ChatMessagesFragment on a plain Application, with its adapter and view model wired by hand
 * through ChatMessagesInjector. A text is sent through the chat repository and its local channel
 * rows are then deleted, so the fragment has to page it back from the backend through
 * ChatMessagesMediatorRepository. The list is measured and laid out on each poll, so that it
 * creates and binds rows, until a bound TextView holds the sent text.
 */
package co.pridalor.chat.ui.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.chat3.ChatRequestData
import app.ui.paging.ChatMessagesInjector
import app.ui.paging.ChatMessagesViewModelFactory
import chat.ChatAdapterConfig
import chat.repository.MessageRepositoryImpl
import co.pridalor.android.network.repositories.BackendFixture
import com.pridalor.android.feature_config.data.di.FeatureConfigDataModule
import com.pridalor.core.di.chat.ChatConfigImpl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import messages.ChatMessagesMediatorRepository
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import co.pridalor.android.waitUntil

/**
 * The chat messages screen shows the messages of a chat that the device does not hold yet: its
 * mediator asks Firestore (the stand-in) for the first page, stores it, and the list shows it.
 */
@RunWith(RobolectricTestRunner::class)
// Outside the app's graph: the fragment is injected through its own injector, as the graph does
@Config(application = android.app.Application::class)
class ChatMessagesFragmentTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun showsTheMessagesOfAChat() {
        val features = FeatureConfigDataModule(backend.context)
        val chatConfig = ChatConfigImpl(features.createRuntimeConfigurationBehavior(
            features.createFeatureConfigDataStore(features.provideFeatureFlagDataStore())))
        // signedInGroupChat signs in with this phone and hands back the repository and the channel
        // id; the middle value is not used here.
        val (repository, _, channelId) = backend.signedInGroupChat("5550171", chatConfig)
        val db = backend.db
        runBlocking(Dispatchers.IO) {
            // sendChat reports through a callback, so a CompletableDeferred turns onSuccess into
            // something awaitable; withTimeout fails the test if the send has not completed within
            // 10 s.
            val sent = CompletableDeferred<Unit>()
            repository.sendChat(channelId, ChatRequestData.FACTORY.createText("See you at the wall", null), onSuccess = { sent.complete(Unit) })
            withTimeout(10_000) { sent.await() }
            // As on another device: the message stands on the server only.
            db.messageDao.deleteChannelMessages(channelId)
        }

        // setup() takes the activity through create, start and resume, so a fragment added with
        // commitNow gets its view at once.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ChatMessagesFragment().apply { arguments = bundleOf("extra_channel_id" to channelId) }
        // Both injector settings are made before commitNow attaches the fragment.
        ChatMessagesInjector.setAdapterProvider(fragment, ChatAdapterConfig())
        // The factory ignores modelClass and always builds the chat messages view model, hence the
        // unchecked cast. Its mediator pairs the repository with a MessageRepositoryImpl over the
        // same database the deletion emptied, so the first page has to come from the server.
        ChatMessagesInjector.setViewModelFactory(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatMessagesViewModelFactory.newInstance(
                ChatMessagesMediatorRepository(repository, MessageRepositoryImpl(db.messageDao, db.chatChannelDao)),
                repository, GlobalScope) as T
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.getBinding().recyclerView
        waitUntil("the stored message listed") {
            // An exact 1080 by 1920 px size gives the list a fixed viewport, and layout then fills
            // it with the rows that fit.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.texts().any { it.contains("See you at the wall") }
        }
    }

    /**
     * Collects every TextView's text under this view, depth first; other leaf views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
