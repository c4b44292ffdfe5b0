/*
 * Enumerates three location kinds: online, address and unknown.
 */
package com.pridalor.core.model.items.explore;

public enum LocationType {
    ONLINE, ADDRESS, UNKNOWN
}
