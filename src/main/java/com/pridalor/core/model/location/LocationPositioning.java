/*
 * Enumerates three contexts: main explore, category explore and group creation.
 */
package com.pridalor.core.model.location;

public enum LocationPositioning {
    MAIN_EXPLORE,
    CATEGORY_EXPLORE,
    CREATING_GROUP
}
