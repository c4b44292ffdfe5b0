package tracking;

import appstate.AppState;

/**
 * The factories pass this to both AnalyticsManager and DeveloperTrackerImpl.
 */
public interface TrackingConfig {

    AppState.AppStateBuilder getSessionInfo();

    long getTimeoutMillis();

    /** The user id that analytics events are sent under. */
    String getManagementPlatformId();
}
