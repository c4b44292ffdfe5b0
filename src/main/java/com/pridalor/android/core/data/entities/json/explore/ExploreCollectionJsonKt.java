/*
 * Holds the string "local" in a private constant, visible only inside this class.
 */
package com.pridalor.android.core.data.entities.json.explore;

public final class ExploreCollectionJsonKt {
    private static final String LOCAL_SECTION_KEY = "local";
}
