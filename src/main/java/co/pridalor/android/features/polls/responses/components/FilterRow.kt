/*
 * Shows poll options as a horizontally scrolling row of chips, each labelled with its title and
 * response count, and reports an option's key when its chip is selected. Each item keeps its own
 * selected flag, seeded from the option, and passes it to OptionChip together with colours picked
 * by the item's position.
 */
package co.pridalor.android.features.polls.responses.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import polls.PollOption2
import app.theme.AppTheme
import app.theme.promptOptionBarColorForIndex
import kotlin.collections.listOf

private val defaultOptions = listOf(
    PollOption2(key = "1", title = "Pizza", selected = false, numberOfResponses = 20),
    PollOption2(key = "2", title = "Mac & Cheese", selected = false, numberOfResponses = 45),
    PollOption2(key = "3", title = "Chips", selected = false, numberOfResponses = 3),
    PollOption2(key = "4", title = "Tacos", selected = false, numberOfResponses = 78)
)

@Composable
fun FilterRow(
    modifier: Modifier = Modifier,
    options: List<PollOption2>,
    onKeySelected: (id: String) -> Unit
) {
    // Padding is applied at the start, top and end only, so the row has no bottom inset. Chips sit
    // 8dp apart.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = AppTheme.dimens.horizontal,
            top = AppTheme.dimens.vertical,
            end = AppTheme.dimens.horizontal
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        itemsIndexed(items = options) { index, option ->
            var selected by remember(option.selected) { mutableStateOf(option.selected) }
            // Chip colours depend on the option's position in the row
            val colors = promptOptionBarColorForIndex(index)
            // The label joins the title and the count, so a title of Tacos with 78 responses reads
            // "Tacos (78)".
            OptionChip(
                backgroundColor = colors.accent,
                contentColor = colors.background,
                label = option.title + " (" + option.numberOfResponses + ")",
                selected = selected,
            ) {
                // Tapping a chip that is already selected does nothing, so this row never
                // deselects, and onKeySelected fires only on an unselected-to-selected change.
                if (!selected) {
                    // Local state is set before the callback, so the chip shows as selected at
                    // once whether or not the caller updates options.
                    selected = true
                    onKeySelected(option.key)
                }
            }
        }
    }
}
