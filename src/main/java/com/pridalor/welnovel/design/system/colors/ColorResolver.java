package com.pridalor.welnovel.design.system.colors;

import com.pridalor.design.system.core.Shade;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import label.LabelSource;

import kotlin.jvm.internal.Intrinsics;

import palette.ColorPairs;
import palette.ColorScheme;

/**
 * Builds at most one ColorScheme per color singleton and hands the same instance back on later
 * calls.
 */
public final class ColorResolver {
    public static final ColorResolver INSTANCE = new ColorResolver();
    public static final int STABILITY = 8;

    /**
     * Entries are never removed. Only the four handled color families ever reach put, so the map
     * stays bounded by their singletons.
     */
    private final Map<LabelSource, ColorScheme> cache = new LinkedHashMap<>();

    private ColorResolver() {}

    private final ColorScheme getCachedColors(LabelSource colorType) {
        ColorScheme cached = this.cache.get(colorType);
        if (cached != null) return cached;
        return null;
    }

    public final ColorScheme getColors(LabelSource colorType) {
        Intrinsics.checkNotNullParameter(colorType, "type");
        return buildColors(colorType);
    }

    /**
     * Wraps around the named-color list. With seven colors, 9 and -9 both pick index 2, AquaColor.
     */
    public final ColorScheme getColorsByIndex(int index) {
        int safeIndex = Math.abs(index);
        List<NamedColor> namedColor = ColorRegistry.INSTANCE.getNamedColors();
        return buildColors(namedColor.get(safeIndex % namedColor.size()));
    }

    private final ColorScheme buildColors(LabelSource colorType) {
        ColorScheme cached = getCachedColors(colorType);
        if (cached != null) {
            return cached;
        }

        List<Pair<Shade, Integer>> shades;
        // Any LabelSource outside the four families throws NoWhenBranchMatchedException before
        // anything is cached.
        if (colorType instanceof PrimaryColor) {
            shades = (List<Pair<Shade, Integer>>) WelnovelColorsKt.getPrimaryShades().get(colorType);
            Intrinsics.checkNotNull(shades);
        } else if (colorType instanceof StatusColor) {
            shades = (List<Pair<Shade, Integer>>) WelnovelColorsKt.getPaletteShades().get(colorType);
            Intrinsics.checkNotNull(shades);
        } else if (colorType instanceof NeutralColor) {
            shades = (List<Pair<Shade, Integer>>) WelnovelColorsKt.getNeutralShades().get(colorType);
            Intrinsics.checkNotNull(shades);
        } else if (colorType instanceof NamedColor) {
            shades = (List<Pair<Shade, Integer>>) WelnovelColorsKt.getColorShadesMap().get(colorType);
            Intrinsics.checkNotNull(shades);
        } else {
            throw new NoWhenBranchMatchedException();
        }

        // Each shade list must hold its entries in scheme order. Positions feed the nine
        // ColorScheme slots in sequence, so a short or reordered list shifts or breaks the colors.
        Pair<Shade, Integer> shade100 = shades.get(0);
        Pair<Shade, Integer> shade200 = shades.get(1);
        Pair<Shade, Integer> shade300 = shades.get(2);
        Pair<Shade, Integer> shade400 = shades.get(3);
        Pair<Shade, Integer> shade500 = shades.get(4);

        Pair<Shade, Integer> shade600 = ColorPairs.component6(shades);
        Pair<Shade, Integer> shade700 = ColorPairs.component7(shades);
        Pair<Shade, Integer> shade800 = ColorPairs.component8(shades);
        Pair<Shade, Integer> shade900 = ColorPairs.component9(shades);

        ColorScheme colorScheme = new ColorScheme(
                colorType,
                ColorPairs.toColor(shade100),
                ColorPairs.toColor(shade200),
                ColorPairs.toColor(shade300),
                ColorPairs.toColor(shade400),
                ColorPairs.toColor(shade500),
                ColorPairs.toColor(shade600),
                ColorPairs.toColor(shade700),
                ColorPairs.toColor(shade800),
                ColorPairs.toColor(shade900)
        );

        // Stored only after a full build, so a throw above leaves no partial entry.
        this.cache.put(colorType, colorScheme);

        return colorScheme;
    }
}
