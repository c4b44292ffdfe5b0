package app.mute;

import java.util.Date;

public final class MuteUtils {

    /**
     * Whether the given item is muted (i.e. muted until some time in the future); false for null.
     */
    public static final boolean isMuted(Muteable muteable) {
        boolean muted = false;
        if (muteable != null) {
            Date muteUntil = muteable.getMuteUntil();
            // The comparison is strict: a date equal to now counts as not muted.
            if (muteUntil != null && muteUntil.getTime() > System.currentTimeMillis()) {
                muted = true;
            }
        }
        return muted;
    }
}
