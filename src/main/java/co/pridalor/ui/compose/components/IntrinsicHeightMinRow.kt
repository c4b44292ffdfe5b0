/*
 * Lays children out left to right in one row and, when there are two or more, stretches each one
 * to the height of the tallest. A first subcomposition measures the content with the parent
 * constraints to find that height, and a second subcomposition measures it again with that height
 * as the minimum.
 */
package co.pridalor.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

@Composable
fun IntrinsicHeightMinRow(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
    SubcomposeLayout(
        modifier = modifier,
    ) { constraints ->

        val rowPlaceables = subcompose(0, content).map {
            it.measure(constraints)
        }
        val rowWidth = rowPlaceables.sumOf { it.width }
        var rowHeight = rowPlaceables.fold(0) { acc, placeable ->
            max(acc, placeable.height)
        }
        // A single child is already as tall as the row, so only two or more children take the
        // second pass, and zero children give a 0 by 0 layout.
        if (rowPlaceables.isNotEmpty() && rowPlaceables.size > 1) {
            // Measure the children again so each one is at least as tall as the tallest
            val rowPlaceablesIntrinsic = subcompose(1, content).map {
                // A measurable may be measured only once per pass, hence the fresh slot 1
                // composition; width is unbounded here, and child heights of 40 and 60 each become
                // at least 60.
                it.measure(
                    Constraints(
                        minHeight = rowHeight,
                        maxHeight = constraints.maxHeight
                    )
                )
            }
            val rowIntrinsicWidth = rowPlaceablesIntrinsic.sumOf { it.width }
            rowHeight = rowPlaceablesIntrinsic.fold(0) { acc, placeable ->
                max(acc, placeable.height)
            }

            layout(rowIntrinsicWidth, rowHeight) {
                var xPosition = 0
                // placeRelative mirrors x in right-to-left layouts, so the first child sits at the
                // start edge.
                rowPlaceablesIntrinsic.forEach { placeable ->
                    placeable.placeRelative(x = xPosition, y = 0)
                    xPosition += placeable.width
                }
            }
        } else {
            layout(rowWidth, rowHeight) {
                var xPosition = 0
                rowPlaceables.forEach { placeable ->
                    placeable.placeRelative(x = xPosition, y = 0)
                    xPosition += placeable.width
                }
            }
        }
    }
}
