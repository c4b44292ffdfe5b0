// Stand-in for the Google Places SDK entry point (com.google.android.libraries.places:places is
// not served): the client searches the small place list in model/PlaceList.java.
package com.google.android.libraries.places.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static volatile boolean initialized;

    private Places() {}

    public static void initialize(@NonNull Context context, @NonNull String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    @NonNull
    public static PlacesClient createClient(@NonNull Context context) {
        if (!initialized) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient.Local();
    }
}
