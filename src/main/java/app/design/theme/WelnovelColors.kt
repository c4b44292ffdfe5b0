/*
 * Gives named colour families by looking up each label in the palette that LocalColorPalette
 * currently provides and resolving it through WelnovelColor.fromValue. Nothing is cached: each
 * read inside a composition builds a fresh WelnovelColor from whichever palette the nearest
 * provider supplies.
 */
package app.design.theme

import androidx.compose.runtime.Composable
import com.pridalor.welnovel.design.system.LocalColorPalette
import com.pridalor.welnovel.design.system.colors.NamedColor
import com.pridalor.welnovel.design.system.colors.NeutralColor
import com.pridalor.welnovel.design.system.colors.PrimaryColor
import com.pridalor.welnovel.design.system.colors.StatusColor
import label.LabelSource

/**
 * The welnovel design system's colours, read from the palette of WelnovelTheme.
 */
object WelnovelColors {
    /**
     * Every public getter below is this one call with its own label. Reading
     * LocalColorPalette.current ties the result to the palette in scope where the getter is read.
     */
    @Composable
    private fun byType(type: LabelSource): WelnovelColor =
        WelnovelColor.fromValue(LocalColorPalette.current.getColors(type))

    /**
     * Like every getter here, this builds a new object on each read, so callers that read it often
     * in one composition pay for the colorResource lookups each time.
     */
    val sapphire: WelnovelColor
        @Composable
        get() = byType(PrimaryColor.PrimarySapphire)

    val comet: WelnovelColor
        @Composable
        get() = byType(NeutralColor.NeutralComet)

    /**
     * The status colours use the same lookup as the primary and neutral ones; only the label
     * differs.
     */
    val error: WelnovelColor
        @Composable
        get() = byType(StatusColor.ErrorStatusColor)

    val info: WelnovelColor
        @Composable
        get() = byType(StatusColor.InfoStatusColor)

    val ocean: WelnovelColor
        @Composable
        get() = byType(NamedColor.OceanColor)
}
