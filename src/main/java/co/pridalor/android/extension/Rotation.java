/*
 * Maps a video rotation in degrees to one of four quarter-turn values, each keeping its angle.
 * Companion.fromDegrees finds the entry whose angle matches and falls back to NORMAL when none
 * does.
 */
package co.pridalor.android.extension;

import kotlin.jvm.internal.DefaultConstructorMarker;

enum Rotation {
    NORMAL(0),
    ROTATION_90(90),
    ROTATION_180(180),
    ROTATION_270(270);

    public static final Companion COMPANION = new Companion(null);

    private final int degrees;

    Rotation(int degrees) {
        this.degrees = degrees;
    }

    public final int getDegrees() {
        return degrees;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Rotation fromDegrees(final int degrees) {
            // At most one 360 is subtracted, and only above 360. For example, 450 becomes 90; 360
            // stays 360 and matches nothing, giving NORMAL. Both -90 and 810 (which becomes 450)
            // also give NORMAL.
            int normalized = degrees > 360 ? degrees - 360 : degrees;
            for (final Rotation rotation : values()) {
                if (normalized == rotation.getDegrees()) {
                    return rotation;
                }
            }
            return Rotation.NORMAL;
        }
    }
}
