/*
 * Exposes fixed color resources as composable extension properties on Material Colors, and turns
 * palette lookups into IRLColor values. Both public lookups go through fromPalette, which reads
 * LocalColorPalette, so they only work inside content wrapped by ProvideIRLColors or IRLTheme.
 */
package co.pridalor.ui.compose.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.pridalor.design.system.colors.ColorRegistry
import resources.R
import scheme.ColorScheme

/**
 * The getters do not use the Colors receiver; each reads its resource through colorResource, so it
 * can only be read from composable code.
 */
val Colors.Stone: Color
    @Composable
    get() = colorResource(R.color.stone)

val Colors.Basalt: Color
    @Composable
    get() = colorResource(R.color.basalt)

val Colors.Ash: Color
    @Composable
    get() = colorResource(R.color.ash)

val Colors.Ice: Color
    @Composable
    get() = colorResource(R.color.ice)

val Colors.Gray50: Color
    @Composable
    get() = colorResource(R.color.gray50)

val Colors.Gray200: Color
    @Composable
    get() = colorResource(R.color.gray200)

val Colors.Gray900: Color
    @Composable
    get() = colorResource(R.color.gray900)

@Composable
fun findPaletteColorByName(name: String): IRLColor = fromPalette { it.findByNameSuffix(name) }

@Composable
fun paletteColorForIndex(index: Int): IRLColor = fromPalette { it.getSchemeByIndex(index) }

@Composable
private fun fromPalette(getter: (ColorRegistry) -> ColorScheme): IRLColor {
    val palette = LocalColorPalette.current
    val scheme = getter(palette)
    return IRLColor.fromValue(scheme)
}
