/*
 * Adds a lazy-list item holding an empty Spacer padded on all sides by the Dp that block returns,
 * evaluated inside the item's composition.
 */
package co.pridalor.ui.compose.extensions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun LazyListScope.spacer(block: @Composable () -> Dp) {
    item {
        Spacer(modifier = Modifier.padding(block()))
    }
}
