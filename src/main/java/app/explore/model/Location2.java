/*
 * Location2 is an immutable location value that can be a fixed place, the user's current position,
 * an online place or an unknown place named by the user. Three id strings mark the special kinds:
 * the factory sets them and isCurrent, isOnline and isUnknown test for them. The class builds an
 * UpdateLocationRequest, is used by toQueryParams to build query params, and has copy methods that
 * take a bit mask. Its equals and hashCode cover all six fields, so two instances with equal data
 * are interchangeable as keys.
 */
package app.explore.model;

import app.social.DataItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class Location2 extends DataItem {
	/**
	 * The single factory is built through the marker constructor with a null marker, because the
	 * no-argument one is private.
	 */
	public static final LocationFactory FACTORY = new LocationFactory(null);
	private final String id;
	private final String description;
	private final String locationSlug;
	private final String name;
	private final Coordinate coordinate;
	/**
	 * Defaults to false through the mask constructor.
	 */
	private final boolean isExplored;

	// Each set bit of mask makes the matching parameter take its default value.
	public Location2(String id, String description, String locationSlug, String name, Coordinate coordinate, boolean isExplored, int mask, DefaultConstructorMarker marker) {
		// Bit 1 (id) is not checked, so id is always taken as passed and must be non-null; bits 2
		// to 32 turn description, locationSlug, name and coordinate into null and isExplored into
		// false.
		this(id, (mask & 2) != 0 ? null : description, (mask & 4) != 0 ? null : locationSlug, (mask & 8) != 0 ? null : name,
				(mask & 16) == 0 ? coordinate : null, (mask & 32) != 0 ? false : isExplored);
	}

	public final boolean isCurrent() {
		return Intrinsics.areEqual("CURRENT_LOCATION_ID", this.id);
	}

	public final boolean isOnline() {
		// Both id strings count as online, and createOnline uses the lowercase one.
		return Intrinsics.areEqual("online", this.id) || Intrinsics.areEqual("ONLINE_LOCATION_ID", this.id);
	}

	public final boolean isUnknown() {
		return Intrinsics.areEqual("UNKNOWN_LOCATION_ID", this.id);
	}

	public final UpdateLocationRequest toUpdateLocationRequest() {
		// The description is preferred and the name is used only when the description is null, so
		// the request name is null only when both are.
		String locationName = this.description;
		if (locationName == null) {
			locationName = this.name;
		}

		// Without a coordinate both longitude and latitude stay null, so the request never carries
		// just one of them.
		Double latitude = null;
		Double longitude;
		if (this.coordinate != null) {
			longitude = this.coordinate.getLongitude();
		} else {
			longitude = null;
		}

		if (this.coordinate != null) {
			latitude = this.coordinate.getLatitude();
		}

		return new UpdateLocationRequest(locationName, longitude, latitude);
	}

	public Location2(String id, String description, String locationSlug, String name, Coordinate coordinate, boolean isExplored) {
      // Only id is required; a null id throws here, and every other field may be null.
      Intrinsics.checkNotNullParameter(id, "id");
      this.id = id;
      this.description = description;
      this.locationSlug = locationSlug;
      this.name = name;
      this.coordinate = coordinate;
      this.isExplored = isExplored;
   }

	// Each set bit of mask keeps the current value of the matching field.
	public static Location2 copy(Location2 location, String id, String description, String locationSlug, String name, Coordinate coordinate, boolean isExplored, int mask, Object marker) {
		if ((mask & 1) != 0) {
			id = location.id;
		}

		if ((mask & 2) != 0) {
			description = location.description;
		}

		if ((mask & 4) != 0) {
			locationSlug = location.locationSlug;
		}

		if ((mask & 8) != 0) {
			name = location.name;
		}

		if ((mask & 16) != 0) {
			coordinate = location.coordinate;
		}

		if ((mask & 32) != 0) {
			isExplored = location.isExplored;
		}

		// The instance copy checks the final id again, so an unset bit with a null id throws.
		return location.copy(id, description, locationSlug, name, coordinate, isExplored);
	}

	public final Location2 copy(String id, String description, String locationSlug, String name, Coordinate coordinate, boolean isExplored) {
      Intrinsics.checkNotNullParameter(id, "id");
      return new Location2(id, description, locationSlug, name, coordinate, isExplored);
   }

	public final Coordinate getCoordinate() {
		return this.coordinate;
	}

	public final String getId() {
		return this.id;
	}

	public final String getLocationSlug() {
		return this.locationSlug;
	}

	public final boolean isExplored() {
		return this.isExplored;
	}

	public final String getDescription() {
		return this.description;
	}

	@Override
	public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Location2)) {
         return false;
      } else {
         Location2 location = (Location2)other;
         if (!Intrinsics.areEqual(this.id, location.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, location.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.locationSlug, location.locationSlug)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, location.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.coordinate, location.coordinate)) {
            return false;
         } else {
            // The other five fields are compared with a null-safe equality, so two null
            // descriptions count as equal.
            return this.isExplored == location.isExplored;
         }
      }
   }

	public final String getName() {
		return this.name;
	}

	@Override
	public int hashCode() {
		// Each field is folded in with the multiplier 31, and a null field adds 0; id is never
		// null, so it is hashed directly.
		int result = ((this.id.hashCode() * 31 + (this.description == null ? 0 : this.description.hashCode())) * 31 + (this.locationSlug == null ? 0 : this.locationSlug.hashCode())) * 31 + (this.name == null ? 0 : this.name.hashCode());
		int fieldHash;
		if (this.coordinate == null) {
			fieldHash = 0;
		} else {
			fieldHash = this.coordinate.hashCode();
		}

		result = (result * 31 + fieldHash) * 31;
		// isExplored adds 1 when true and 0 when false.
		fieldHash = this.isExplored ? 1 : 0;
		int exploredHash = fieldHash;
		if (fieldHash != 0) {
			exploredHash = 1;
		}

		return result + exploredHash;
	}

	@Override
	public String toString() {
		return "Location(id=" + this.id + ", description=" + this.description + ", locationSlug=" + this.locationSlug + ", name=" + this.name + ", coordinate=" + this.coordinate + ", isExplored=" + this.isExplored + ")";
	}

	public static final class LocationFactory {
		private LocationFactory() {
		}

		public LocationFactory(DefaultConstructorMarker marker) {
			this();
		}

		public final Location2 createCurrent(Coordinate currentCoordinate) {
			// Mask 38 is 2+4+32, so description, locationSlug and isExplored take defaults, while
			// the name "current location" and the given coordinate are kept.
			return new Location2("CURRENT_LOCATION_ID", (String)null, (String)null, "current location", currentCoordinate, false, 38, (DefaultConstructorMarker)null);
		}

		public final Location2 createOnline() {
			// Mask 54 is 2+4+16+32, which leaves only id and name as passed; the coordinate is
			// always null.
			return new Location2("online", (String)null, (String)null, "online", (Coordinate)null, false, 54, (DefaultConstructorMarker)null);
		}


		public final Location2 createUnknown(String name) {
			// A null name throws; the name is the only data an unknown location carries, and
			// toQueryParams sends it as "location".
			Intrinsics.checkNotNullParameter(name, "name");
			return new Location2("UNKNOWN_LOCATION_ID", (String)null, (String)null, name, (Coordinate)null, false, 54, (DefaultConstructorMarker)null);
		}
	}
}
