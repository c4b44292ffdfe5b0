/*
 * Ties each group permission constant to its string key, which getKey returns unchanged.
 */
package com.pridalor.core.model.permission;

public enum GroupPermission {
    NONE("none"),
    EVENT_SEND("event.send"),
    UPDATE("update");

    private final String key;

    GroupPermission(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
