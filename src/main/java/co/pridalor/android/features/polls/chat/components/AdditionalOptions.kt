/*
 * Renders extra poll-option input bars for the positions from baseOptionCount up to maxOptions.
 * Each slot is a nullable string, and two requester lists share its index. Editing or clearing a
 * bar rewrites the slot list and reports only the non-null entries. Scroll and focus requests go
 * into state, and launched effects carry them out.
 */
package co.pridalor.android.features.polls.chat.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ColumnScope.AdditionalOptions(
    padding: Dp,
    openAddTextField: Boolean,
    enableAdd: Boolean,
    baseOptionCount: Int,
    maxOptions: Int = 10,
    onAdditionalOptionsChanged: (List<String>) -> Unit
) {
    // Reset to false on each pass, then set by the first slot that passes the check, so at most
    // one empty bar appears.
    var visible by remember { mutableStateOf(false) }
    // Keyed on baseOptionCount so the slots are rebuilt when the base count changes. With base 2
    // and maxOptions 10 this gives 8 empty slots.
    var additionalOptions by remember(baseOptionCount) {
        val slots = ArrayList<String?>()
        for (index in baseOptionCount until maxOptions) {
            slots.add(null)
        }
        mutableStateOf(slots.toList())
    }
    // Sized from the slot list so index i here and in focusRequesters matches slot i; they use the
    // same key as the slots.
    val focusStates by remember(baseOptionCount) {
        mutableStateOf(List(additionalOptions.size) { BringIntoViewRequester() })
    }
    val focusRequesters by remember(baseOptionCount) {
        mutableStateOf(List(additionalOptions.size) { FocusRequester() })
    }
    // Set when a bar gains focus or after an edit, and consumed and cleared by the effect at the
    // end.
    var scrollTarget by remember {
        mutableStateOf<BringIntoViewRequester?>(null)
    }
    // Holds the requester of a bar that was just cleared, so the focus effect can give it focus
    // again.
    val focusRequester = remember { mutableStateOf<FocusRequester?>(null) }

    // When enableAdd is false, no bars render and none of the effects below stay in composition.
    if (enableAdd) {
        visible = false
        if (baseOptionCount < maxOptions) {
            additionalOptions.forEachIndexed { index, option ->
                val hasText = option != null
                val position = index + baseOptionCount - 1
                // The count covers non-null slots anywhere in the list. Example with base 2 and
                // slots ["a", null, …]: index 1 gives position 2 and filledPosition 2, so slot 1
                // is shown empty.
                val filledPosition = baseOptionCount - 1 + additionalOptions.count { it != null }
                val itemFocusRequester = focusRequesters[index]
                val itemFocusState = focusStates[index]
                val nextFocusState = focusStates.getOrNull(index + 1)
                // Only the first empty slot after the filled ones is revealed
                val showEmpty = if (position >= filledPosition && filledPosition <= maxOptions && !visible) {
                    visible = true
                    true
                } else {
                    false
                }

                AnimatedVisibility(visible = hasText || showEmpty) {
                    AddOptionBar(
                        Modifier
                            .bringIntoViewRequester(itemFocusState)
                            .focusRequester(itemFocusRequester)
                            .onFocusChanged { state ->
                                if (state.isFocused || state.hasFocus) {
                                    scrollTarget = itemFocusState
                                }
                            },
                        padding,
                        option ?: "",
                        { text ->
                            val updated = additionalOptions.toMutableList()
                            // Empty text becomes null, so the slot counts as unfilled and is left
                            // out of the reported list.
                            updated[index] = if (text.isEmpty()) null else text
                            additionalOptions = updated.toList()
                            onAdditionalOptionsChanged(additionalOptions.filterNotNull())
                            // On the last slot, nextFocusState is null, so no scroll follows.
                            scrollTarget = nextFocusState
                        }
                    ) {
                        val updated = additionalOptions.toMutableList()
                        updated[index] = null
                        additionalOptions = updated.toList()
                        onAdditionalOptionsChanged(additionalOptions.filterNotNull())
                        // Focus returns to the bar that was just cleared.
                        focusRequester.value = itemFocusRequester
                    }
                }
            }
        }

        LaunchedEffect(scrollTarget) {
            // A new scrollTarget restarts this effect, which cancels any scroll still waiting out
            // the delay.
            delay(150)
            scrollTarget?.bringIntoView()
            // Clearing the key restarts the effect with null, and the effect then does nothing.
            scrollTarget = null
        }

        LaunchedEffect(focusRequester.value) {
            focusRequester.value?.requestFocus()
            focusRequester.value = null
        }

        LaunchedEffect(key1 = openAddTextField) {
            // Also runs on first composition. Only a false value empties the slots; true keeps
            // typed text.
            if (!openAddTextField) {
                val slots = ArrayList<String?>()
                for (index in baseOptionCount until maxOptions) {
                    slots.add(null)
                }
                additionalOptions = slots
            }
        }
    }
}
