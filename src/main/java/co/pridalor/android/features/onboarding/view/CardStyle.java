package co.pridalor.android.features.onboarding.view;

import b3.h_2;
import b3.s_2;

import v40.f_2;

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
            // mask 16 sets alpha to 1.0f, overriding the 0.0f passed; padding stays h_2.k(16).
            super(h_2.k(202), s_2.h(20), s_2.h(15), s_2.h(15), 0.0f, h_2.k(16), 16, null);
        }
    }

    public static final class SmallCardStyle extends CardStyle {

        public static final SmallCardStyle small = new SmallCardStyle();

        private SmallCardStyle() {
            // Takes the unmasked path, so the 0.4f alpha and h_2.k(8) padding are kept.
            super(h_2.k(147), s_2.h(16), s_2.h(12), s_2.h(12), 0.4f, h_2.k(8), null);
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
    public CardStyle(float height, long textSize, long lineHeight, long iconSize, float alpha, float padding, int mask, f_2 marker) {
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
    public CardStyle(float height, long textSize, long lineHeight, long iconSize, float alpha, float padding, f_2 marker) {
        this(height, textSize, lineHeight, iconSize, alpha, padding);
    }
}
