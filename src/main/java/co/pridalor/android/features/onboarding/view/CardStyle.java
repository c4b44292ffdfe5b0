package co.pridalor.android.features.onboarding.view;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Like ButtonStyle but with no corner radius. The three long fields and the three float fields are
 * positional, so argument order must match the constructor.
 */
abstract class CardStyle {
    private final float alpha;
    private final long iconSize;
    private final float height;
    private final long lineHeight;
    private final float padding;
    private final long textSize;

    public static final class LargeCardStyle extends CardStyle {

        public static final LargeCardStyle large = new LargeCardStyle();

        private LargeCardStyle() {
            // mask 16 sets alpha to 1.0f, overriding the 0.0f passed; padding stays Dp.constructor-impl(16).
            super(Dp.constructor-impl(202), TextUnitKt.getSp(20), TextUnitKt.getSp(15), TextUnitKt.getSp(15), 0.0f, Dp.constructor-impl(16), 16, null);
        }
    }

    public static final class SmallCardStyle extends CardStyle {

        public static final SmallCardStyle small = new SmallCardStyle();

        private SmallCardStyle() {
            // Takes the unmasked path, so the 0.4f alpha and Dp.constructor-impl(8) padding are kept.
            super(Dp.constructor-impl(147), TextUnitKt.getSp(16), TextUnitKt.getSp(12), TextUnitKt.getSp(12), 0.4f, Dp.constructor-impl(8), null);
        }
    }

    private CardStyle(float height, long textSize, long lineHeight, long iconSize, float alpha, float padding) {
        this.height = height;
        this.textSize = textSize;
        this.lineHeight = lineHeight;
        this.iconSize = iconSize;
        this.alpha = alpha;
        this.padding = padding;
    }

    // Bit 0x10 of mask defaults alpha to 1.
    public CardStyle(float height, long textSize, long lineHeight, long iconSize, float alpha, float padding, int mask, DefaultConstructorMarker marker) {
        this(height, textSize, lineHeight, iconSize, (mask & 16) != 0 ? 1.0f : alpha, padding, null);
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final long getIconSize() {
        return this.iconSize;
    }

    public final float getHeight() {
        return this.height;
    }

    public final float getPadding() {
        return this.padding;
    }

    public final long getLineHeight() {
        return this.lineHeight;
    }

    public final long getTextSize() {
        return this.textSize;
    }

    /**
     * Only delegates; the marker is not read.
     */
    public CardStyle(float height, long textSize, long lineHeight, long iconSize, float alpha, float padding, DefaultConstructorMarker marker) {
        this(height, textSize, lineHeight, iconSize, alpha, padding);
    }
}
