package app.chat;

/**
 * Holds one process-wide switch, false until set. It is stored statically and reached through
 * instance.
 */
public final class FeatureFlags {
    public static final FeatureFlags instance = new FeatureFlags();

    private static boolean enabled;

    private FeatureFlags() {
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        FeatureFlags.enabled = enabled;
    }
}
