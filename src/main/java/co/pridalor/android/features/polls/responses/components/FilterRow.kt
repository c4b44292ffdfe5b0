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
import com.pridalor.core.model.poll.PollOption
import app.theme.AppTheme
import theme.optionColors
import kotlin.collections.listOf

private val defaultOptions = listOf(
    PollOption(id = "1", label = "Pizza", selected = false, count = 20),
    PollOption(id = "2", label = "Mac & Cheese", selected = false, count = 45),
    PollOption(id = "3", label = "Chips", selected = false, count = 3),
    PollOption(id = "4", label = "Tacos", selected = false, count = 78)
)

@Composable
fun FilterRow(
    modifier: Modifier = Modifier,
    options: List<PollOption>,
    onKeySelected: (id: String) -> Unit
) {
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
            val colors = optionColors(index)
            OptionChip(
                backgroundColor = colors.accent,
                contentColor = colors.background,
                label = option.label + " (" + option.count + ")",
                selected = selected,
            ) {
                // Tapping a chip that is already selected does nothing, so this row never
                // deselects, and onKeySelected fires only on an unselected-to-selected change.
                if (!selected) {
                    selected = true
                    onKeySelected(option.id)
                }
            }
        }
    }
}
