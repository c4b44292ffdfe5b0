/*
 * Exposes the design system's palette entries as @Composable getters on a singleton. Each base
 * getter (ocean, comet, scarlet and the rest) calls IRLColor.byType with a ColorPalette key. So
 * each read builds a new IRLColor from the current palette and resources, and nothing is cached.
 * The role getters (neutral, brand, text, button and the option colours) forward to a base getter,
 * so re-pointing a role means changing one line. Palette and Content go one step further and
 * return a single Color taken from a chosen entry. Every colour getter must be read inside
 * composition.
 */
package co.pridalor.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.pridalor.design.system.colors.ColorPalette

/**
 * The named palette colours, one getter each.
 */
object IRLColors {
    /**
     * neutral, instance and text all resolve to comet.
     */
    val neutral: IRLColor
        @Composable
        get() = comet

    /**
     * brand and button both resolve to ocean.
     */
    val brand: IRLColor
        @Composable
        get() = ocean

    /**
     * current is the semantic accent entry, not the brand ocean.
     */
    val current: IRLColor
        @Composable
        get() = accent

    val instance: IRLColor
        @Composable
        get() = comet

    val text: IRLColor
        @Composable
        get() = comet

    val button: IRLColor
        @Composable
        get() = ocean

    val ocean: IRLColor
        /**
         * The lookup goes through LocalColorPalette, so a screen under a different palette
         * provider gets that provider's scheme for the same key.
         */
        @Composable
        get() = IRLColor.byType(ColorPalette.PrimaryOcean)

    val comet: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.NeutralComet)

    val error: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SemanticError)

    val warning: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SemanticWarning)

    val success: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SemanticSuccess)

    val accent: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SemanticAccent)

    val scarlet: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SecondaryScarlet)

    val tangerine: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SecondaryTangerine)

    val blush: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SecondaryBlush)

    val sunglow: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SecondarySunglow)

    val khaki: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SecondaryKhaki)

    val pumpkin: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SecondaryPumpkin)

    val pear: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SecondaryPear)

    val mantis: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SecondaryMantis)

    val spring: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SecondarySpring)

    val frog: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SecondaryFrog)

    val jungle: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SecondaryJungle)

    val capri: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SecondaryCapri)

    val aero: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SecondaryAero)

    val pigeon: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SecondaryPigeon)

    val lilac: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SecondaryLilac)

    val lapis: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SecondaryLapis)

    val lavender: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SecondaryLavender)

    val cerise: IRLColor
        @Composable
        get() = IRLColor.byType(ColorPalette.SecondaryCerise)

    // The prompt options' bar colours, one palette colour each.
    val optionColorOne: IRLColor
        /**
         * Options one to nine take ocean, then scarlet, tangerine, sunglow, pear, spring, capri,
         * lilac and cerise, skipping the other secondary hues.
         */
        @Composable
        get() = ocean

    val optionColorTwo: IRLColor
        @Composable
        get() = scarlet

    val optionColorThree: IRLColor
        @Composable
        get() = tangerine

    val optionColorFour: IRLColor
        @Composable
        get() = sunglow

    val optionColorFive: IRLColor
        @Composable
        get() = pear

    val optionColorSix: IRLColor
        @Composable
        get() = spring

    val optionColorSeven: IRLColor
        @Composable
        get() = capri

    val optionColorEight: IRLColor
        @Composable
        get() = lilac

    val optionColorNine: IRLColor
        @Composable
        get() = cerise

    /**
     * The default option colour is the neutral comet entry, not one of the nine hues.
     */
    val optionColorDefault: IRLColor
        @Composable
        get() = comet
    /** The palette's main colours as plain colours, by the names the screens read. */
    val palette: Palette get() = Palette

    /** The text and outline colours of content, by the names the screens read. */
    val content: Content get() = Content

    /**
     * palette and content return these nested singletons, so reading those two properties needs no
     * composition; only the Color getters inside do.
     */
    object Palette {
        val comet: Color
            @Composable
            get() = IRLColors.comet.primary

        /**
         * primary here is ocean's primary, while comet above is comet's primary.
         */
        val primary: Color
            @Composable
            get() = IRLColors.ocean.primary

        /**
         * This goes through IRLColors.text, which is comet, so it equals comet above; re-pointing
         * text changes only this getter.
         */
        val text: Color
            @Composable
            get() = IRLColors.text.primary

        /**
         * surface and border take comet's surface and tertiary colours rather than its primary.
         */
        val surface: Color
            @Composable
            get() = IRLColors.comet.surface

        val border: Color
            @Composable
            get() = IRLColors.comet.tertiary
    }

    object Content {
        val accent: Color
            /**
             * accent here is comet's onBackground, the colour IRLColor.text returns, not the
             * semantic accent entry.
             */
            @Composable
            get() = IRLColors.comet.onBackground

        val pigeon: Color
            @Composable
            get() = IRLColors.pigeon.primary

        val outline: Color
            /**
             * outline and Palette.border both read comet.tertiary, so they always match.
             */
            @Composable
            get() = IRLColors.comet.tertiary
    }
}
