/*
 * A Compose host view that also serves as a DialogWindowProvider, so composables that look up the
 * dialog window get whatever Window is assigned to focusWindow. The composable is kept in
 * observable state. setContent stores it and builds the composition at once if the view is already
 * attached; otherwise the composition is built on attach, but only after content has been set. The
 * insets-consumption flag lives in a view tag.
 */
package com.pridalor.ui.compose.interop

import android.content.Context
import android.util.AttributeSet
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.R
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.window.DialogWindowProvider

class ComposeViewWithWindowProvider @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attributeSet, defStyleAttr), DialogWindowProvider {

    private val content: MutableState<(@Composable () -> Unit)?> = mutableStateOf(null)

    var focusWindow: Window? = null

    @Composable
    override fun Content() {
        // Reading the state here means replacing the content triggers recomposition; a null value
        // renders nothing.
        content.value?.invoke()
    }

    override fun getAccessibilityClassName(): CharSequence {
        // Accessibility services see this view as a ComposeView.
        return ComposeView::class.java.name
    }

    private var contentSet = false

    fun setContent(content: @Composable () -> Unit) {
        contentSet = true
        this.content.value = content
        // If we're already attached to a window, create the composition now
        if (isAttachedToWindow) {
            createComposition()
        }
    }

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        // True once content has been set through setContent
        get() = contentSet

    fun getConsumeWindowInsets(): Boolean {
        // If the tag is missing or is not a Boolean, this returns true.
        return (getTag(R.id.consume_window_insets_tag) as? Boolean ?: true)
    }

    fun setConsumeWindowInsets(consume: Boolean) {
        setTag(R.id.consume_window_insets_tag, consume)
    }

    override val window: Window
        get() = focusWindow!!
}
