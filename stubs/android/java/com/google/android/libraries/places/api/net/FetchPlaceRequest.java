// Stand-in for a Places details request (the Places SDK is not served).
package com.google.android.libraries.places.api.net;

import androidx.annotation.NonNull;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public final class FetchPlaceRequest {
    private final String placeId;
    /**
     * The stub client ignores these; the SDK fills only the listed fields.
     */
    private final List<Place.Field> fields;

    private FetchPlaceRequest(String placeId, List<Place.Field> fields) {
        this.placeId = placeId;
        this.fields = fields;
    }

    @NonNull
    public static FetchPlaceRequest newInstance(@NonNull String placeId, @NonNull List<Place.Field> fields) {
        return new FetchPlaceRequest(placeId, fields);
    }

    @NonNull
    public String getPlaceId() {
        return placeId;
    }

    @NonNull
    public List<Place.Field> getPlaceFields() {
        return fields;
    }
}
