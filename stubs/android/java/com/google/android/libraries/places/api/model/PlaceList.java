// Part of the Places stand-in (the Places SDK is not served): the small list of places that its
// search runs over.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class PlaceList {
    /**
     * Fifteen fixed places with UTC offsets in minutes; the stub client searches only these, where
     * the Places SDK queries Google's place data.
     */
    public static final List<Place> PLACES = List.of(
            place("p-central-park", "Central Park", "New York, NY 10024, USA", 40.7829, -73.9654, "New York", "NY", "10024", -300),
            place("p-riverside-park", "Riverside Park", "New York, NY 10025, USA", 40.8010, -73.9720, "New York", "NY", "10025", -300),
            place("p-brooklyn-bridge", "Brooklyn Bridge Park", "Brooklyn, NY 11201, USA", 40.7003, -73.9967, "Brooklyn", "NY", "11201", -300),
            place("p-golden-gate", "Golden Gate Park", "San Francisco, CA 94122, USA", 37.7694, -122.4862, "San Francisco", "CA", "94122", -480),
            place("p-millennium", "Millennium Park", "Chicago, IL 60602, USA", 41.8826, -87.6226, "Chicago", "IL", "60602", -360),
            place("p-zilker", "Zilker Park", "Austin, TX 78746, USA", 30.2669, -97.7729, "Austin", "TX", "78746", -360),
            place("p-hyde-park", "Hyde Park", "London W2 2UH, UK", 51.5073, -0.1657, "London", "England", "W2 2UH", 0),
            place("p-borough-market", "Borough Market", "London SE1 9AL, UK", 51.5055, -0.0910, "London", "England", "SE1 9AL", 0),
            place("p-jardin-luxembourg", "Jardin du Luxembourg", "75006 Paris, France", 48.8462, 2.3372, "Paris", "IDF", "75006", 60),
            place("p-cinema-lumiere", "Cinema Lumiere", "75011 Paris, France", 48.8590, 2.3790, "Paris", "IDF", "75011", 60),
            place("p-tiergarten", "Tiergarten", "10557 Berlin, Germany", 52.5145, 13.3501, "Berlin", "BE", "10557", 60),
            place("p-vondelpark", "Vondelpark", "1071 AA Amsterdam, Netherlands", 52.3580, 4.8686, "Amsterdam", "NH", "1071 AA", 60),
            place("p-retiro", "Parque del Retiro", "28009 Madrid, Spain", 40.4153, -3.6845, "Madrid", "MD", "28009", 60),
            place("p-yoyogi", "Yoyogi Park", "Shibuya, Tokyo 151-0052, Japan", 35.6717, 139.6949, "Tokyo", "Tokyo", "151-0052", 540),
            place("p-bondi", "Bondi Beach", "Bondi Beach NSW 2026, Australia", -33.8908, 151.2743, "Sydney", "NSW", "2026", 600));

    private PlaceList() {}

    private static Place place(String id, String name, String address, double lat, double lng,
                               String city, String state, String postalCode, int utcOffsetMinutes) {
        // Gives each part a short name equal to its name, where the Places SDK gives a separate
        // short form.
        return new Place(id, name, address, new LatLng(lat, lng), new AddressComponents(List.of(
                new AddressComponent(city, city, List.of("locality", "political")),
                new AddressComponent(state, state, List.of("administrative_area_level_1", "political")),
                new AddressComponent(postalCode, postalCode, List.of("postal_code")))), utcOffsetMinutes);
    }
}
