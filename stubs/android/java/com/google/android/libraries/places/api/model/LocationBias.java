// Stand-in for a Places location bias (the Places SDK is not served).
package com.google.android.libraries.places.api.model;

public interface LocationBias {}
