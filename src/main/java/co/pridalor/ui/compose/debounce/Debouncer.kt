/*
 * Adds click debouncing to Compose. A composition local supplies a Debouncer, and the debounce
 * modifier wraps clickable so that each click passes through that Debouncer's submit instead of
 * running directly. IntervalDebouncer runs an event only if at least the given number of
 * milliseconds has passed since the previous submission. The default local instance uses 300 ms
 * unless a provider supplies another Debouncer.
 */
package co.pridalor.ui.compose.debounce

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role

val LocalDebouncer: ProvidableCompositionLocal<Debouncer> = staticCompositionLocalOf {
    Debouncer.createDebouncer()
}

fun Modifier.debounce(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    }
) {
    // The Debouncer is read inside composed, so each modified element uses the one provided at its
    // own place in the composition.
    val debouncer = LocalDebouncer.current
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = {
            debouncer.submit {
                onClick()
            }
        }
    )
}

fun Debouncer.Companion.createDebouncer(interval: Int = 300): Debouncer {
    return IntervalDebouncer(interval = interval)
}

interface Debouncer {
    fun submit(event: () -> Unit)

    companion object
}

internal class IntervalDebouncer(private val interval: Int) : Debouncer {
    /**
     * Starting from zero lets the first submission pass the interval check.
     */
    private var lastTime = 0L

    override fun submit(event: () -> Unit) {
        if (now() - lastTime >= interval.toLong()) {
            event()
        }
        // The timestamp is updated on every call, even when the event is dropped, so a steady
        // burst keeps extending the quiet window. With 300 ms, taps at 0, 200 and 400 ms run only
        // the first, because each later tap is 200 ms after the one before.
        lastTime = now()
    }

    private fun now(): Long = System.currentTimeMillis()
}
