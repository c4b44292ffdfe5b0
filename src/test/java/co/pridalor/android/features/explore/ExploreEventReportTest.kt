/*
 * Reports an event from an Explore card and checks that the backend fixture received the report.
 * The test opens Explore and waits for Park run. tapTheCardsMenu then finds that card's menu in
 * the Compose semantics trees and invokes its click action. The test picks Report and block in
 * InviteMenuBottomDialog and chooses a reason. It waits for ReportSheet's button to become
 * enabled, presses it and calls confirm(). Last, it polls the fixture's reports until one holds
 * both the event type and the reason id.
 */
package co.pridalor.android.features.explore

import co.pridalor.android.fragments
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.InviteMenuBottomDialog
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.group.groupdetail.confirm
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.textView
import co.pridalor.android.features.report.ReportSheet
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Report and block an event from the Explore tab of the signed-in start: the first event card's menu
 * (Park run), Report and block, the report sheet's reasons; the chosen one reaches the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExploreEventReportTest {
    @get:Rule
    val backend = BackendFixture()

    /** Taps the menu of the event card that shows [title]: the second of its icon buttons (share, then menu), which are described alike. */
    private fun tapTheCardsMenu(main: Activity, title: String) {
        // Both icon buttons share this description, so it cannot tell them apart by itself; their
        // order does.
        val description = main.getString(R.string.icon_button_description)
        // Flattens a semantics subtree in pre-order, each node before its children.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Flattens the Android view tree the same way, to reach every Compose host in the window.
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        // Compose hosts implement ViewRootForTest; keeping only shown ones skips hidden screens,
        // and the first node whose Text holds the title is the card's title.
        val card = views(main.window.decorView).filterIsInstance<ViewRootForTest>().filter { it.view.isShown }
            .flatMap { all(it.semanticsOwner.rootSemanticsNode) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } }
        // Walks up from the title node, collecting each ancestor's nodes that carry the
        // description. The first ancestor with two or more is the card. For example, the title's
        // parent yields none, then the card yields share and menu in pre-order, and index 1 picks
        // the menu.
        val menu = generateSequence(card) { it.parent }
            .map { node -> all(node).filter { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
            .first { it.size >= 2 }[1]
        // The described node need not be clickable itself, so the nearest ancestor holding OnClick
        // is used, and its action is invoked directly rather than by touch.
        generateSequence(menu) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun anEventCardsMenuReportsItWithTheChosenReason() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        ComposeScreen.tap(main.getString(R.string.explore))
        waitUntil("the backend's events listed") { ComposeScreen.shows("Park run") }
        tapTheCardsMenu(main, "Park run")
        // takeIf keeps the value null until the dialog's view shows Report and block, so
        // awaitValue waits for the filled menu.
        val menu = awaitValue { fragments(main.supportFragmentManager).filterIsInstance<InviteMenuBottomDialog>().firstOrNull()?.view?.takeIf { textView(it, main.getString(R.string.report_and_block)) != null } }
        clickText(menu, main.getString(R.string.report_and_block))
        waitUntil("the event's report reasons") { ComposeScreen.shows("Inappropriate content") }
        ComposeScreen.tapBeside("Inappropriate content")
        // Returns null until the report button is enabled after a reason is picked, so the click
        // below only lands on an active button.
        val button = awaitValue { fragments(main.supportFragmentManager).filterIsInstance<ReportSheet>().firstOrNull()?.view?.findViewById<View>(R.id.reportButton)?.takeIf { it.isEnabled } }
        button.performClick()
        confirm()
        waitUntil("the event's report with its reason on the stand-in") {
            // The pattern accepts either key order inside one JSON object, since the character
            // class stops at its closing brace, and a reason id with or without quotes.
            Regex("\"type\":\"event\"[^}]*\"reason_id\":\"?3\"?|\"reason_id\":\"?3\"?[^}]*\"type\":\"event\"").containsMatchIn(backend.call("GET", "/debug/reports"))
        }
    }
}
