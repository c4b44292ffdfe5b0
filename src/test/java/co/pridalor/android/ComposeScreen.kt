package co.pridalor.android

import android.app.Activity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import java.lang.ref.WeakReference

/**
 * Test helper: the Compose content on screen (activities and dialogs), read and tapped through its
 * semantics as a user's tap reaches it, without the Compose test rule, whose idling waits without
 * end on content that animates without end. [watch] before the first activity starts; the looper
 * is run by the test.
 */
object ComposeScreen {
    private val roots = mutableListOf<WeakReference<ViewRootForTest>>()
    private var layout = false

    /** [layout]: each root is measured and laid out before it is read, as a frame's draw would (Robolectric draws none). */
    fun watch(layout: Boolean = false) {
        this.layout = layout
        roots.clear()
        val made = ViewRootForTest.onViewCreatedCallback // FreshAppState's
        ViewRootForTest.onViewCreatedCallback = { made?.invoke(it); roots += WeakReference(it) }
    }

    /** The merged nodes of the Compose views that are attached and shown (a pager's other pages too). */
    private fun nodes(on: Activity? = null, within: android.view.View? = null): List<SemanticsNode> = roots.mapNotNull { it.get() }
        .filter { it.view.isAttachedToWindow && it.view.isShown && (on == null || it.view.rootView == on.window.decorView) }
        .filter { root -> within == null || generateSequence(root.view) { it.parent as? android.view.View }.any { it === within } }
        .onEach { @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class) if (layout) it.measureAndLayoutForTest() }
        .flatMap { root -> all(root.semanticsOwner.rootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun SemanticsNode.hasText(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } ||
            config.getOrNull(SemanticsProperties.EditableText)?.text?.contains(text) == true

    /** Whether [text] shows (in the windows of [on] only, when given). */
    fun shows(text: String, on: Activity? = null) = nodes(on).any { it.hasText(text) }

    /** Whether the control that shows [text] (in the windows of [on] only, when given) shows, enabled. */
    fun enabled(text: String, on: Activity? = null) = nodes(on).filter { it.hasText(text) }.any { node ->
        generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }?.config?.contains(SemanticsProperties.Disabled) == false
    }

    /** The texts on screen, for a failure's message. */
    fun texts(within: android.view.View? = null): List<String> = nodes(within = within).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Types [text] into the first text field on screen (in the windows of [on] only, when given). */
    fun type(text: String, on: Activity? = null) {
        nodes(on).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Taps the first node on screen that shows [text] (or its nearest clickable ancestor), once it shows; the [last] one, for a screen opened over others. */
    fun tap(text: String, on: Activity? = null, last: Boolean = false, within: android.view.View? = null) {
        waitUntil("$text to tap") { nodes(on, within).any { it.hasText(text) } }
        val node = nodes(on, within).filter { it.hasText(text) }.let { found ->
            if (last) found.last() else found.firstOrNull { SemanticsActions.OnClick in it.config } ?: found.first()
        }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].let { click -> spaced { click.action!!.invoke() } }
    }

    /** Types [text] into the text field on screen that shows [hint] (its placeholder), once it shows, as the keyboard's input replaces its text. */
    fun type(hint: String, text: String) {
        val field = { node: SemanticsNode -> SemanticsActions.SetText in node.config && node.hasText(hint) }
        waitUntil("the field $hint") { nodes().any(field) }
        nodes().first(field).config[SemanticsActions.SetText].action!!
            .invoke(androidx.compose.ui.text.AnnotatedString(text))
    }

    private var lastTap = 0L

    /**
     * Runs a tap at least 300 ms after the last one, as a person's taps come: the app's compose buttons share one
     * debouncer (LocalDebouncer's default, IntervalDebouncer of 300 ms) that drops a tap sooner than that after any other.
     */
    private fun spaced(tap: () -> Unit) {
        Thread.sleep(maxOf(0L, lastTap + 300 - System.currentTimeMillis()))
        tap()
        lastTap = System.currentTimeMillis()
    }

    /** Taps the first node on screen whose content description is [description] (an icon button), once it shows; the [last] one, for a screen opened over others. */
    fun tapDescribed(description: String, last: Boolean = false) {
        val described = { node: SemanticsNode -> description in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        waitUntil("$description to tap") { nodes().any(described) }
        val node = nodes().let { if (last) it.reversed() else it }.first(described)
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].let { click -> spaced { click.action!!.invoke() } }
    }

    /** Taps the control beside the first text that shows [text] (a row's radio button, say): the first clickable child of its nearest ancestor that has one. */
    fun tapBeside(text: String, on: Activity? = null, within: android.view.View? = null) {
        generateSequence(nodes(on, within).first { it.hasText(text) }) { it.parent }
            .firstNotNullOf { parent -> parent.children.firstOrNull { SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].let { click -> spaced { click.action!!.invoke() } }
    }

    /** Whether the toggle beside [text] (a list row's radio button, or its switch) is selected or on; beside the [last] one, for a screen opened over others. */
    fun selectedBeside(text: String, last: Boolean = false) = generateSequence(nodes().filter { it.hasText(text) }.let { if (last) it.lastOrNull() else it.firstOrNull() }) { it.parent }
        .firstNotNullOfOrNull { parent -> parent.children.firstOrNull { SemanticsProperties.Selected in it.config || SemanticsProperties.ToggleableState in it.config } }
        ?.config?.let { it.getOrNull(SemanticsProperties.Selected) == true || it.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On } == true

    /**
     * Swipes the list that shows [anchor] on, a few hundred pixels at a time, until [text] shows (a lazy list composes only what is in view);
     * down, then back up, and so on, so that a row which comes in above a part already passed is reached too.
     */
    fun scrollUntil(anchor: String, text: String) {
        val scroll = generateSequence(nodes().first { it.hasText(anchor) }) { it.parent }
            .first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!
        var swipes = 0
        waitUntil("$text on scrolling") { shows(text) || false.also { scroll(0f, if (swipes++ / 20 % 2 == 0) 300f else -300f) } }
    }
}
