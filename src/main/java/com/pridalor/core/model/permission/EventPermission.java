/*
 * Ties event permission constants to string keys; only NONE exists, keyed "none".
 */
package com.pridalor.core.model.permission;

public enum EventPermission {
    NONE("none");

    private final String key;

    EventPermission(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
