// Stand-in for a Places place (the Places SDK is not served).
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    /**
     * Six fields only, far fewer than the Places SDK's Place.Field.
     */
    public enum Field { ID, NAME, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS, UTC_OFFSET }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final AddressComponents addressComponents;
    private final Integer utcOffsetMinutes;

    Place(String id, String name, String address, LatLng latLng, AddressComponents addressComponents, Integer utcOffsetMinutes) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.addressComponents = addressComponents;
        this.utcOffsetMinutes = utcOffsetMinutes;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getAddress() {
        return address;
    }

    @Nullable
    public LatLng getLatLng() {
        return latLng;
    }

    @Nullable
    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    @Nullable
    public Integer getUtcOffsetMinutes() {
        return utcOffsetMinutes;
    }
}
