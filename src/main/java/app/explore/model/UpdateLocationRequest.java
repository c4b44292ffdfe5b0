/*
 * UpdateLocationRequest carries the data for a location update: an optional name and an optional
 * longitude and latitude. Location2.toUpdateLocationRequest builds one with the name taken from
 * the description or the place name, and both coordinates either set or null. Every field may be
 * null, so equals and hashCode treat null as a normal value.
 */
package app.explore.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateLocationRequest {
	private final String locationName;
	private final Double longitude;
	private final Double latitude;

	// Each set bit of mask makes the matching parameter take its default value.
	public UpdateLocationRequest(String locationName, Double longitude, Double latitude, int mask, DefaultConstructorMarker marker) {
		// Bits 2 and 4 set longitude and latitude to null; locationName has no default bit and is
		// always taken as passed.
		this(locationName, (mask & 2) != 0 ? null : longitude, (mask & 4) != 0 ? null : latitude);
	}

	/**
	 * Longitude comes before latitude in the parameter order, so callers must not swap the two
	 * values.
	 */
	public UpdateLocationRequest(String locationName, Double longitude, Double latitude) {
		this.locationName = locationName;
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public final Double getLatitude() {
		return this.latitude;
	}

	public final String getLocationName() {
		return this.locationName;
	}

	public final Double getLongitude() {
		return this.longitude;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof UpdateLocationRequest)) {
			return false;
		} else {
			UpdateLocationRequest request = (UpdateLocationRequest)other;
			if (!Intrinsics.areEqual(this.locationName, request.locationName)) {
				return false;
			} else if (!Intrinsics.areEqual(this.longitude, request.longitude)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.latitude, request.latitude);
			}
		}
	}

	@Override
	public int hashCode() {
		int value;
		if (this.locationName == null) {
			value = 0;
		} else {
			value = this.locationName.hashCode();
		}

		// A null field adds 0, so a request with all three fields null hashes to 0; each step
		// multiplies by 31 before adding the next field.
		value *= 31;
		int result;
		if (this.longitude == null) {
			result = 0;
		} else {
			result = this.longitude.hashCode();
		}

		result = (value + result) * 31;
		if (this.latitude == null) {
			value = 0;
		} else {
			value = this.latitude.hashCode();
		}
		return result + value;
	}

	@Override
	public String toString() {
		return "UpdateLocationRequest(locationName=" + this.locationName + ", longitude=" + this.longitude + ", latitude=" + this.latitude + ")";
	}
}
