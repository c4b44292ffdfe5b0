@file:JvmName("ConfigurationExtensionsKt")

package extensions

import android.content.res.Configuration
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// The range is half-open. 0 is inside, but an offset exactly at screenWidthDp (converted
// through density) is outside.
fun Offset.isOffsetInWidth(configuration: Configuration, density: Density): Boolean =
    x >= 0f && x < with(density) { configuration.screenWidthDp.dp.toPx() }

fun Offset.isOffsetInHeight(configuration: Configuration, density: Density): Boolean =
    y >= 0f && y < with(density) { configuration.screenHeightDp.dp.toPx() }
