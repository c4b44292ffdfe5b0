/*
 * Process-wide holder for a single TrackingComponent in a static field. setTrackingComponent must
 * run before getTrackingComponent, which throws UninitializedPropertyAccessException while the
 * field is still null.
 */
package app.di4;

import kotlin.jvm.internal.Intrinsics;

public final class TrackingComponentHolder {
	public static final TrackingComponentHolder INSTANCE = new TrackingComponentHolder();
	public static TrackingComponent trackingComponent;

	private TrackingComponentHolder() {
	}

	public final TrackingComponent getTrackingComponent() {
		TrackingComponent idk = trackingComponent;
		if(idk == null) {
			Intrinsics.throwUninitializedPropertyAccessException("trackingComponent");
			return null;
		} else {
			return idk;
		}
	}

	public final void setTrackingComponent(TrackingComponent trackingComponent) {
		Intrinsics.checkNotNullParameter(trackingComponent, "<set-?>");
		// Overwrites any earlier component; every later get returns this one.
		TrackingComponentHolder.trackingComponent = trackingComponent;
	}
}
