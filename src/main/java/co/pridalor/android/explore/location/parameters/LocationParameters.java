package co.pridalor.android.explore.location.parameters;

import android.os.Parcel;
import android.os.Parcelable;

import app.explore.model.Coordinate;
import app.explore.model.Location2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocationParameters implements Parcelable {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The Android framework finds this field by name when it rebuilds an instance from a Parcel,
     * so it must stay public, static and named CREATOR.
     */
    public static final Creator<LocationParameters> CREATOR = new ParcelCreator();

    private final String locationId;

    private final String description;

    private final String locationSlug;

    private final String name;

    private final Double latitude;

    private final Double longitude;

    public LocationParameters(final String id, final String description, final String locationSlug, final String name, final Double latitude, final Double longitude) {
        // Throws at once for a null id, so locationId is never null after construction; hashCode
        // relies on this when it calls locationId.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(id, "id");
        this.locationId = id;
        this.description = description;
        this.locationSlug = locationSlug;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final String getDescription() {
        return description;
    }

    public final String getLocationId() {
        return locationId;
    }

    public final String getName() {
        return name;
    }

    public final Location2 toDomain() {
        final Coordinate coordinates;
        // A single coordinate on its own is dropped. For example, latitude 48.1 with a null
        // longitude gives a Location2 with no Coordinate at all.
        if (latitude == null || longitude == null) {
            coordinates = null;
        } else {
            coordinates = new Coordinate(latitude, longitude);
        }

        return new Location2(locationId, description, locationSlug, name, coordinates, false, 32, null);
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public LocationParameters(String id, String description, String locationSlug, String name, Double latitude, Double longitude, int defaultsMask, DefaultConstructorMarker marker) {
        // Worked example: mask 1 replaces only id with "UNKNOWN_LOCATION_ID". Mask 6 (2|4) nulls
        // description and locationSlug and keeps the other four arguments as passed.
        this((defaultsMask & 1) != 0 ? "UNKNOWN_LOCATION_ID" : id, (defaultsMask & 2) != 0 ? null : description, (defaultsMask & 4) != 0 ? null : locationSlug, (defaultsMask & 8) != 0 ? null : name, (defaultsMask & 16) != 0 ? null : latitude, (defaultsMask & 32) != 0 ? null : longitude);
    }

    public LocationParameters() {
        // 63 is 1|2|4|8|16|32, so every argument takes its default and the nulls passed here are
        // ignored. The result has id "UNKNOWN_LOCATION_ID" and all other fields null.
        this(null, null, null, null, null, null, 63, null);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationParameters)) {
            return false;
        }
        final LocationParameters locationParameters = (LocationParameters) obj;
        // All six fields are compared with null-safe equality. Latitude and longitude are compared
        // as Double objects, so 0.0 and -0.0 count as different values here.
        if (!Intrinsics.areEqual(locationId, locationParameters.locationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, locationParameters.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(locationSlug, locationParameters.locationSlug)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, locationParameters.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(latitude, locationParameters.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(longitude, locationParameters.longitude)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 31, and a null field adds 0. The fields are the
        // same ones equals compares, so equal objects get equal hashes.
        int idHash = locationId.hashCode() * 31;
        String description = this.description;
        int descriptionHash = (idHash + (description == null ? 0 : description.hashCode())) * 31;
        String locationSlug = this.locationSlug;
        int longitudeHash = 0;
        int slugHash = (descriptionHash + (locationSlug == null ? 0 : locationSlug.hashCode())) * 31;
        String name = this.name;
        int nameHash = (slugHash + (name == null ? 0 : name.hashCode())) * 31;
        Double latitude = this.latitude;
        int latitudeHash = (nameHash + (latitude == null ? 0 : latitude.hashCode())) * 31;
        Double longitude = this.longitude;
        if (longitude != null) {
            longitudeHash = longitude.hashCode();
        }
        return latitudeHash + longitudeHash;
    }

    @Override
    public String toString() {
        String id = locationId;
        String description = this.description;
        String locationSlug = this.locationSlug;
        String name = this.name;
        Double latitude = this.latitude;
        Double longitude = this.longitude;
        return "LocationParameters(id=" + id + ", description=" + description + ", locationSlug=" + locationSlug + ", name=" + name + ", latitude=" + latitude + ", longitude=" + longitude + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Write order (id, description, slug, name, latitude, longitude) must match the read order
        // in createFromParcel, because a Parcel has no field names.
        parcel.writeString(locationId);
        parcel.writeString(description);
        parcel.writeString(locationSlug);
        parcel.writeString(name);
        Double latitude = this.latitude;
        // Each coordinate is written as a presence int followed by the value only when present.
        // For example, latitude 12.5 writes 1 then 12.5, while a null latitude writes only 0.
        if (latitude == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(latitude.doubleValue());
        }
        Double longitude = this.longitude;
        if (longitude == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(longitude.doubleValue());
        }
    }

    public static final class ParcelCreator implements Creator<LocationParameters> {
        @Override // android.os.Parcelable.Creator
        public final LocationParameters createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If a parcel holds a null string in the id slot, the constructor call below throws
            // because id must not be null.
            final String id = parcel.readString();
            final String description = parcel.readString();
            final String locationSlug = parcel.readString();
            final String name = parcel.readString();
            // Reads the presence int first and reads the double only when that int is non-zero,
            // mirroring writeToParcel; skipping the flag would shift every later read.
            final Double latitude = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            final Double longitude = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            return new LocationParameters(id, description, locationSlug, name, latitude, longitude);
        }

        @Override // android.os.Parcelable.Creator
        public final LocationParameters[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which the Parcel code
            // fills when it reads arrays of this type.
            return new LocationParameters[size];
        }
    }
}
