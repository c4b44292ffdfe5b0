package com.pridalor.design.system.colors;

import com.pridalor.design.system.core.Shade;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import colortype.ColorKey;

import scheme.ColorPairs;
import scheme.ColorScheme;

/**
 * Resolves color schemes by color type, name or index.
 * Caches results.
 */
public final class ColorRegistry {

    /**
     * Stateless singleton. All caching goes through the static cache map.
     */
    public static final ColorRegistry INSTANCE = new ColorRegistry();

    private ColorRegistry() {}

    /**
     * Holds one scheme per key. Entries are never removed, so each key's scheme is built at most
     * once.
     */
    private static final Map<ColorKey, ColorScheme> cache = new LinkedHashMap<>();

    private ColorScheme getCachedScheme(ColorKey key) {
        return cache.get(key);
    }

    /**
     * Returns the cached scheme if there is one. Otherwise it builds the scheme from the key's
     * family shade map and caches it.
     */
    private ColorScheme buildScheme(ColorKey key) {
        // Check cache first
        ColorScheme cached = getCachedScheme(key);
        if (cached != null) return cached;

        // Look up the shade pairs of the color's family
        List<Pair<Shade, Integer>> pairs;
        // The key's marker interface picks the shade map. A key that implements none of the four
        // throws NoWhenBranchMatchedException.
        if (key instanceof PrimaryColor) {
            pairs = IrlColorTypeKt.getPrimaryColorWithShades().get(key);
        } else if (key instanceof SemanticColor) {
            pairs = IrlColorTypeKt.getBasicColorShades().get(key);
        } else if (key instanceof NeutralColor) {
            pairs = IrlColorTypeKt.getNeutralColorWithShades().get(key);
        } else if (key instanceof SecondaryColor) {
            pairs = IrlColorTypeKt.getColorFamilyShades().get(key);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // Throws NullPointerException when the chosen family map has no entry for this key.
        Objects.requireNonNull(pairs);

        // The family's shade list needs at least five pairs, or this throws
        // IndexOutOfBoundsException.
        Pair<Shade, Integer> a0 = pairs.get(0);
        Pair<Shade, Integer> a1 = pairs.get(1);
        Pair<Shade, Integer> a2 = pairs.get(2);
        Pair<Shade, Integer> a3 = pairs.get(3);
        Pair<Shade, Integer> a4 = pairs.get(4);

        Pair<Shade, Integer> b = ColorPairs.extractShadeA(pairs);
        Pair<Shade, Integer> c = ColorPairs.extractShadeB(pairs);
        Pair<Shade, Integer> d = ColorPairs.extractShadeC(pairs);
        Pair<Shade, Integer> e = ColorPairs.extractShadeD(pairs);

        ColorScheme scheme = new ColorScheme(
                key,
                ColorPairs.toScheme(a0), ColorPairs.toScheme(a1),
                ColorPairs.toScheme(a2), ColorPairs.toScheme(a3),
                ColorPairs.toScheme(a4), ColorPairs.toScheme(b),
                ColorPairs.toScheme(c), ColorPairs.toScheme(d),
                ColorPairs.toScheme(e)
        );

        cache.put(key, scheme);
        return scheme;
    }

    public ColorScheme findByName(String name) {
        List<? extends ColorKey> colorKeyList = ColorPalette.INSTANCE.getPrimaryColors();
        List<? extends ColorKey> primaryList = kotlin.collections.CollectionsKt.plus(
                (Collection) kotlin.collections.CollectionsKt.plus(
                        (Collection) kotlin.collections.CollectionsKt.plus(
                                (Collection) colorKeyList,
                                (Iterable) ColorPalette.INSTANCE.getSecondaryColors()
                        ),
                        (Iterable) ColorPalette.INSTANCE.getNeutralColors()
                ),
                (Iterable) ColorPalette.INSTANCE.getSemanticColors()
        );
        ColorKey found = null;
        // Keys are searched as primary, then secondary, neutral and semantic. The first exact name
        // match wins.
        for (ColorKey key : primaryList) {
            if (Objects.equals(key.getName(), name)) {
                found = key;
                break;
            }
        }
        // An unknown or null name falls back to the neutral comet scheme instead of failing.
        ColorKey key = (found != null) ? found : ColorPalette.NeutralComet.INSTANCE;
        return getScheme(key);
    }

    public ColorScheme findByNameSuffix(String name) {
        List<? extends ColorKey> colorKeyList = ColorPalette.INSTANCE.getPrimaryColors();
        List<? extends ColorKey> primaryList = kotlin.collections.CollectionsKt.plus(
                (Collection) kotlin.collections.CollectionsKt.plus(
                        (Collection) kotlin.collections.CollectionsKt.plus(
                                (Collection) colorKeyList,
                                (Iterable) ColorPalette.INSTANCE.getSecondaryColors()
                        ),
                        (Iterable) ColorPalette.INSTANCE.getNeutralColors()
                ),
                (Iterable) ColorPalette.INSTANCE.getSemanticColors()
        );
        ColorKey found = null;
        // Uses the same search order and fallback as findByName. Only the per-key test differs,
        // and it compares against the name with a leading hyphen.
        for (ColorKey key : primaryList) {
            if (kotlin.text.StringsKt.endsWith$default(key.getName(), "-" + name, false, 2, (Object) null)) {
                found = key;
                break;
            }
        }
        ColorKey key = (found != null) ? found : ColorPalette.NeutralComet.INSTANCE;
        return getScheme(key);
    }

    public ColorScheme getSchemeByIndex(int index) {
        int count = ColorPalette.INSTANCE.getSecondaryColors().size();
        // Wraps any index onto the secondary list. With 29 entries, 30 maps to 1 (tangerine) and
        // -3 maps to 3 (sunglow).
        int idx = Math.abs(index) % count;
        return buildScheme(ColorPalette.INSTANCE.getSecondaryColors().get(idx));
    }

    public ColorScheme getScheme(ColorKey type) {
        return buildScheme(type);
    }
}
