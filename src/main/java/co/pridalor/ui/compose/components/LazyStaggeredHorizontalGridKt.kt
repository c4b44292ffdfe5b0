/*
 * Lays out `count` horizontally scrolling rows stacked in a column, filling each row from a
 * ComposableBuffer that the content lambda populates. Each row is a LazyRow with its own list
 * state and user scrolling turned off. A single scrollable modifier on the enclosing Box receives
 * drag and fling deltas and forwards them to every row's state, so the rows move together while
 * each one still lays out its items lazily.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import composables.ComposableBuffer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun LazyStaggeredHorizontalGrid(
    count: Int,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable ComposableBuffer.() -> Unit
) {
    // Entry i drives row i below, so the array size must match the number of rows drawn.
    val listStates = (0 until count).map { rememberLazyListState() }.toTypedArray()

    // Main.immediate lets the launched scroll start right away when the caller is already on the
    // main thread.
    val scope = rememberCoroutineScope { Dispatchers.Main.immediate }
    // A single horizontal drag scrolls every row by the same amount.
    val scrollableState = rememberScrollableState { delta ->
        scope.launch {
            // The sign is flipped, so a positive (rightward) drag delta scrolls each row back
            // toward its start.
            listStates.forEach { it.scrollBy(-delta) }
        }
        // Returning the whole delta reports it as fully consumed, even when a row has reached its
        // end, because the launched scrolls finish later.
        delta
    }

    // The buffer is rebuilt on every recomposition, and its buckets are then read by row index.
    val buffer = ComposableBuffer(count).apply { content() }

    Box(
        modifier = Modifier.scrollable(
            state = scrollableState,
            orientation = Orientation.Horizontal,
            flingBehavior = ScrollableDefaults.flingBehavior()
        )
    ) {
        Column(verticalArrangement = verticalArrangement) {
            repeat(count) { index ->
                LazyRow(
                    state = listStates[index],
                    contentPadding = contentPadding,
                    horizontalArrangement = horizontalArrangement,
                    userScrollEnabled = false
                ) {
                    // Each entry pairs a key with its composable, and the key keeps an item's
                    // identity across recompositions.
                    buffer.buckets[index].forEach { (key, itemContent) ->
                        item(key = key) {
                            itemContent()
                        }
                    }
                }
            }
        }
    }
}
