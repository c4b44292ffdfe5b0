package tracking;

import appstate.AppState;

/**
 * The factories pass this to both AnalyticsManager and DeveloperTrackerImpl.
 */
public interface TrackingConfig {

    AppState.AppStateBuilder getSessionInfo();

    long getTimeoutMillis();
}
