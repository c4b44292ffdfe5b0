package app.mute;

import java.util.Date;

public interface Muteable {

    final public static class Muting {

        /**
         * Forwards the date unchanged, including null.
         */
        public static void applyMuteUntil(Muteable muteable, Date muteUntil) {
            muteable.setMuteUntil(muteUntil);
        }
    }

    boolean isArchived();

    Date getMuteUntil();

    void setMuteUntil(Date muteUntil);

}
