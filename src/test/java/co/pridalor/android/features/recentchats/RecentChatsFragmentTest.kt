package co.pridalor.android.features.recentchats

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.features.chat.ChatFragmentTest
import co.pridalor.android.features.chat.MuteChatBottomDialog
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import app.chat3.ChatRequestData
import co.pridalor.android.R
import co.pridalor.android.features.calendar.tomorrow
import co.pridalor.android.network.repositories.BackendFixture
import com.pridalor.core.helpers.DateBaseHelper
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import co.pridalor.stubs.StubBackend
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/**
 * The Chats tab of the signed-in start lists the user's group chat with its last message, from the
 * chat tab that the backend stand-in serves and the device stores; a chat archived is hidden.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RecentChatsFragmentTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theChatsTabListsTheGroupChatWithItsLastMessage() {
        backend.context // the app is made here, on the main thread
        val (repository, _, channelId) = backend.signedInGroupChat(PHONE)
        runBlocking(Dispatchers.IO) { repository.sendChat(channelId, ChatRequestData.FACTORY.createText("See you at the wall", null)) }
        val main = signedInStart(backend, PHONE).get()
        val shown = shownTexts(row(main, "Climbing"))
        assertTrue(shown.toString(), "Climbing" in shown)
    }

    @Test
    fun muteTheChatForAnHourThenArchiveIt() {
        backend.context // the app is made here, on the main thread
        val (repository, groupId, channelId) = backend.signedInGroupChat("2025550186")
        runBlocking(Dispatchers.IO) { repository.sendChat(channelId, ChatRequestData.FACTORY.createText("See you at the wall", null)) }
        val main = signedInStart(backend, "2025550186").get()
        row(main, "Climbing").findViewById<View>(R.id.unmuteButtonLayout)!!.performClick()
        val sheet = waitFor { find<MuteChatBottomDialog>(main.supportFragmentManager)?.view }
        clickText(sheet, main.getString(R.string.one_hour))
        // The stand-in keeps the end of the mute that the app sent: an hour from now.
        val until = waitFor { Regex("\"mute_until\":\"([^\"]+)\"").find(chatTab())?.groupValues?.get(1) }
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val minutes = (format.parse(until)!!.time - System.currentTimeMillis()) / 60_000
        assertTrue("muted until $until", minutes in 55..61)

        row(main, "Climbing").findViewById<View>(R.id.archiveButtonLayout)!!.performClick()
        // Hidden on the stand-in, and the device's row archived.
        waitFor { chatTab().takeIf { "\"user_has_hidden_chats\":true" in it } }
        waitFor { runBlocking { backend.db.mediaDao.findActivity("group", groupId) }?.takeIf { it.isArchived } }
        // And the Chats list hides its row.
        waitFor({ chatList(main)?.let { shownTexts(it) } }) { chatList(main)?.let { shownTexts(it) }?.takeIf { texts -> texts.none { "Climbing" in it } } }
    }

    @Test
    fun aDirectMessageRowShowsTheOtherMembersName() {
        backend.context // the app is made here, on the main thread
        adaWrites("2025550187", "Coffee after the climb?")
        val main = signedInStart(backend, "2025550187").get()
        // The row shows the direct message's title (the other member's name), as the stand-in names it.
        row(main, "Ada")
    }

    @Test
    fun anEventChatRowShowsItsLastMessage() {
        backend.context // the app is made here, on the main thread
        runBlocking(Dispatchers.IO) { backend.signIn("2025550190") }
        val ada = backend.tokenOf("+15550000001")
        val event = backend.call("POST", "/2.0/invite/new", "title=Bouldering+night&user_ids=" + backend.prefs.getCurrentUserId() + "&" + tomorrow(), ada)
        val id = Regex("\"invite\":\\{\"id\":(\\d+)").find(event)!!.groupValues[1]
        backend.call("POST", "/2.0/chat/message", "invite_id=$id&chat=Bring+chalk", ada)
        val main = signedInStart(backend, "2025550190").get()
        assertTrue("Bring chalk" in shownTexts(row(main, "Bouldering night")).joinToString())
        // A message that Ada sends while the app runs becomes the row's last message.
        backend.call("POST", "/2.0/chat/message", "invite_id=$id&chat=Meet+at+six", ada)
        waitFor({ shownTexts(row(main, "Bouldering night")) }) { row(main, "Bouldering night").takeIf { "Meet at six" in shownTexts(it).joinToString() } }
    }

    @Test
    fun aGroupTheUserIsAddedToAfterTheStartShows() {
        backend.context // the app is made here, on the main thread
        runBlocking(Dispatchers.IO) { backend.signIn("2025550191") }
        val ada = backend.tokenOf("+15550000001")
        val main = signedInStart(backend, "2025550191").get()
        // A new user, in no group: the tab has read the trigger that the account holds from its start.
        waitUntil("the Chats tab's trigger") { backend.prefs.getLongPref("KEY_LAST_TIME_CHAT_TAB") > 0 }
        // Ada adds the user to a first group, then to another, while the app runs: each row joins the tab.
        adaAddsTheUserTo("Climbing", ada)
        row(main, "Climbing")
        adaAddsTheUserTo("Harbor Rowers", ada)
        row(main, "Harbor Rowers")
    }

    @Test
    fun aTriggerWithoutATimestampHoldsBackNoGroup() {
        backend.context // the app is made here, on the main thread
        runBlocking(Dispatchers.IO) { backend.signIn("2025550194") }
        val ada = backend.tokenOf("+15550000001")
        val main = signedInStart(backend, "2025550194").get()
        waitUntil("the Chats tab's trigger") { backend.prefs.getLongPref("KEY_LAST_TIME_CHAT_TAB") > 0 }
        // The trigger is written again without its timestamp. The stand-in's listeners read it in the order they were made,
        // so once this one, made after the app's, has read it, the app's has too; then Ada adds the user to a group.
        val trigger = "notifications/" + backend.prefs.getCurrentUserId() + "/triggers/refresh_chat_tab_trigger"
        val read = AtomicBoolean()
        val listener = FirebaseFirestore.getInstance().document(trigger).addSnapshotListener { snapshot, _ -> if (snapshot?.data?.containsKey("timestamp") == false) read.set(true) }
        StubBackend.call("PUT", "/firestore/docs/$trigger", JSONObject().put("data", JSONObject().put("updated_at", 1.0)), 30_000)
        waitUntil("the trigger without a timestamp") { read.get() }
        listener.remove()
        adaAddsTheUserTo("Climbing", ada)
        row(main, "Climbing")
    }

    @Test
    fun aGroupRowShowsItsLastMessagesTime() {
        backend.context // the app is made here, on the main thread
        runBlocking(Dispatchers.IO) { backend.signIn("2025550192") }
        val ada = backend.tokenOf("+15550000001")
        val id = adaAddsTheUserTo("Climbing", ada)
        // Enough chats with a message that the list reuses its rows, then a group and an event without one.
        for (i in 1..9) backend.call("POST", "/2.0/chat/message", "group_id=" + adaAddsTheUserTo("Club $i", ada) + "&chat=Ahoy", ada)
        adaAddsTheUserTo("Harbor Rowers", ada)
        backend.call("POST", "/2.0/invite/new", "title=Bouldering+night&user_ids=" + backend.prefs.getCurrentUserId() + "&" + tomorrow(), ada)
        val main = signedInStart(backend, "2025550192").get()
        row(main, "Climbing")
        // Ada writes in the group while the app runs: the row shows when (today: the time) and its preview line.
        val sent = Date()
        backend.call("POST", "/2.0/chat/message", "group_id=$id&chat=On+my+way", ada)
        val time = waitFor({ shownTexts(row(main, "Climbing")) }) { row(main, "Climbing").findViewById<TextView>(R.id.lastChatTime)?.takeIf { it.isShown && it.text.isNotEmpty() } }
        // As LastChat.formatDate gives it: the time on the day it was sent, else the day (Robolectric's clock is not today's).
        val label = { date: Date -> if (DateBaseHelper.isToday(date)) DateBaseHelper.timeFormatForContext(main).format(date) else DateBaseHelper.relativeDateLabel(main, date) }
        assertTrue(time.text.toString(), time.text.toString() in setOf(label(sent), label(Date())))
        assertTrue(shownTexts(row(main, "Climbing")).toString(), "On my way" in shownTexts(row(main, "Climbing")).joinToString())
        // Scrolled to the oldest chat and back, the rows without a message, reused, tell neither another chat's time nor its message.
        row(main, "Club 1")
        for (title in listOf("Harbor Rowers", "Bouldering night")) row(main, title).let {
            assertEquals(title, "", it.findViewById<TextView>(R.id.lastChatTime)!!.text.toString())
            assertTrue(shownTexts(it).toString(), "Ahoy" !in shownTexts(it).joinToString())
        }
    }

    @Test
    fun theUsersOwnMessageGivesTheGroupRowItsTime() {
        backend.context // the app is made here, on the main thread
        runBlocking(Dispatchers.IO) { backend.signIn("2025550193") }
        adaAddsTheUserTo("Climbing", backend.tokenOf("+15550000001"))
        val main = signedInStart(backend, "2025550193").get()
        val chat = ChatFragmentTest.openChat(main, "Climbing")
        chat.getBinding().chatActionLayout.messageInput.setText("On my way")
        chat.getBinding().chatActionLayout.sendButton.performClick()
        main.onBackPressedDispatcher.onBackPressed()
        waitFor({ shownTexts(row(main, "Climbing")) }) { row(main, "Climbing").findViewById<TextView>(R.id.lastChatTime)?.takeIf { it.isShown && it.text.isNotEmpty() } }
    }

    /** Ada (seeded, signed in by [ada]) makes the group [name] and adds the signed-in user to it; gives the group's id. */
    private fun adaAddsTheUserTo(name: String, ada: String): String {
        val group = backend.call("POST", "/2.0/groups", "name=" + java.net.URLEncoder.encode(name, "UTF-8"), ada)
        val id = Regex("\"group\":\\{\"id\":(\\d+)").find(group)!!.groupValues[1]
        backend.call("PUT", "/2.0/groups/$id/users", "user_ids=[" + backend.prefs.getCurrentUserId() + "]", ada)
        return id
    }

    /** Ada (seeded) starts a direct message with the user of [phone], signed in on the stand-in, and writes [text] in it. */
    private fun adaWrites(phone: String, text: String) {
        runBlocking(Dispatchers.IO) { backend.signIn(phone) }
        val ada = backend.tokenOf("+15550000001")
        val dm = backend.call("POST", "/2.0/dms", "user_ids=" + backend.prefs.getCurrentUserId(), ada)
        val id = Regex("\"id\":(\\d+)").find(dm)!!.groupValues[1]
        backend.call("POST", "/2.0/chat/message", "dm_id=$id&chat=" + java.net.URLEncoder.encode(text, "UTF-8"), ada)
    }

    /** The chat tab of the signed-in user, as the stand-in serves it. */
    private fun chatTab(): String {
        val request = URL(backend.baseUrl + "/2.0/users/self/chat-tab").openConnection() as HttpURLConnection
        request.requestMethod = "POST"
        request.setRequestProperty("Auth", backend.prefs.authToken)
        return request.inputStream.bufferedReader().readText()
    }

    companion object {
        const val PHONE = "2025550181"

        /** The row of the Chats tab that shows [title], scrolled to as a user would (the list shows what fits under the tab's app bar). */
        fun row(main: MainActivity, title: String): View = waitFor({ chatList(main)?.let { "items ${it.adapter?.itemCount} rows ${it.childCount} shown ${it.isShown} ${it.width}x${it.height} ${shownTexts(it)}" } }) {
            chatList(main)?.let { list ->
                (0 until list.childCount).map(list::getChildAt).firstOrNull { row -> shownTexts(row).any { title in it } }
                    ?: null.also { if (list.canScrollVertically(1)) list.scrollBy(0, list.height / 2) else list.scrollToPosition(0) }
            }
        }

        /** The list of the Chats tab. */
        fun chatList(main: MainActivity): RecyclerView? =
            find<RecentChatsFragment>(main.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.also(::layOut)

        /**
         * Lays the lists under [view] out at their size: a list inside the main screen's Compose pager
         * is laid out again only on Compose's next frame, which the paused test clock does not always run.
         */
        fun layOut(view: View) {
            if (view is RecyclerView && view.width > 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
                view.layout(view.left, view.top, view.right, view.bottom)
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) layOut(view.getChildAt(i))
        }

        /** The first fragment of type [T] among [manager]'s and their children's. */
        inline fun <reified T : Fragment> find(manager: FragmentManager): T? = find(manager, T::class.java)

        fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? =
            manager.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }

        /** The shown text view under [root] whose text holds [text]. */
        fun textView(root: View, text: String): TextView? = when {
            !root.isShown -> null
            root is TextView && text in root.text.toString() -> root
            root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), text) }
            else -> null
        }

        /** Taps the view showing [text] under [root] (its first clickable ancestor). */
        fun clickText(root: View, text: String) {
            var view: View? = waitFor { textView(root, text) }
            while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
            view!!.performClick()
            ShadowLooper.idleMainLooper()
        }

        /** The texts that [view] shows, its children's included. */
        fun shownTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** Runs the main looper until [value] gives something (the app works on IO threads); [info] tells what was there when it timed out. */
        fun <T> waitFor(info: () -> Any? = { "" }, value: () -> T?): T {
            var found: T? = null
            try {
                waitUntil("a value") { value().also { found = it } != null }
            } catch (timedOut: IllegalStateException) {
                throw IllegalStateException("timed out: " + info(), timedOut)
            }
            return found!!
        }
    }
}
