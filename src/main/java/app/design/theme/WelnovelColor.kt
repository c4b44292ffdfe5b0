/*
 * Holds one colour family as resolved Compose Color values. The private constructor means every
 * instance comes from fromValue, which reads each resource id of a ColorScheme inside the current
 * composition and keeps the scheme's label as type.
 */
package app.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import label.LabelSource
import palette.ColorScheme

/**
 * Immutable set of resolved colors for one colour, ordered from lightest to darkest, plus accent
 * and highlight.
 */
class WelnovelColor private constructor(
    val type: LabelSource,
    val lightest: Color,
    val light: Color,
    val mid: Color,
    val base: Color,
    val dark: Color,
    val darker: Color,
    val darkest: Color,
    val accent: Color,
    val highlight: Color,
) {
    /**
     * The constructor is private, so this factory is the only way to make a WelnovelColor.
     */
    companion object {
        @Composable
        fun fromValue(from: ColorScheme): WelnovelColor = WelnovelColor(
            from.type,
            colorResource(from.lightest),
            colorResource(from.light),
            colorResource(from.mid),
            colorResource(from.base),
            colorResource(from.dark),
            colorResource(from.darker),
            colorResource(from.darkest),
            colorResource(from.accent),
            colorResource(from.highlight),
        )
    }
}
