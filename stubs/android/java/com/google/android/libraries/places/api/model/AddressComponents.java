// Stand-in for a Places place's address parts (the Places SDK is not served).
package com.google.android.libraries.places.api.model;

import androidx.annotation.NonNull;

import java.util.List;

public final class AddressComponents {
    private final List<AddressComponent> components;

    AddressComponents(List<AddressComponent> components) {
        this.components = components;
    }

    @NonNull
    public List<AddressComponent> asList() {
        return components;
    }
}
