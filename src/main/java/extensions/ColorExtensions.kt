@file:JvmName("ColorExtensionsKt")

package extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext

// Color.parseColor throws IllegalArgumentException for text it cannot parse. Nothing catches
// it here.
@Composable
fun String.colorFromHex(): Color = Color(android.graphics.Color.parseColor(this))

// A null theme resolves the color without theme attributes.
@Composable
fun Int.toComposeColor(): Color = Color(LocalContext.current.resources.getColor(this, null))

// The mask 0xFFFFFF keeps only the low 24 bits, so 0x80FF8000 prints "#FF8000".
// %06X pads with zeros, so 0xFF0000FF prints "#0000FF".
fun Color.toHex(): String = String.format("#%06X", toArgb() and 0xFFFFFF)
