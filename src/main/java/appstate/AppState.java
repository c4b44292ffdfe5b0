package appstate;

/**
 * The state of the app's session that tracking is configured with (TrackingConfig.getSessionInfo)
 * and the WelnoVel API is built from.
 */
public final class AppState {
    private AppState() {
    }

    public static final class AppStateBuilder {
    }
}
