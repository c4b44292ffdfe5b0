/*
 * Holds one event location as Gson maps it from JSON keys such as address, latitude and place_id,
 * and passes it between Android components as a Parcelable. Instances come from the nine-argument
 * constructor, the mask-taking overload, the companion's createWithName, or InviteLocationCreator
 * reading a parcel. writeToParcel and createFromParcel must keep the same field order and the same
 * null markers. Only city, state, postal code and the two coordinates can change after
 * construction. hasCoordinates and toLatLng both need both coordinates to be non-null, and equals
 * and hashCode cover all nine fields.
 */
package com.pridalor.core.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InviteLocation implements Parcelable {

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel, as the
     * Parcelable contract requires.
     */
    public static final Parcelable.Creator<InviteLocation> CREATOR = new InviteLocationCreator();
    /**
     * Gives access to the createWithName factory.
     */
    public static final InviteLocationCompanion Companion = new InviteLocationCompanion(null);
    @SerializedName("address")
    private String address;
    @SerializedName("city")
    private String city;
    @SerializedName("invite_id")
    private Long inviteId;
    /**
     * Latitude and longitude are boxed, so a missing coordinate stays null instead of becoming
     * 0.0; hasCoordinates and toLatLng rely on that.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("location_name")
    private String locationName;
    @SerializedName("longitude")
    private Double longitude;
    /**
     * isEmpty checks this field together with address and inviteId.
     */
    @SerializedName("place_id")
    private String placeId;
    @SerializedName("postal_code")
    private String postalCode;
    @SerializedName("state")
    private String state;

    public static final class InviteLocationCreator implements Parcelable.Creator<InviteLocation> {
        @Override
        public final InviteLocation createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads fields in the order writeToParcel writes them. A marker int of 0 means the
            // boxed value was null and no payload follows; any other marker means a long or double
            // follows. The arguments line up with the constructor: inviteId, name, address,
            // latitude, longitude, city, state, postalCode, placeId. If the name string reads back
            // as null, the constructor's not-null check throws.
            return new InviteLocation(
                parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()),
                parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString());
        }

        @Override
        public final InviteLocation[] newArray(int i) {
            return new InviteLocation[i];
        }
    }

    /**
     * Name must be non-null; every other argument may be null.
     */
    public InviteLocation(Long inviteId, String name, String address, Double latitude, Double longitude, String city, String state, String postalCode, String placeId) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.inviteId = inviteId;
        this.locationName = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
        this.placeId = placeId;
    }

    // Bit 0x100 of mask means placeId was not given and defaults to null.
    public InviteLocation(Long inviteId, String name, String address, Double latitude, Double longitude, String city, String state, String postalCode, String placeId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: a mask of 256 (0x100) passes null for placeId whatever was given, while any
        // mask without that bit passes placeId through unchanged; other bits are not looked at
        // here.
        this(inviteId, name, address, latitude, longitude, city, state, postalCode, (mask & 256) != 0 ? null : placeId);
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getCity() {
        return this.city;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final String getLocationName() {
        return this.locationName;
    }

    public final String getPlaceId() {
        return this.placeId;
    }

    public final String getPostalCode() {
        return this.postalCode;
    }

    public final String getState() {
        return this.state;
    }

    /**
     * True only when both coordinates are set; a single coordinate counts as none.
     */
    public final boolean hasCoordinates() {
        return this.latitude != null && this.longitude != null;
    }

    /**
     * True only when address, placeId and inviteId are all null. Name, coordinates, city, state
     * and postal code are not looked at, so a location made by createWithName counts as empty.
     */
    public final boolean isEmpty() {
        return this.address == null && this.placeId == null && this.inviteId == null;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public final void setState(String state) {
        this.state = state;
    }

    /**
     * Returns null unless both coordinates are present, the same test hasCoordinates uses; the
     * not-null checks re-read fields that were just tested.
     */
    public final LatLng toLatLng() {
        LatLng latLng = null;
        if (this.latitude != null && this.longitude != null) {
            Double d = this.latitude;
            Intrinsics.checkNotNull(d);
            double doubleValue = d.doubleValue();
            Double d2 = this.longitude;
            Intrinsics.checkNotNull(d2);
            latLng = new LatLng(doubleValue, d2.doubleValue());
        }
        return latLng;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof InviteLocation)) {
            return false;
        }
        InviteLocation inviteLocation = (InviteLocation) obj;
        // Compares all nine fields, with null equal only to null; the Double fields compare
        // through Double.equals, so NaN equals NaN and 0.0 differs from -0.0.
        return Intrinsics.areEqual(this.inviteId, inviteLocation.inviteId) && Intrinsics.areEqual(this.locationName, inviteLocation.locationName) && Intrinsics.areEqual(this.address, inviteLocation.address) && Intrinsics.areEqual(this.latitude, inviteLocation.latitude) && Intrinsics.areEqual(this.longitude, inviteLocation.longitude) && Intrinsics.areEqual(this.city, inviteLocation.city) && Intrinsics.areEqual(this.state, inviteLocation.state) && Intrinsics.areEqual(this.postalCode, inviteLocation.postalCode) && Intrinsics.areEqual(this.placeId, inviteLocation.placeId);
    }

    @Override
    public int hashCode() {
        Long inviteId = this.inviteId;
        int i = 0;
        // The chained multiplications give inviteId times 31^8 plus name times 31^7, address times
        // 31^6, latitude times 31^5, longitude times 31^4, city times 31^3, state times 31^2,
        // postalCode times 31, and placeId. Each term uses that field's hash, or 0 for a null
        // field, and the int arithmetic wraps on overflow.
        int hashCode = (((inviteId == null ? 0 : inviteId.hashCode()) * 31) + this.locationName.hashCode()) * 31;
        String address = this.address;
        int hashCode2 = (hashCode + (address == null ? 0 : address.hashCode())) * 31;
        Double latitude = this.latitude;
        int hashCode3 = (hashCode2 + (latitude == null ? 0 : latitude.hashCode())) * 31;
        Double longitude = this.longitude;
        int hashCode4 = (hashCode3 + (longitude == null ? 0 : longitude.hashCode())) * 31;
        String city = this.city;
        int hashCode5 = (hashCode4 + (city == null ? 0 : city.hashCode())) * 31;
        String state = this.state;
        int hashCode6 = (hashCode5 + (state == null ? 0 : state.hashCode())) * 31;
        String postalCode = this.postalCode;
        int hashCode7 = (hashCode6 + (postalCode == null ? 0 : postalCode.hashCode())) * 31;
        String placeId = this.placeId;
        if (placeId != null) {
            i = placeId.hashCode();
        }
        return hashCode7 + i;
    }

    @Override
    public String toString() {
        Long inviteId = this.inviteId;
        // The labels name and placeID differ from the field names.
        return "InviteLocation(inviteId=" + inviteId + ", name=" + this.locationName + ", address=" + this.address + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", city=" + this.city + ", state=" + this.state + ", postalCode=" + this.postalCode + ", placeID=" + this.placeId + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each boxed field gets an int marker, 0 for null or 1 followed by the value; strings go
        // straight through writeString, which records null itself. This order must match
        // createFromParcel.
        Intrinsics.checkNotNullParameter(parcel, "out");
        Long inviteId = this.inviteId;
        if (inviteId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(inviteId.longValue());
        }
        parcel.writeString(this.locationName);
        parcel.writeString(this.address);
        Double d = this.latitude;
        if (d == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(d.doubleValue());
        }
        Double d2 = this.longitude;
        if (d2 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(d2.doubleValue());
        }
        parcel.writeString(this.city);
        parcel.writeString(this.state);
        parcel.writeString(this.postalCode);
        parcel.writeString(this.placeId);
    }

    public static final class InviteLocationCompanion {
        private InviteLocationCompanion() {
        }

        public InviteLocationCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds a location that carries only a name, with every other field null, so isEmpty
         * returns true for it.
         */
        public final InviteLocation createWithName(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return new InviteLocation(null, name, null, null, null, null, null, null, null);
        }
    }
}
