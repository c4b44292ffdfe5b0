package co.pridalor.android.features.polls.create;

import v40.f_2;

/**
 * One-off effects of poll creation. Empty is the only one and is held as a singleton.
 */
public abstract class PollCreateEffect {
    private PollCreateEffect() {}

    public PollCreateEffect(f_2 marker) {
        this();
    }

    public static final class Empty extends PollCreateEffect {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }
}
