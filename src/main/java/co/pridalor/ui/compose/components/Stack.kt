/*
 * Lays out items in a vertically centred row, optionally preceded by empty placeholder slots so
 * the row shows count positions. The caller's stackItem lambda draws each item and receives its
 * index, the shared height and a padding of either zero or negative spacing. Only the leading slot
 * in the row, placeholder or item, gets zero.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pridalor.design.system.core.ext.layoutOffset

@Composable
internal fun <T> Stack(
    modifier: Modifier = Modifier,
    items: List<T>,
    itemHeight: Dp,
    spacing: Dp = 8.dp,
    itemPadding: Dp = 0.dp,
    fillWithEmpty: Boolean = false,
    count: Int = items.size,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    stackItem: @Composable (index: Int, itemHeight: Dp, contentPadding: Dp, item: T) -> Unit,
) {
    Row(
        modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Records whether placeholders were drawn, so the first real item knows it is no longer
        // leading.
        var isOverflow = false
        // Placeholders appear only when fillWithEmpty is set and count exceeds items.size;
        // otherwise count has no effect. Example: count 5 with 3 items draws 2 spacers, and then
        // all 3 items get -spacing.
        if (items.size < count && fillWithEmpty) {
            isOverflow = true
            // Empty slots fill the stack up to count; every slot after the first overlaps the previous one
            repeat(count - items.size) { index ->
                val topEnd = index != 0
                Spacer(
                    Modifier
                        .layoutOffset(
                            if (topEnd) {
                                -spacing
                            } else {
                                0.dp
                            }
                        )
                        .padding(itemPadding)
                        .size(itemHeight)
                )
            }
        }
        items.forEachIndexed { index, item ->
            val topEnd = index == 0 && !isOverflow
            stackItem(
                index,
                itemHeight,
                if (topEnd) {
                    0.dp
                } else {
                    -spacing
                },
                item,
            )
        }
    }
}
