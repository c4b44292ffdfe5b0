package app.design.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import resources.ResourceColors;

import tokens.ColorScheme;
import tokens.ColorType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable set of resolved colors for one ColorType, ordered from lightest to darkest, plus
 * accent and highlight. Instances come from factory.fromPalette. The public constructor needs the
 * trailing marker argument.
 */
public final class WelnovelColor {
    public static final WelnovelColorFactory factory = new WelnovelColorFactory(null);
    private final long accent;
    private final long base;
    private final long dark;
    private final long darkest;
    private final long darker;
    private final ColorType type;
    private final long lightest;
    private final long light;
    private final long mid;

    public static final class WelnovelColorFactory {
        public WelnovelColorFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final WelnovelColor fromPalette(ColorScheme from, Composer composer, int i) {
            Intrinsics.checkNotNullParameter(from, "from");
            composer.startReplaceableGroup(352172932);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(352172932, i, -1, "com.pridalor.welnovel.design.system.WelnovelColor.Companion.fromValue (ColorPalette.kt:37)");
            }
            // The nine color arguments are all long and positional, so their order here must match
            // the constructor exactly. A swap still compiles and silently mixes shades. Each
            // ColorScheme entry is resolved with flag 0, and a new instance is made on every call.
            WelnovelColor welnovelColor = new WelnovelColor(from.getType(), ResourceColors.resolve(from.getLightest(), composer, 0), ResourceColors.resolve(from.getLight(), composer, 0), ResourceColors.resolve(from.getMid(), composer, 0), ResourceColors.resolve(from.getBase(), composer, 0), ResourceColors.resolve(from.getDark(), composer, 0), ResourceColors.resolve(from.getDarker(), composer, 0), ResourceColors.resolve(from.getDarkest(), composer, 0), ResourceColors.resolve(from.getAccent(), composer, 0), ResourceColors.resolve(from.getHighlight(), composer, 0), null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            return welnovelColor;
        }

        private WelnovelColorFactory() {
        }
    }

    private WelnovelColor(ColorType colorType, long lightest, long light, long mid, long base, long dark, long darker, long darkest, long accent, long highlight) {
        Intrinsics.checkNotNullParameter(colorType, "type");
        this.type = colorType;
        this.lightest = lightest;
        this.light = light;
        this.mid = mid;
        this.base = base;
        this.dark = dark;
        this.darker = darker;
        this.darkest = darkest;
        this.accent = accent;
        this.highlight = highlight;
    }

    /**
     * Passing null as the marker is how code outside this class reaches the private constructor.
     */
    public WelnovelColor(ColorType colorType, long lightest, long light, long mid, long base, long dark, long darker, long darkest, long accent, long highlight, DefaultConstructorMarker defaultConstructorMarker) {
        this(colorType, lightest, light, mid, base, dark, darker, darkest, accent, highlight);
    }

    public final long getBase() {
        return this.base;
    }

    public final long getDark() {
        return this.dark;
    }

    public final long getDarker() {
        return this.darker;
    }

    public final long getDarkest() {
        return this.darkest;
    }

    public final long getLight() {
        return this.light;
    }

    public final long getLightest() {
        return this.lightest;
    }

    public final long getMid() {
        return this.mid;
    }

    public final long getHighlight() {
        return this.highlight;
    }
    /**
     * Declared last, but assigned in the constructor together with the other finals.
     */
    private final long highlight;
}
