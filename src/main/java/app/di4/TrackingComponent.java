/*
 * Interface through which callers obtain the ThrowableReporter via getTrackingHelper.
 */
package app.di4;

import app.telemetry.ThrowableReporter;

public interface TrackingComponent {
	ThrowableReporter getTrackingHelper();
}
