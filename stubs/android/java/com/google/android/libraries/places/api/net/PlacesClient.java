// Stand-in for the Places client (the Places SDK is not served): autocomplete and place details
// answered from the place list shipped in model/PlaceList.java.
package com.google.android.libraries.places.api.net;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceList;
import com.google.android.libraries.places.api.model.RectangularBounds;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public interface PlacesClient {
    @NonNull
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(@NonNull FindAutocompletePredictionsRequest request);

    @NonNull
    Task<FetchPlaceResponse> fetchPlace(@NonNull FetchPlaceRequest request);

    /** Matches names and addresses that contain every word of the query; places inside the bias come first. */
    final class Local implements PlacesClient {
        @NonNull
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(@NonNull FindAutocompletePredictionsRequest request) {
            // A null or blank query yields no predictions; otherwise a place matches when its name
            // and address contain every word, case-insensitively.
            String query = request.getQuery() == null ? "" : request.getQuery().toLowerCase(Locale.ROOT).trim();
            List<Place> matches = new ArrayList<>();
            for (Place place : PlaceList.PLACES) {
                String text = (place.getName() + " " + place.getAddress()).toLowerCase(Locale.ROOT);
                boolean all = !query.isEmpty();
                for (String word : query.split("\\s+")) all &= text.contains(word);
                if (all) matches.add(place);
            }
            if (request.getLocationBias() instanceof RectangularBounds bounds) {
                // The sort is stable, so places inside the bounds lead and list order holds within
                // each group.
                matches.sort(Comparator.comparing(p -> !inside(bounds, p)));
            }
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (Place place : matches) predictions.add(new AutocompletePrediction(place));
            return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
        }

        @NonNull
        @Override
        public Task<FetchPlaceResponse> fetchPlace(@NonNull FetchPlaceRequest request) {
            for (Place place : PlaceList.PLACES) {
                // Ignores the requested fields and returns the whole place.
                if (place.getId().equals(request.getPlaceId())) return Tasks.forResult(new FetchPlaceResponse(place));
            }
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: " + request.getPlaceId())));
        }

        private static boolean inside(RectangularBounds bounds, Place place) {
            double lat = place.getLatLng().latitude, lng = place.getLatLng().longitude;
            return lat >= bounds.getSouthwest().latitude && lat <= bounds.getNortheast().latitude
                    && lng >= bounds.getSouthwest().longitude && lng <= bounds.getNortheast().longitude;
        }
    }
}
