package co.pridalor.android.features.onboarding.view;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Sizing values for a button. textSize, lineHeight and iconSize share the long type, and the other
 * four fields share float, so a swapped argument still compiles.
 */
public abstract class ButtonStyle {
    private final float alpha;
    private final float cornerRadius;
    private final float height;
    private final long iconSize;
    private final long lineHeight;
    private final float padding;
    private final long textSize;

    public static final class PrimaryStyle extends ButtonStyle {

        public static final PrimaryStyle primary = new PrimaryStyle();

        private PrimaryStyle() {
            // mask 80 is 0x10 | 0x40, so the 0.0f alpha and padding passed here are replaced by
            // 1.0f and Dp.constructor-impl(20).
            super(Dp.constructor-impl(182), TextUnitKt.getSp(13), TextUnitKt.getSp(16), TextUnitKt.getSp(13), 0.0f, Dp.constructor-impl(16), 0.0f, 80, null);
        }
    }

    public static final class SecondaryStyle extends ButtonStyle {

        public static final SecondaryStyle secondary = new SecondaryStyle();

        private SecondaryStyle() {
            // Takes the unmasked path, so the 0.4f alpha and Dp.constructor-impl(16) padding are kept as given.
            super(Dp.constructor-impl(145), TextUnitKt.getSp(12), TextUnitKt.getSp(13), TextUnitKt.getSp(12), 0.4f, Dp.constructor-impl(8), Dp.constructor-impl(16), (DefaultConstructorMarker) null);
        }
    }

    private ButtonStyle(float height, long textSize, long lineHeight, long iconSize, float alpha, float cornerRadius, float padding) {
        this.height = height;
        this.textSize = textSize;
        this.lineHeight = lineHeight;
        this.iconSize = iconSize;
        this.alpha = alpha;
        this.cornerRadius = cornerRadius;
        this.padding = padding;
    }

    // Bit 0x10 of mask defaults alpha to 1, bit 0x40 defaults padding to 20.
    public ButtonStyle(float height, long textSize, long lineHeight, long iconSize, float alpha, float cornerRadius, float padding, int mask, DefaultConstructorMarker marker) {
        this(height, textSize, lineHeight, iconSize, (mask & 16) != 0 ? 1.0f : alpha, cornerRadius, (mask & 64) != 0 ? Dp.constructor-impl(20) : padding, null);
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final float getPadding() {
        return this.padding;
    }

    public final long getTextSize() {
        return this.textSize;
    }

    public final float getHeight() {
        return this.height;
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final long getIconSize() {
        return this.iconSize;
    }

    public final long getLineHeight() {
        return this.lineHeight;
    }

    /**
     * Only delegates; the marker is not read.
     */
    public ButtonStyle(float height, long textSize, long lineHeight, long iconSize, float alpha, float cornerRadius, float padding, DefaultConstructorMarker marker) {
        this(height, textSize, lineHeight, iconSize, alpha, cornerRadius, padding);
    }
}
