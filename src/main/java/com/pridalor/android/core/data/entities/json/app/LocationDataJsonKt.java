/*
 * Holds the string "online" in a private constant, visible only inside this class.
 */
package com.pridalor.android.core.data.entities.json.app;

public final class LocationDataJsonKt {
    private static final String ONLINE_ID = "online";
}
